/*
 * Extends Panel with a nullable list of glass repairs and a transient index.
 * Glass.getGlassPanels(String) sets that index when it finds the panel by name.
 */
package com.garvetor.mobiletechbooks.model.services.glass;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Panel;

import java.util.List;

public class GlassPanel extends Panel {
    @SerializedName("repairs")
    @Expose
    @Nullable
    private List<GlassRepair> glassRepairs;
    private int positionInList = -1;

    public GlassPanel() {
    }

    public GlassPanel(String name, double amount) {
        super(name, amount);
    }

    public GlassPanel(String name, String pricePerFoot) {
        super(name, pricePerFoot);
    }

    @Nullable
    public List<GlassRepair> getGlassRepairs() {
        return glassRepairs;
    }

    public void setGlassRepairs(@Nullable List<GlassRepair> glassRepairs) {
        this.glassRepairs = glassRepairs;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * Adds the amount of every repair on this panel, returning 0 when the repair list is null or
     * empty.
     */
    public double getAllRepairAmount() {
        double amount = 0;
        if (getGlassRepairs() == null) {
            return amount;
        }

        for (GlassRepair repair : getGlassRepairs()) {
            amount += repair.getAmount();
        }

        return amount;
    }

}
