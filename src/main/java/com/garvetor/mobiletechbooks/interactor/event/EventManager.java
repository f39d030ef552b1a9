/*
 * Declares an empty class with no fields or methods.
 */
package com.garvetor.mobiletechbooks.interactor.event;

public class EventManager {
}
