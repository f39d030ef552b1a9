/*
 * Turns a PpfMaterial into its wire form. map copies the name, value and amount, then rebuilds
 * each option and each option's products as ItemRemoteData and SubItemRemoteData. The result gets
 * new lists at every level, so later changes to the material's lists do not reach it. The fields
 * are public and set directly, and the type string of the material and of its options is not
 * carried over.
 */
package com.garvetor.mobiletechbooks.model.services.ppf.remotedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapper;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wire form of PpfMaterial: the row's name, value and amount, with its options as the user left
 * them (active flag, product picked, products).
 */
public class PpfMaterialRemoteData implements IMapper<PpfMaterial, PpfMaterialRemoteData>, Serializable {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("value")
    public String value;

    @Expose
    @SerializedName("amount")
    public double amount;

    @Expose
    @SerializedName("items")
    public List<ItemRemoteData> items;

    /**
     * Ignores the receiving instance's own fields and returns a new object, so any instance, even
     * an empty one, can serve as the mapper.
     */
    @Override
    public PpfMaterialRemoteData map(PpfMaterial ppfMaterial) {
        PpfMaterialRemoteData remoteData = new PpfMaterialRemoteData();
        remoteData.name = ppfMaterial.getName();
        // Comes through getValue, which never returns null. An option's value, copied below, is
        // taken as is and may be null.
        remoteData.value = ppfMaterial.getValue();
        remoteData.amount = ppfMaterial.getAmount();
        // A null options list stays null rather than becoming empty. PpfMaterial.map keeps that
        // null on the way back, so a round trip preserves the difference.
        if (ppfMaterial.getItems() != null) {
            remoteData.items = new ArrayList<>();
            for (PpfMaterial.Item item : ppfMaterial.getItems()) {
                ItemRemoteData itemRemoteData = new ItemRemoteData();
                itemRemoteData.name = item.getName();
                itemRemoteData.active = item.isActive();
                itemRemoteData.value = item.getValue();
                // The same rule holds one level down: a brand with no product list keeps items
                // null.
                if (item.getItems() != null) {
                    itemRemoteData.items = new ArrayList<>();
                    for (PpfMaterial.SubItem subItem : item.getItems()) {
                        SubItemRemoteData subItemRemoteData = new SubItemRemoteData();
                        subItemRemoteData.name = subItem.getName();
                        subItemRemoteData.active = subItem.isActive();
                        itemRemoteData.items.add(subItemRemoteData);
                    }
                }
                remoteData.items.add(itemRemoteData);
            }
        }
        return remoteData;
    }

    /** Wire form of an option. */
    public static class ItemRemoteData implements Serializable {
        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("active")
        public boolean active;

        @Expose
        @SerializedName("value")
        public String value;

        @Expose
        @SerializedName("items")
        public List<SubItemRemoteData> items;
    }

    /** Wire form of a brand's product. */
    public static class SubItemRemoteData implements Serializable {
        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("active")
        public boolean active;
    }
}
