/*
 * Models one line item of a painted body panel: its amount, labour hours, painted sides, an
 * optional supplement and a type code that selects which labour rate prices it. Gson reads and
 * writes the fields that carry @Expose with a serialized name. The fields marked with serialize
 * and deserialize false stay out of JSON whenever Gson honours @Expose. PaintPanel keeps a list of
 * these items and reads getHour, getAmount, getSupplement and getItemPanelType to price the panel.
 * calculateHourAndAmountForSpecialItem derives hours for certain named items from a body labour
 * rate.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PaintBodyPanelItem extends PanelItem {
    /**
     * Filled only when a special item's stored hours differ from the computed value, and null
     * until then.
     */
    @Expose(serialize = false, deserialize = false)
    private Double customHours;

    private boolean active;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("hours")
    private double hours;

    @Expose
    @SerializedName("sides")
    private List<PaintSide> sides;

    @Expose
    @SerializedName("supplement")
    private Supplement supplement;

    /**
     * Holds one of the ItemPanelType codes; PaintPanel matches it ignoring case to choose the
     * paint-body rate and to decide which hours count toward material cost.
     */
    @Expose
    @SerializedName("itemType")
    private String itemPanelType;

    @Expose(serialize = false, deserialize = false)
    private ItemType type = ItemType.NORMAL;

    /**
     * Multiplier applied to the body labour rate when a special item's hours are computed; the
     * default of 1 leaves the rate unchanged.
     */
    @Expose(serialize = false, deserialize = false)
    private double percent = 1;

    @Expose(serialize = false, deserialize = false)
    private String info;

    @Expose(serialize = false, deserialize = false)
    private boolean isNoteItem;

    public PaintBodyPanelItem() {
    }

    public PaintBodyPanelItem(ItemType type) {
        this.type = type;
    }

    public PaintBodyPanelItem(String name, double amount, double eachAmount) {
        super(name, 0, eachAmount);
        this.amount = amount;
    }

    public PaintBodyPanelItem(String name, boolean isNoteItem) {
        super(name);
        this.isNoteItem = isNoteItem;
    }

    public Double getCustomHours() {
        return customHours;
    }

    public void setCustomHours(Double customHours) {
        this.customHours = customHours;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getHour() {
        return hours;
    }

    public void setHour(double hour) {
        this.hours = hour;
    }

    public List<PaintSide> getSides() {
        return sides;
    }

    public void setSides(List<PaintSide> sides) {
        this.sides = sides;
    }

    public Supplement getSupplement() {
        return supplement;
    }

    public void setSupplement(Supplement supplement) {
        this.supplement = supplement;
    }

    public String getItemPanelType() {
        return itemPanelType;
    }

    public void setItemPanelType(String itemPanelType) {
        this.itemPanelType = itemPanelType;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Uses only the name, which equals also compares.
     */
    @Override
    public int hashCode() {
        return getName() != null ? 31 + getName().hashCode() : 31;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PaintBodyPanelItem item = (PaintBodyPanelItem) obj;
        if (!getName().equalsIgnoreCase(item.getName())) {
            return false;
        }
        if (getAmount() != item.getAmount()) {
            return false;
        }
        if (getHour() != item.getHour()) {
            return false;
        }
        if (!TextUtils.equals(getItemPanelType(), item.getItemPanelType())) {
            return false;
        }
        return true;
    }

    public boolean isNoteItem() {
        return isNoteItem;
    }

    /**
     * Copies the serialized fields from another item and marks this one active; sides and
     * supplement are taken as the same object references, while custom hours, percent, type and
     * info keep their current values.
     */
    public void mapData(PaintBodyPanelItem item) {
        setName(item.getName());
        setActive(true);
        setAmount(item.getAmount());
        setHour(item.getHour());
        setSides(item.getSides());
        setSupplement(item.getSupplement());
        setItemPanelType(item.getItemPanelType());
    }

    /**
     * For the clear coat, three stage and blend items, hours are laborRatePaintBody times percent,
     * passed to CommonUtil.roundAmount with 1; for example, rate 3 and percent 0.4 give 1.2. For
     * the paint item the rounded body rate itself becomes the hours. Any other name is left
     * unchanged. Names are compared with the localized strings ignoring case.
     */
    public void calculateHourAndAmountForSpecialItem(Context context, double laborRatePaint, double laborRatePaintBody) {
        String name = getName();
        if (context.getString(R.string.add_for_clear_coat).equalsIgnoreCase(name)
                || context.getString(R.string.add_for_three_stage).equalsIgnoreCase(name)
                || context.getString(R.string.blend).equalsIgnoreCase(name)) {
            double hourSpecial = CommonUtil.roundAmount(laborRatePaintBody * getPercent(), 1);
            // Hours that differ from the computed value were entered by hand and are kept as custom hours
            if (getHour() == 0 || getHour() == hourSpecial) {
                setHour(hourSpecial);
            } else {
                setCustomHours(hours);
            }
        } else if (context.getString(R.string.paint).equalsIgnoreCase(name)) {
            setHour(CommonUtil.roundAmount(laborRatePaintBody, 1));
        }
    }

    /**
     * Codes stored in itemPanelType; getPanelType returns the exact string that goes into JSON.
     */
    public enum ItemPanelType {
        LABOR_RATE_PAINT("laborRatePaint"),
        LABOR_RATE_PAINT_BODY("laborRatePaintBody"),
        LABOR_RATE_PAINT_MATERIALS("laborRatePaintMaterials");

        private String panelType;

        ItemPanelType(String panelType) {
            this.panelType = panelType;
        }

        public String getPanelType() {
            return panelType;
        }
    }
}
