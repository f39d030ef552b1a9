package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

public interface IInfoFragment {
    /**
     * Save hook taking the current total; no range is checked here.
     */
    void doSave(double currentTotal);
}
