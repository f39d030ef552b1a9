/*
 * Represents one panel row of a compare-pricing list. Part, hours, paint, notes and photo are
 * parsed from JSON, and two client-only fields, isHasOption and effectedPanel, are neither read
 * nor written by an @Expose-aware Gson. setupFormatData walks a list and matches each panel name,
 * ignoring case, against localized strings. It attaches an EffectedPanel option to the hood, the
 * trunk/liftgate/tailgate and the quarter panel, and marks every other panel as having no option.
 * EffectedPanel is an inner class tied to its row, and its getters create empty objects and lists
 * rather than return null.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ComparePricing implements Serializable {

    @Expose
    @SerializedName("panel")
    private String panel;
    @Expose
    @SerializedName("part")
    private double part;
    @Expose
    @SerializedName("hours")
    private float hours;
    @Expose
    @SerializedName("paint")
    private double paint;
    @Expose
    @SerializedName("alum")
    private String alum;
    @Expose
    @SerializedName("hss")
    private String hss;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose(deserialize = false, serialize = false)
    private boolean isHasOption;
    @Expose(deserialize = false, serialize = false)
    private EffectedPanel effectedPanel;

    private double laborRate;

    public ComparePricing() {
    }

    public ComparePricing(double laborRate) {
        this.laborRate = laborRate;
    }

    /**
     * Returns at once on a null or empty list. The panel is the argument to equalsIgnoreCase, so a
     * null panel fails every test and lands in the no-option branch. For the three matched panels,
     * any existing EffectedPanel is replaced, which resets its checked state when the method runs
     * again. Other panels only have isHasOption cleared and keep whatever EffectedPanel they held.
     */
    public static void setupFormatData(Context context, List<ComparePricing> editComparePricingList) {
        if (editComparePricingList == null || editComparePricingList.isEmpty()) {
            return;
        }


        for (ComparePricing item : editComparePricingList) {
            if (context.getString(R.string.hood).equalsIgnoreCase(item.getPanel())) {
                //update hood case
                item.setHasOption(true);
                // The label is upper-cased with the default locale. The hood option counts 5
                // hours, lists only the hood itself and starts checked.
                String optionName = context.getString(R.string.comp_pricing_blend_fender).toUpperCase();
                List<String> effected = new ArrayList<>();
                effected.add(item.getPanel());
                // The .new syntax creates the inner EffectedPanel bound to this item, as a
                // non-static inner class requires.
                item.setEffectedPanel(Objects.requireNonNull(item).new EffectedPanel(optionName, 5, effected, true));
            } else if (context.getString(R.string.trunk_liftgate_tailgate).equalsIgnoreCase(item.getPanel())) {

                //update trunk / liftgate / tailgate case
                item.setHasOption(true);
                // The trunk/liftgate/tailgate option counts 4 hours, lists only that panel and
                // starts checked.
                String optionName = context.getString(R.string.comp_pricing_blend_quarter).toUpperCase();
                List<String> effected = new ArrayList<>();
                effected.add(item.getPanel());
                item.setEffectedPanel(Objects.requireNonNull(item).new EffectedPanel(optionName, 4, effected, true));


            } else if (context.getString(R.string.quarter_beside).equalsIgnoreCase(item.getPanel())) {
                //update quarter case
                item.setHasOption(true);
                // The quarter option counts 2 hours and lists four panels: the quarter itself, the
                // trunk/liftgate/tailgate, the rear door and the rail. Unlike the other two
                // options, it starts unchecked.
                String optionName = context.getString(R.string.comp_pricing_quarter_glass).toUpperCase();
                List<String> effected = new ArrayList<>();
                effected.add(item.getPanel());
                effected.add(context.getString(R.string.trunk_liftgate_tailgate));
                effected.add(context.getString(R.string.rear_door));
                effected.add(context.getString(R.string.rail));
                item.setEffectedPanel(Objects.requireNonNull(item).new EffectedPanel(optionName, 2, effected, false));

            } else {
                //no option for other panels
                item.setHasOption(false);
            }
        }
    }

    public double getLaborRate() {
        return laborRate;
    }

    public void setLaborRate(double laborRate) {
        this.laborRate = laborRate;
    }

    public String getPanel() {
        return panel;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public double getPart() {
        return part;
    }

    public void setPart(double part) {
        this.part = part;
    }

    public float getHours() {
        return hours;
    }

    public void setHours(float hours) {
        this.hours = hours;
    }

    public double getPaint() {
        return paint;
    }

    public void setPaint(double paint) {
        this.paint = paint;
    }

    public String getAlum() {
        return alum;
    }

    public void setAlum(String alum) {
        this.alum = alum;
    }

    public String getHss() {
        return hss;
    }

    public void setHss(String hss) {
        this.hss = hss;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isHasOption() {
        return isHasOption;
    }

    public void setHasOption(boolean hasOption) {
        isHasOption = hasOption;
    }

    /**
     * Lazily creates and stores an empty EffectedPanel, so a row without an option still yields an
     * object with a null name, 0 hours and unchecked state.
     */
    public EffectedPanel getEffectedPanel() {
        if (effectedPanel == null) {
            effectedPanel = new EffectedPanel();
        }
        return effectedPanel;
    }

    public void setEffectedPanel(EffectedPanel effectedPanel) {
        this.effectedPanel = effectedPanel;
    }

    /**
     * This is a non-static inner class, so every instance keeps a reference to its enclosing
     * ComparePricing and must be created through one.
     */
    public class EffectedPanel implements Serializable {
        private String optionName;
        private int hours;
        private List<String> effectedPanels;
        private boolean isChecked;

        public EffectedPanel() {
        }

        public EffectedPanel(String optionName, int hours, List<String> effectedPanels, boolean isChecked) {
            this.optionName = optionName;
            this.hours = hours;
            this.effectedPanels = effectedPanels;
            this.isChecked = isChecked;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        /**
         * Creates and stores an empty list on first read, so entries a caller adds to the returned
         * list stay on this panel.
         */
        public List<String> getEffectedPanels() {
            if (effectedPanels == null) {
                effectedPanels = new ArrayList<>();
            }
            return effectedPanels;
        }

        public void setEffectedPanels(List<String> effectedPanels) {
            this.effectedPanels = effectedPanels;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
