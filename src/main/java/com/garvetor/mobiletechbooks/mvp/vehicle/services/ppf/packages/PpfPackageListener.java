/*
 * Declares the callbacks a PPF package row sends to its host, keyed by row position: toggling a
 * package or one of its inch options, setting its amount with or without a UI refresh, and editing
 * its description.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;

public interface PpfPackageListener extends IBaseRcvListener<PpfPackage> {
    void setActivePackage(int position, boolean isActive);

    void setActiveInches(int position, int inchesPosition, boolean isActive);

    void setAmountPackage(int position, double amount);

    void setAmountPackageDoNotUpdateUI(int position, double amount);

    void setDescription(int position, String value);
}
