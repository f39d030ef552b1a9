package com.garvetor.mobiletechbooks.model;

import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

/**
 * One entry of a horizontal picker: the text shown (the name) with its unit ("%", "mm", or
 * empty), the number it stands for, and (from BaseEntity) whether it is the picked one. Lives
 * only on the device.
 */
public class HorizontalPickerData extends BaseEntity {
    private double value;
    private String unit;

    public HorizontalPickerData(String name, String unit) {
        super(name);
        this.unit = unit;
    }

    public HorizontalPickerData(String name, double value, String unit) {
        super(name);
        this.value = value;
        this.unit = unit;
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
}
