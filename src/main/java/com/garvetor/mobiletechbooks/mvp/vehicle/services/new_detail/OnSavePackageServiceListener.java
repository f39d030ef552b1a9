/*
 * Callbacks for saving a detail package or service, with position-aware variants that implementers
 * may leave as no-ops.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;

public interface OnSavePackageServiceListener {
    void onSavePackageService(DetailPackageService packageService, boolean isAdd);

    /**
     * Does nothing unless overridden.
     */
    default void onSavePackageService(DetailPackageService packageService, boolean isAdd, int position) {

    }

    default void deActivePackageServiceUpdate(DetailPackageService packageService, int position) {

    }
}
