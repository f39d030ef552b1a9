/*
 * A note identified by its name; only the name has a Gson serialization name, while the inch
 * count, type and selection flag are marked to be skipped and serve as local state. Equality
 * compares names only.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PDRNote implements Serializable {

    @Expose(serialize = false, deserialize = false)
    private int numberInch;
    /**
     * Holds TYPE_NORMAL or TYPE_INCH; it starts as TYPE_NORMAL, which the single-argument
     * constructor keeps.
     */
    @Expose(serialize = false, deserialize = false)
    public int type = TYPE_NORMAL;

    @Expose
    @SerializedName("name")
    private String name; // Name of note

    @Expose(serialize = false, deserialize = false)
    private boolean selected = false;
    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_NORMAL = 1;
    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_INCH = 2;

    public PDRNote(String name) {
        this.name = name;
    }

    public PDRNote(String name, int type) {
        this.name = name;
        this.type = type;
        selected = false;
    }
    /**
     * Removes every occurrence of defaultValue, trims, and parses the rest, storing it in
     * numberInch as well as returning it: ("Hail 3", "Hail") leaves " 3", which gives 3. Any
     * leftover text that is not an integer gives 0.
     */
    public int getNumberInchFromService(String currentName, String defaultValue) {
        currentName = currentName.replace(defaultValue, "");
        try {
            numberInch = Integer.parseInt(currentName.trim());
        } catch (Exception e) {
            numberInch = 0;
        }
        return numberInch;
    }

    public int getNumberInch() {
        return numberInch;
    }

    public void setNumberInch(int numberInch) {
        this.numberInch = numberInch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only names are compared, so the type, inch count and selection flag are ignored;
     * TextUtils.equals treats two null names as equal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof PDRNote)) {
            return false;
        }
        PDRNote thatObj = (PDRNote) that;
        return TextUtils.equals(this.getName(), thatObj.getName());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
