/*
 * Models a package with a name, amount, description, active flag, an optional list of named inch
 * options and a Type, and builds itself from PpfPackageRemoteData. map creates a fresh package
 * from remote data and derives Type from whether the remote items list is empty. mapCache overlays
 * a same-named package onto this one, matching names without regard to case at both package and
 * inch level. Both merge methods compare against this.name, so the receiver must have a non-null
 * name.
 */
package com.garvetor.mobiletechbooks.model.services.ppf;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPackageRemoteData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PpfPackage implements IMapperCache<PpfPackage>, IMapper<PpfPackageRemoteData, PpfPackage>, Serializable {
    public enum Type {
        INCHES, DEFAULT
    }

    /**
     * One selectable inch option; its check flag mirrors the remote item's active flag.
     */
    public static class Inches implements IMapperCache<Inches>, IMapper<PpfPackageRemoteData.InchesRemoteData, Inches> {
        private String name;
        private boolean isCheck;

        public Inches(String name, boolean isCheck) {
            this.name = name;
            this.isCheck = isCheck;
        }

        public Inches() {
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void mapCache(Inches o) {
            // Only a same-named option, ignoring case, passes its check flag across; the name
            // itself is kept.
            if (this.name.equalsIgnoreCase(o.name)) {
                setCheck(o.isCheck);
            }
        }

        @Override
        public Inches map(PpfPackageRemoteData.InchesRemoteData data) {
            Inches inches = new Inches();
            inches.setCheck(data.active);
            inches.setName(data.name);
            return inches;
        }
    }

    private String name;
    private double amount;
    private String description;
    private boolean isActive;
    private List<Inches> inchesList;
    private Type type;

    public PpfPackage(String name, double amount, String description, boolean isActive, List<Inches> inchesList, Type type) {
        this.name = name;
        this.amount = amount;
        this.description = description;
        this.isActive = isActive;
        this.inchesList = inchesList;
        this.type = type;
    }

    public PpfPackage() {
    }

    /**
     * Lazily creates the list so mapCache and PpfPackageRemoteData.map can iterate without null
     * checks; it returns the stored list itself.
     */
    public List<Inches> getInchesList() {
        if (inchesList == null) {
            inchesList = new ArrayList<>();
        }
        return inchesList;
    }

    public void setInchesList(List<Inches> inchesList) {
        this.inchesList = inchesList;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public void mapCache(PpfPackage o) {
        if (this.name.equalsIgnoreCase(o.name)) {
            setActive(o.isActive);
            setAmount(o.amount);
            setDescription(o.description);

            // With existing options, each one takes the check flag of the first same-named option
            // in o. Options found only in o are dropped, and an existing option with no
            // counterpart keeps its flag.
            if (getInchesList().size() != 0) {
                for (Inches inches1 : getInchesList()) {
                    for (Inches inches2 : o.getInchesList()) {
                        if (inches1.getName().equalsIgnoreCase(inches2.name)) {
                            inches1.mapCache(inches2);
                            break;
                        }
                    }
                }
            } else {
                // With no existing options, o's list object is adopted as is, so both packages
                // then share it.
                setInchesList(o.getInchesList());
            }


            setType(o.type);
        }
    }

    /**
     * Builds a new package and uses none of this object's fields except description. That fills in
     * when the remote description is null or empty: a receiver holding "Full front" with a remote
     * value of "" yields "Full front".
     */
    @Override
    public PpfPackage map(PpfPackageRemoteData ppfPackageRemoteData) {
        PpfPackage ppfPackage = new PpfPackage();
        ppfPackage.setName(ppfPackageRemoteData.name);
        ppfPackage.setAmount(ppfPackageRemoteData.amount);

        ppfPackage.setDescription(TextUtils.isEmpty(ppfPackageRemoteData.description)
                                  ? this.description : ppfPackageRemoteData.description);

        // A missing active value in the JSON arrives as null and becomes false.
        ppfPackage.setActive(ppfPackageRemoteData.active == null ? false : ppfPackageRemoteData.active);

        if (ppfPackageRemoteData.items != null && !ppfPackageRemoteData.items.isEmpty()) {
            List<Inches> inches = new ArrayList<>();

            for (PpfPackageRemoteData.InchesRemoteData inchesRemoteData : ppfPackageRemoteData.items) {
                inches.add(new Inches().map(inchesRemoteData));
            }

            ppfPackage.setInchesList(inches);

        }
        // Uses the same test as the list above: non-empty items give INCHES, while null or empty
        // items give DEFAULT and leave inchesList null until it is first read.
        ppfPackage.setType(ppfPackageRemoteData.items!= null && !ppfPackageRemoteData.items.isEmpty() ? Type.INCHES
                                                                                                      : Type.DEFAULT);

        return ppfPackage;
    }
}
