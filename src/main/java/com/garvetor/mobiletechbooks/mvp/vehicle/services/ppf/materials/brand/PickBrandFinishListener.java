/*
 * Callback through which the brand picker dialog reports back to its owner: a chosen name for a
 * material row, custom brands or products added, and renamed custom entries, each addressed by row
 * and list positions.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;

public interface PickBrandFinishListener {
    void onUpdateMaterialItem(int position, String name);

    void addCustomBrand(int posBrand, PpfMaterial.Item mPickData);

    void addCustomBrandProduct(int posBrand, int posBrandProduct, PpfMaterial.SubItem mPickData);

    void onChangeCustomBrandName(int posBrand, int pos, String name);

    void onChangeCustomBrandProductName(int posBrand, int posBrandProduct, int pos, String name);
}
