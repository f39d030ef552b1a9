/*
 * Inherits VehicleActivity unchanged; ActivityUtils starts it for VEHICLE on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;

public class TabletVehicleActivity extends VehicleActivity {

}
