/*
 * Row callbacks beyond item clicks: typed cost amounts and typed text values, each tagged with its
 * list position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;

public interface PpfMaterialListener extends IBaseRcvListener<PpfMaterial> {
    void inputAmountMaterial(int position, double amount);

    void inputValueMaterial(int position, String value);
}
