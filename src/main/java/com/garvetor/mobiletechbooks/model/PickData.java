/*
 * Represents one choice in a picker list and builds on BaseEntity for the name and flags. An entry
 * can carry a code, an input type, a position in its list and a description. It can also hold
 * either one nested choice or a list of nested choices. PickerDataType marks whether the entry is
 * a header that groups others or an ordinary choice.
 */
package com.garvetor.mobiletechbooks.model;

import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.ArrayList;

public class PickData extends BaseEntity {
    public String code;
    /**
     * Defaults to 1; only the int-taking constructor and setInputType change it.
     */
    public int inputType = 1;
    public PickData subPickerData;
    /**
     * Stays at -1 until a constructor or setPositionInList stores a real index.
     */
    private int positionInList = -1;
    private PickerDataType pickerDataType = PickerDataType.DEFAULT;
    private String description;
    /**
     * Stays null unless a constructor or the setter supplies a list; nothing creates an empty one.
     */
    private ArrayList<PickData> subPickerList;

    public PickData() {
    }

    public PickData(String name) {
        super(name);
    }

    public PickData(String name, String code) {
        super(name);
        this.code = code;
    }

    public PickData(String name, String code, boolean custom) {
        super(name);
        this.code = code;
        setCustom(custom);
    }

    public PickData(String name, String code, int inputType) {
        super(name);
        this.code = code;
        this.inputType = inputType;
    }

    public PickData(String name, boolean isCustom) {
        super(name);
        setCustom(isCustom);
    }

    public PickData(String name, ArrayList<PickData> subPickerList) {
        super(name);
        this.subPickerList = subPickerList;
    }

    public PickData(String name, PickerDataType pickerDataType) {
        super(name);
        this.pickerDataType = pickerDataType;
    }

    public PickData(String name, PickData subPickerData) {
        super(name);
        this.subPickerData = subPickerData;
    }

    /**
     * Passes the code to super as the name and also stores it as the code.
     */
    public PickData(String code, int positionInList, boolean isSelected) {
        super(code);
        this.code = code;
        this.positionInList = positionInList;
        setSelected(isSelected);
    }

    /**
     * Unlike the three-argument form, this one passes the boolean to setActive rather than
     * setSelected.
     */
    public PickData(String code, int positionInList, boolean isSelected, ArrayList<PickData> subPickerList) {
        super(code);
        this.code = code;
        this.positionInList = positionInList;
        setActive(isSelected);
        this.subPickerList = subPickerList;
    }

    public ArrayList<PickData> getSubPickerList() {
        return subPickerList;
    }

    public void setSubPickerList(ArrayList<PickData> subPickerList) {
        this.subPickerList = subPickerList;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public String getCode() {
        return code;
    }

    public PickerDataType getPickerDataType() {
        return pickerDataType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public enum PickerDataType {
        HEADER, //USE WHEN DATA REPRESENT AS HEADER OR GROUPING
        DEFAULT;
    }
}
