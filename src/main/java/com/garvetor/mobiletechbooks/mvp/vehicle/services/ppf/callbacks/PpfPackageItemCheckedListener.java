/*
 * Callback that reports which PPF package row was checked and its list position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.callbacks;

import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;

public interface PpfPackageItemCheckedListener {
    void onPackageItemChecked(PpfPackage item, int position);
}
