package com.garvetor.mobiletechbooks.model;

import java.io.Serializable;

/**
 * One entry of a horizontal picker: the text shown with its unit ("%", "mm", or empty), the number it stands for, and whether it is the picked one. Lives only on the device.
 */
public class HorizontalPickerData implements Serializable {
    private String name;

    private double value;

    private String unit;

    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public HorizontalPickerData(String name, String unit) {
        this.name = name;
        this.unit = unit;
    }

    public HorizontalPickerData(String name, double value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }
}
