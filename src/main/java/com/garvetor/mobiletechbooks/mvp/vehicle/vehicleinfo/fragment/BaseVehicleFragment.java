/*
 * Base class for child fragments that show and edit a vehicle held by a parent
 * VehicleInfoFragment: initData triggers updateUI, getVehicle reads the parent's vehicle, and
 * saveVehicle asks that parent to store it locally.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;

import javax.inject.Inject;

public abstract class BaseVehicleFragment extends BaseFragment {

    @Inject
    PreferManager mPreferManager;

    @Override
    protected void initData() {
        updateUI();
    }

    public abstract void updateUI();

    public Vehicle getVehicle(){
        // With no VehicleInfoFragment parent (a null parent also fails instanceof), a new empty
        // Vehicle is returned that nothing else holds.
        if ( getParentFragment() instanceof VehicleInfoFragment )
            return ((VehicleInfoFragment) getParentFragment()).getVehicle();
        return new Vehicle();
    }

    protected void saveVehicle() {
        // Without that parent the save is skipped.
        if ( getParentFragment() instanceof VehicleInfoFragment )
            ((VehicleInfoFragment) getParentFragment()).saveVehicleToLocal();
    }
}
