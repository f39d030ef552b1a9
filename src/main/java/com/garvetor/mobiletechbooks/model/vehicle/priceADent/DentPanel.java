/*
 * A Panel that adds a list of dents and a small-ding entry for Gson serialization. mappingDenPanel
 * copies another panel into this one and activates its addons. getDentTotal sums the amounts
 * already stored on each dent, plus the small ding when it is selected, and isHasData reports
 * whether either exists.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;

import java.util.ArrayList;
import java.util.List;

public class DentPanel extends Panel {
    @Expose
    @SerializedName("dents")
    private List<Dent> dentList;

    @Expose(deserialize = false, serialize = false)
    private boolean selected;
    @Expose
    @SerializedName("smallDing")
    private SmallDing smallDing;
    @Expose(deserialize = false, serialize = false)
    private boolean isCustomPanel;

    public DentPanel() {
        super();
    }

    public DentPanel(String name) {
        super(name);
    }

    public DentPanel(String name, String fullName) {
        super(name, fullName);
    }

    public DentPanel(boolean isCustomPanel) {
        this.isCustomPanel = isCustomPanel;
    }

    public boolean isCustomPanel() {
        return isCustomPanel;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    /**
     * Copies the other panel's name, amount and small ding, and takes its dent list object itself
     * rather than a copy, so the activation loop below also changes the source panel's addons.
     */
    public void mappingDenPanel(DentPanel dentPanel) {
        this.setName(dentPanel.getName());
        this.setAmount(dentPanel.getAmount());
        this.setSmallDing(dentPanel.getSmallDing());
        this.setDentList(dentPanel.getDentList());
        // mark every addon of each dent as active
        for (Dent dent : this.getDentList()) {
            List<List<DentAddon>> addonList = dent.getAddonList();
            if (addonList != null) {
                for (List<? extends DentAddon> addons : dent.getAddonList()) {
                    for (DentAddon dentAddon : addons) {
                        dentAddon.setActive(true);
                    }
                }
            }
        }
    }

    /**
     * Adds each dent's stored amount, not a recomputed price, plus quantity times each amount for
     * a selected small ding: dents of 100 and 50 with 3 dings at 20 give 210.
     */
    public double getDentTotal() {
        double totalDent = 0;
        for (Dent dent : getDentList()) {
            totalDent += dent.getAmount();
        }
        if (getSmallDing().isSelected()) {
            totalDent += getSmallDing().getQuantity() * getSmallDing().getEachAmount();
        }
        return totalDent;
    }

    /**
     * Equal when the names match, the amounts match exactly, and the dent lists have the same size
     * with every dent of the other contained in this one, in any order. Dents compare only by
     * their addon groups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DentPanel)) return false;
        DentPanel dentPanel = (DentPanel) obj;
        if (this.getName() == null ? dentPanel.getName() != null : !this.getName().equals(dentPanel.getName()))
            return false;
        if (this.getAmount() != (dentPanel.getAmount())) return false;
        return !(dentList == null ? dentPanel.dentList != null : !(this.dentList.containsAll(dentPanel.dentList) && this.dentList.size() == dentPanel.dentList.size()));
    }

    @Override
    public int hashCode() {
        // Truncates the amount to an int and combines it with the name hash and the
        // order-sensitive list hash, which is built from each dent's addon-group count.
        int result = (int) getAmount();
        result = 31 * result + getName().hashCode();
        result = 31 * result + dentList.hashCode();
        return result;
    }

    public List<Dent> getDentList() {
        if (dentList == null) {
            dentList = new ArrayList<>();
        }
        return dentList;
    }

    public void setDentList(List<Dent> dentList) {
        this.dentList = dentList;
    }

    public SmallDing getSmallDing() {
        if (smallDing == null) {
            smallDing = new SmallDing();
        }
        return smallDing;
    }

    public void setSmallDing(SmallDing smallDing) {
        this.smallDing = smallDing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True when the panel has any dent or its small ding is selected; a missing small ding is
     * first created by its getter.
     */
    public boolean isHasData() {
        if ((getDentList() != null && !getDentList().isEmpty()) || getSmallDing().isSelected()) {
            return true;
        }
        return false;
    }
}
