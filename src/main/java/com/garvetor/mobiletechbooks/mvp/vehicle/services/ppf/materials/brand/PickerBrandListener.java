/*
 * Callback from the two picker pages to their host dialog: a brand or product tapped, a custom one
 * added, or a custom one renamed, with positions local to that page's list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;

public interface PickerBrandListener {

    void onPickBrand(PickData mPickData, int posBrand);

    void onPickBrandProduct(PickData mPickData, int posBrandProduct);

    void addCustomBrand(PpfMaterial.Item item);

    void addCustomBrandProduct(PpfMaterial.SubItem item);

    void onChangeCustomBrandName(String name, int pos);

    void onChangeCustomBrandProductName(String name, int pos);
}
