/*
 * Extends Panel with the parts listed in one panel, a custom flag and the panel's non-OEM part
 * categories.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Part;

import java.util.List;

public class PartPanel extends Panel {

    private List<Part> partList;
    private boolean isCustom;
    private List<PartCategory> nonOEMCategories;

    /**
     * The custom flag stays false with this constructor. Both lists stay null until their setters
     * run.
     */
    public PartPanel(String panelId, String title) {
        super(panelId, title);
    }

    public PartPanel(String panelId, String title, boolean custom) {
        super(panelId, title);
        isCustom = custom;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public List<Part> getPartList() {
        return partList;
    }

    public void setPartList(List<Part> partList) {
        this.partList = partList;
    }

    public List<PartCategory> getNonOEMCategories() {
        return nonOEMCategories;
    }

    /**
     * Stores the given list reference as it is.
     */
    public void setNonOEMCategories(List<PartCategory> listPartCategory) {
        nonOEMCategories = listPartCategory;
    }
}
