/*
 * Extends Panel with tint details (side, film type and tint percentage) plus two values that are
 * marked to stay out of Gson input and output: a selection flag and a type. mappingPanel copies
 * the tint details, amount and damage type from another panel onto this one.
 */
package com.garvetor.mobiletechbooks.model.services.tint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Panel;

public class TintPanel extends Panel {
    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_BODY = 3;
    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_CUSTOM = 4;

    @SerializedName(value = "side")
    @Expose
    private String side;

    @SerializedName(value = "filmType")
    @Expose
    private String filmType;

    @SerializedName(value = "percentage")
    @Expose
    private String percentage;

    /**
     * Selection state that Tint.getPanelNames reads to decide which names to list; it is not part
     * of the JSON.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isSelected;

    @Expose(serialize = false, deserialize = false)
    private Integer type;

    public TintPanel(String name, double price) {
        super(name, price);
    }

    /**
     * Creates a blank panel with an empty name, zero price and empty film type, while side and
     * percentage start as null.
     */
    public TintPanel() {
        super("", 0);
        this.filmType = "";
        this.percentage = null;
        this.side = null;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Copies side, film type, percentage, amount and damage type from the given panel, while name,
     * price, selection and type keep their current values. A null panel throws
     * NullPointerException at the first getter.
     */
    public void mappingPanel(TintPanel panel) {
        setSide(panel.getSide());
        setFilmType(panel.getFilmType());
        setPercentage(panel.getPercentage());
        setAmount(panel.getAmount());
        setDamageType(panel.getDamageType());
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
