package com.garvetor.mobiletechbooks.model.common;

import java.io.Serializable;

/**
 * A choice of a picker list (id and name) and whether it is picked. Lives only on the device.
 */
public class SelectionItem implements ISelectionItemProperties, Serializable {
    private String id;

    private String name;

    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
