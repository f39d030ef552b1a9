/*
 * Empty marker interface that bounds IView's presenter type parameter.
 */
package com.garvetor.mobiletechbooks.base;

public interface IPresenter {
}
