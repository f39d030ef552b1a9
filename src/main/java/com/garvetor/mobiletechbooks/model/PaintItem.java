/*
 * Describes a paint service for a vehicle, with an active flag, an amount, a multiple flag and the
 * sides it covers. initListPaintItem builds the fixed catalogue from localized string resources.
 * isCustomItem and isSegmentItem classify an item by comparing its name with those same strings,
 * so all three must change together when entries are added or renamed. equals compares every
 * serialized field plus the inherited quantity and each amount, and treats the sides list as
 * unordered. isSelected and isCustom are excluded from JSON whenever Gson honours @Expose.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaintItem extends PanelItem implements Serializable {
    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("multiple")
    private boolean multiple;

    @Expose
    @SerializedName("sides")
    private List<PaintSide> sides;

    @Expose(serialize = false, deserialize = false)
    private boolean isSelected;

    @Expose(serialize = false, deserialize = false)
    private boolean isCustom;

    public PaintItem() {
    }

    public PaintItem(boolean isCustom) {
        this.isCustom = isCustom;
    }

    /**
     * Assigns the inherited name field directly; multiple stays false.
     */
    public PaintItem(String name) {
        super();
        this.name = name;
    }

    public PaintItem(String name, boolean multiple) {
        super();
        this.name = name;
        this.multiple = multiple;
    }

    /**
     * Returns a new list on each call, in this fixed order: front bumper and spoiler work, then
     * mirror, trim piece, molding and headlight restoration created with multiple set to true,
     * then rear bumper work and the finishing services. Each entry starts inactive, with amount 0
     * and no sides.
     */
    public static List<PaintItem> initListPaintItem(Context context) {
        List<PaintItem> itemList = new ArrayList<>();
        itemList.add(new PaintItem(context.getString(R.string.tu_and_buff)));
        itemList.add(new PaintItem(context.getString(R.string.touch_up)));
        itemList.add(new PaintItem(context.getString(R.string.scratch_removal)));
        itemList.add(new PaintItem(context.getString(R.string.paint_front_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.paint_repair_front_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.repair_front_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.blend_spot_in_front_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.paint_spoiler)));

        itemList.add(new PaintItem(context.getString(R.string.paint_mirror), true));
        itemList.add(new PaintItem(context.getString(R.string.paint_trim_piece), true));
        itemList.add(new PaintItem(context.getString(R.string.paint_molding), true));
        itemList.add(new PaintItem(context.getString(R.string.headlight_restoration), true));

        itemList.add(new PaintItem(context.getString(R.string.paint_rear_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.paint_repair_rear_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.repair_rear_bumper)));
        itemList.add(new PaintItem(context.getString(R.string.blend_spot_in_rear_bumper)));

        itemList.add(new PaintItem(context.getString(R.string.wet_sanding)));
        itemList.add(new PaintItem(context.getString(R.string.clay_bar)));
        itemList.add(new PaintItem(context.getString(R.string.buffing)));
        itemList.add(new PaintItem(context.getString(R.string.polishing)));
        itemList.add(new PaintItem(context.getString(R.string.swirl_removal)));
        itemList.add(new PaintItem(context.getString(R.string.waxing)));
        return itemList;
    }

    public static boolean isStepperItem(boolean value) {
        return value;
    }

    /**
     * True only for the eight front and rear bumper names; TextUtils.equals is exact and
     * case-sensitive, so a name that differs only in case is not a segment item.
     */
    public static boolean isSegmentItem(Context context, String name) {
        return TextUtils.equals(name, context.getString(R.string.paint_front_bumper))
                || TextUtils.equals(name, context.getString(R.string.paint_repair_front_bumper))
                || TextUtils.equals(name, context.getString(R.string.repair_front_bumper))
                || TextUtils.equals(name, context.getString(R.string.blend_spot_in_front_bumper))
                || TextUtils.equals(name, context.getString(R.string.paint_rear_bumper))
                || TextUtils.equals(name, context.getString(R.string.paint_repair_rear_bumper))
                || TextUtils.equals(name, context.getString(R.string.repair_rear_bumper))
                || TextUtils.equals(name, context.getString(R.string.blend_spot_in_rear_bumper));
    }

    /**
     * Rebuilds the whole catalogue on every call and returns false as soon as a catalogue name
     * matches exactly; any other name, including null, counts as custom. Checking n items this way
     * rebuilds the catalogue n times.
     */
    public static boolean isCustomItem(Context context, PaintItem paintItem) {
        List<PaintItem> itemList = initListPaintItem(context);
        for (PaintItem item : itemList) {
            if (TextUtils.equals(item.getName(), paintItem.getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PaintItem)) {
            return false;
        }
        PaintItem paintItem = (PaintItem) obj;
        if (!TextUtils.equals(getName(), paintItem.getName())) {
            return false;
        }
        if (isActive() != paintItem.isActive()) {
            return false;
        }
        if (getAmount() != paintItem.getAmount()) {
            return false;
        }
        if (isMultiple() != paintItem.isMultiple()) {
            return false;
        }
        // Quantity and each amount come from PanelItem, so inherited pricing state also decides
        // equality.
        if (getQuantity() != paintItem.getQuantity()) {
            return false;
        }
        if (getEachAmount() != paintItem.getEachAmount()) {
            return false;
        }
        // getSides never returns null, so both lists can be sized safely. With equal sizes, every
        // side of the other item must be found in this list by PaintSide.equals, meaning the same
        // name and active flag, so the order of the sides does not matter.
        if (getSides().size() != paintItem.getSides().size()) {
            return false;
        }
        List<PaintSide> listSides = paintItem.getSides();
        for (PaintSide side : listSides) {
            if (!getSides().contains(side)) {
                return false;
            }
        }
        return true;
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

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Creates and stores an empty list when none is set, including after setSides(null), so
     * callers can add to the returned list and the additions are kept.
     */
    public List<PaintSide> getSides() {
        if (sides == null) {
            sides = new ArrayList<>();
        }
        return sides;
    }

    public void setSides(List<PaintSide> sides) {
        this.sides = sides;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
