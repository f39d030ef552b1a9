/*
 * Abstract base for named vehicle panels that carry an amount, an active flag and a damage type.
 * Gson reads and writes its public fields under the serialized names shown, and skips fullName and
 * isCustomLayout whenever it honours @Expose. getPanelByShortName finds a panel by name in a list
 * of any Panel subtype.
 */
package com.garvetor.mobiletechbooks.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public abstract class Panel implements Serializable {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose(serialize = false, deserialize = false)
    public String fullName;

    @Expose
    @SerializedName("amount")
    public double amount;

    @Expose
    @SerializedName("active")
    public boolean active;

    @Expose
    @SerializedName("damageType")
    public String damageType;

    @Expose(serialize = false, deserialize = false)
    public boolean isCustomLayout;

    public Panel(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }

    public Panel(String name, String fullName) {
        this.name = name;
        this.fullName = fullName;
    }

    public Panel() {

    }

    public Panel(String name) {
        this.name = name;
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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Replaces a null or empty value with the default text and stores it, so after the first call
     * the field is no longer empty and is serialized with that text.
     */
    public String getDamageType() {
        if (damageType == null || damageType.isEmpty()) {
            damageType = "no damage";
        }
        return damageType;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public boolean isCustomLayout() {
        return isCustomLayout;
    }

    public void setCustomLayout(boolean customLayout) {
        isCustomLayout = customLayout;
    }

    /**
     * Walks the list in order and returns the first panel whose name equals shortName ignoring
     * case. Panels with a null name are skipped, and a null shortName or no match gives null. The
     * list itself must not be null.
     */
    @Nullable
    public static <E extends Panel> E getPanelByShortName(@NonNull List<E> panelList, String shortName) {
        for (E panel : panelList) {
            String name = panel.getName();
            if (name != null && name.equalsIgnoreCase(shortName)) {
                return panel;
            }
        }
        return null;
    }
}
