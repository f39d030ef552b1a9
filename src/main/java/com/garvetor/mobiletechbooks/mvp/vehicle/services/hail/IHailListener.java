/*
 * Callbacks that hail child fragments send to their parent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

public interface IHailListener {

    void startFragmentDetail(String name);
    void updateAmount();
}
