/*
 * Dent add-on contract that adds writable pricing fields (quantity, amount, percent, each-amount),
 * an active flag, and a label flag with a section. It also adds hooks to copy data from a
 * DentAddon and to build a label from a name.
 */
package com.garvetor.mobiletechbooks.model.properties;

import com.garvetor.mobiletechbooks.model.addons.DentAddon;

public interface IDentAddonProperties extends IAddonProperties {

    boolean isLabel();

    void setLabel(boolean label);

    int getSection();

    void setSection(int section);

    int getQuantity();

    void setQuantity(int quantity);

    double getAmount();

    void setAmount(double amount);

    double getPercent();

    void setPercent(double percent);

    double getEachAmount();

    void setEachAmount(double eachAmount);

    boolean isActive();

    void setActive(boolean active);

    /**
     * Adds the value setter that ILengthProperties lacks, so a dent add-on's value can be written
     * as well as read.
     */
    void setValue(double value);

    void mappingAddOnData(DentAddon addon);

    void setAddonType(int addonType);

    void buildLabel(String name);
}
