/*
 * A Vehicle subtype that adds no fields or behaviour of its own.
 */
package com.garvetor.mobiletechbooks.model;

public class LeadVehicle extends Vehicle {

    public LeadVehicle() {
        super();
    }
}
