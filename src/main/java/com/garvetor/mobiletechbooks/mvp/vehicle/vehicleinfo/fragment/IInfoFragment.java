package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

public interface IInfoFragment {
    /**
     * Save hook taking a percentage; no range is checked here.
     */
    void doSave(double percentage);
}
