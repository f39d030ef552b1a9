/*
 * Gson-mapped shape of a package as read from and written to JSON, with a nested InchesRemoteData
 * for each inch item. It converts a PpfPackage into this shape and builds item lists from
 * PickData. The _id fields are marked for reading only, so a Gson instance honouring @Expose fills
 * them from JSON but never writes them out.
 */
package com.garvetor.mobiletechbooks.model.services.ppf.remotedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapper;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PpfPackageRemoteData implements IMapper<PpfPackage, PpfPackageRemoteData>, Serializable {

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("name")
    public String name;


    @Expose
    @SerializedName("amount")
    public double amount;

    /**
     * Boxed so an absent value stays null; PpfPackage.map turns null into false.
     */
    @Expose
    @SerializedName("active")
    public Boolean active;

    @Expose
    @SerializedName("items")
    public List<InchesRemoteData> items;
    @Expose(serialize = false)
    @SerializedName("_id")
    public String _id;

    public PpfPackageRemoteData(String description, String name, double amount) {
        this.description = description;
        this.name = name;
        this.amount = amount;
    }

    public PpfPackageRemoteData() {
    }

    /**
     * Always returns a list, empty when pickData is null or empty, otherwise with one item per
     * PickData in the same order.
     */
    public static List<PpfPackageRemoteData.InchesRemoteData> mapListPickData(List<PickData> pickData) {
        List<PpfPackageRemoteData.InchesRemoteData> inchesRemoteDatas = new ArrayList<PpfPackageRemoteData.InchesRemoteData>();
        if (pickData != null && !pickData.isEmpty()) {
            for (PickData data : pickData) {
                inchesRemoteDatas.add(PpfPackageRemoteData.InchesRemoteData.mapPickData(data));
            }
        }

        return inchesRemoteDatas;
    }

    /**
     * Uses none of this object's fields and builds a new instance from the package.
     */
    @Override
    public PpfPackageRemoteData map(PpfPackage ppfPackage) {
        PpfPackageRemoteData remoteData = new PpfPackageRemoteData();
        remoteData.name = ppfPackage.getName();
        remoteData.description = ppfPackage.getDescription();
        remoteData.active = ppfPackage.isActive();
        remoteData.amount = ppfPackage.getAmount();
        // Items stay null when the package has no options, so mapping back through PpfPackage.map
        // yields Type.DEFAULT rather than INCHES.
        if (ppfPackage.getInchesList().size() > 0) {
            remoteData.items = new ArrayList<>();
            for (PpfPackage.Inches inches : ppfPackage.getInchesList()) {
                PpfPackageRemoteData.InchesRemoteData inchesRemoteData = new PpfPackageRemoteData.InchesRemoteData();
                remoteData.items.add(inchesRemoteData.map(inches));
            }
        }
        return remoteData;
    }

    public static class InchesRemoteData implements IMapper<PpfPackage.Inches, InchesRemoteData>, Serializable {

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("active")
        public boolean active;

        @Expose(serialize = false)
        @SerializedName("_id")
        public String _id;

        /**
         * Copies only name and active, so _id stays null.
         */
        static InchesRemoteData mapPickData(PickData pickData) {
            PpfPackageRemoteData.InchesRemoteData item = new PpfPackageRemoteData.InchesRemoteData();

            item.name = pickData.getName();
            item.active = pickData.isActive();
            return item;
        }

        /**
         * A check flag becomes the item's active flag; the receiver's own fields are unused.
         */
        @Override
        public InchesRemoteData map(PpfPackage.Inches inches) {
            InchesRemoteData remoteData = new InchesRemoteData();

            remoteData.name = inches.getName();
            remoteData.active = inches.isCheck();
            return remoteData;
        }
    }

}
