/*
 * Describes one row of a rate editor held only in memory: there are no Gson annotations, so every
 * field is set in code through setters. The value is kept as text, with prefix and suffix as
 * separate strings to show around it, while header, showSelectButton, tag and inputType steer how
 * the row is drawn. Every field is non-transient, so Java serialization carries the whole row.
 */
package com.garvetor.mobiletechbooks.model.client;

import java.io.Serializable;

/**
 * An editable rate row of the pricing screens: a name, a value typed with its prefix (currency) and suffix, a hint, and how the row shows (header, select button, input type). Lives only on the device.
 */
public class RateData implements IRateDataProperties, Serializable {
    /**
     * Null until setId is called; nothing here generates or checks it.
     */
    private String id;

    private String name;

    /**
     * A string rather than a number, so partial or empty input can be held without parsing.
     */
    private String value;

    private String prefix;

    private String suffix;

    private String description;

    private String hintValue;

    private boolean header;

    private boolean showSelectButton;

    private String tag;

    /**
     * An int with no range check here; it stays 0 unless a caller sets it.
     */
    private int inputType;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHintValue() {
        return hintValue;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setShowSelectButton(boolean showSelectButton) {
        this.showSelectButton = showSelectButton;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }


    public boolean isHeader() {
        return header;
    }

    /**
     * The getter shares the field's name instead of taking an is prefix, so bean-style tools that
     * look for isShowSelectButton will not find it.
     */
    public boolean showSelectButton() {
        return showSelectButton;
    }
}
