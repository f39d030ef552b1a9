/*
 * Describes paint work as a flat amount or as per-panel amounts, together with three labor rates.
 * The pricing mode is stored as the int code of PaintPricingType and defaults to FLAT. Under LABOR
 * pricing, calculateAmount turns item hours and rates into item, panel and overall amounts and
 * records the rates it used, and getPaintMaterialAmount later uses those rates to recover the
 * materials portion. getTotal, toString and getListPanelPaint read the panels to produce totals
 * and display text.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Paint implements Serializable {
    private final String TAG = getClass().getSimpleName();
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("panels")
    private List<PaintPanel> panels;

    /**
     * Holds a PaintPricingType code, so it is serialized as a number; FLAT's code 0 is the
     * default.
     */
    @Expose
    @SerializedName("pricing")
    private int pricing = PaintPricingType.FLAT.getCode();

    @Expose
    @SerializedName("laborRatePaint")
    private double laborRatePaint;

    @Expose
    @SerializedName("laborRatePaintBody")
    private double laborRatePaintBody;

    @Expose
    @SerializedName("laborRatePaintMaterials")
    private double laborRatePaintMaterials;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Paint)) return false;
        Paint other = (Paint) obj;
        if (this.getAmount() != other.getAmount()) return false;
        List<PaintPanel> paintPanelsThis = this.getPanels();
        List<PaintPanel> paintPanelsOther = other.getPanels();
        if (paintPanelsThis == null || paintPanelsOther == null) return false;
        if (paintPanelsThis.size() != paintPanelsOther.size()) return false;
        for (PaintPanel paintItemOrigin : paintPanelsThis) {
            boolean matched = false;
            for (PaintPanel paintPanelOther : paintPanelsOther) {
                if (paintItemOrigin.getName().equalsIgnoreCase(paintPanelOther.getName())) {
                    if (!paintItemOrigin.equals(paintPanelOther)) return false;
                    matched = true;
                }
            }
            if (!matched) return false;
        }
        if (this.getLaborRatePaint() != other.getLaborRatePaint()) return false;
        if (this.getLaborRatePaintBody() != other.getLaborRatePaintBody()) return false;
        return this.getLaborRatePaintMaterials() == other.getLaborRatePaintMaterials();
    }

    /**
     * Calling getPanels creates an empty list when none is set, so this also initialises the
     * field.
     */
    public boolean isHasData() {
        return (!getPanels().isEmpty() || getAmount() > 0);
    }

    /**
     * True as soon as one panel has both items and notes; only then does toString add the
     * breakdown.
     */
    private boolean isHasNoteAndItemSelected() {
        for (PaintPanel panel : getPanels()) {
            if (panel.getItems() != null && !panel.getItems().isEmpty() && panel.getNotes() != null && !panel.getNotes().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * FLAT returns the stored amount. The other modes sum only the panels whose hasDamage is true,
     * so panels at 100 (damaged) and 50 (not damaged) give 100.
     */
    public double getTotal() {
        if (getPricing() == PaintPricingType.FLAT.getCode()) return getAmount();
        double total = 0;
        for (PaintPanel panel : getPanels()) {
            if (panel.hasDamage()) {
                total += panel.getAmount();
            }
        }
        return total;
    }

    /**
     * The leading figure is the stored amount rather than getTotal.
     */
    public String toString(Context context, String currency) {
        StringBuilder text = new StringBuilder();
        text.append(CommonUtil.showTotal(context, currency, getAmount()));
        if (isHasNoteAndItemSelected()) {
            text.append(printItemPricingMode(context, currency));
            // Replaces the comma of the final ", " with ")", leaving the trailing space. For
            // example, " (Hood: X, Scratch, " becomes " (Hood: X, Scratch) ".
            text.replace(text.length() - 2, text.length() - 1, ")");
        }
        return text.toString();
    }

    /**
     * Lists every panel, not only the ones with notes, and needs each panel's notes to be
     * non-null.
     */
    private String printItemPricingMode(Context context, String currency) {
        StringBuilder text = new StringBuilder();
        text.append(" (");
        for (PaintPanel panel : getPanels()) {
            text
                    .append(panel.getName())
                    .append(": " + CommonUtil.showTotal(context, currency, panel.getAmount()))
                    .append(", ");
            for (Note note : panel.getNotes()) {
                text.append(note.getName()).append(", ");
            }
        }
        return text.toString();
    }

    public List<PaintPanel> getPanels() {
        if (panels == null) {
            panels = new ArrayList<>();
        }
        return panels;
    }

    public void setPanels(List<PaintPanel> panels) {
        this.panels = panels;
    }

    public int getPricing() {
        return pricing;
    }

    public void setPricing(int pricing) {
        this.pricing = pricing;
    }

    /**
     * Maps the enum to its stored code; null or FLAT falls through to FLAT's code.
     */
    public void setPricing(PaintPricingType pricing) {
        int pricingIndex = PaintPricingType.FLAT.getCode();
        if (pricing == PaintPricingType.PANEL) {
            pricingIndex = PaintPricingType.PANEL.getCode();
        } else if (pricing == PaintPricingType.ITEM) {
            pricingIndex = PaintPricingType.ITEM.getCode();
        } else if (pricing == PaintPricingType.LABOR) {
            pricingIndex = PaintPricingType.LABOR.getCode();
        }
        setPricing(pricingIndex);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLaborRatePaint() {
        return laborRatePaint;
    }

    public void setLaborRatePaint(double laborRatePaint) {
        this.laborRatePaint = laborRatePaint;
    }

    public double getLaborRatePaintBody() {
        return laborRatePaintBody;
    }

    public void setLaborRatePaintBody(double laborRatePaintBody) {
        this.laborRatePaintBody = laborRatePaintBody;
    }

    public double getLaborRatePaintMaterials() {
        return laborRatePaintMaterials;
    }

    public void setLaborRatePaintMaterials(double laborRatePaintMaterials) {
        this.laborRatePaintMaterials = laborRatePaintMaterials;
    }

    public void setRates(double laborRatePaint, double laborRatePaintBody, double laborRatePaintMaterials) {
        setLaborRatePaint(laborRatePaint);
        setLaborRatePaintBody(laborRatePaintBody);
        setLaborRatePaintMaterials(laborRatePaintMaterials);
    }

    /**
     * Does nothing without a context or outside LABOR pricing. Panels without items keep their old
     * amount and are left out of the new total.
     */
    public void calculateAmount(Context context, double laborRatePaint, double laborRatePaintBody, double laborRatePaintMaterials) {
        if (context == null
                || getPricing() != PaintPricingType.LABOR.getCode())
            return;
        double total = 0;
        List<PaintPanel> panels = getPanels();
        for (PaintPanel panel : panels) {
            List<PaintBodyPanelItem> items = panel.getItems();
            if (items == null || items.isEmpty()) continue;
            double hour = 0;
            for (PaintBodyPanelItem item : items) {
                double amountItem;
                double rate = 0;
                String panelTypeItem = item.getItemPanelType();
                // Only paint-rate items add to the hours that are charged for materials; body-rate
                // items are priced at the body rate, and any other type gets a rate of 0.
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(panelTypeItem)) {
                    rate = laborRatePaint;
                    hour += item.getHour();
                } else if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(panelTypeItem)) {
                    rate = laborRatePaintBody;
                }
                amountItem = item.getHour() * rate;
                String itemName = item.getName();
                // Names are compared, ignoring case, with the localized strings, so clear coat,
                // three-stage and blend items keep the plain hours times rate. For example, 2
                // hours at 50 gives 100, and other items then scale that by their percent.
                if (!context.getString(R.string.add_for_clear_coat).equalsIgnoreCase(itemName)
                        && !context.getString(R.string.add_for_three_stage).equalsIgnoreCase(itemName)
                        && !context.getString(R.string.blend).equalsIgnoreCase(itemName)) {
                    amountItem *= item.getPercent();
                }
                item.setAmount(amountItem);
            }
            // Item amounts are written before this read. Materials add the paint hours times the
            // materials rate, so 3 paint hours at a rate of 10 add 30.
            double amountPanel = panel.getTotalAmountWithoutMaterial() + hour * laborRatePaintMaterials;
            panel.setAmount(amountPanel);
            total += panel.getAmount();
        }
        // The rates used are stored with the result so that getPaintMaterialAmount can reproduce
        // the materials portion.
        setAmount(total);
        setLaborRatePaint(laborRatePaint);
        setLaborRatePaintBody(laborRatePaintBody);
        setLaborRatePaintMaterials(laborRatePaintMaterials);
    }

    /**
     * Recomputes the materials part that calculateAmount adds: paint-rate hours times the stored
     * materials rate, or 0 outside LABOR pricing.
     */
    public double getPaintMaterialAmount() {
        if (PaintPricingType.LABOR.getCode() != getPricing()) return 0;
        List<PaintPanel> panels = getPanels();
        if (panels == null || panels.isEmpty()) return 0;
        double totalMaterial = 0;
        for (PaintPanel panel : panels) {
            List<PaintBodyPanelItem> items = panel.getItems();
            if (items == null || items.isEmpty()) continue;
            for (PaintBodyPanelItem item : items) {
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                    totalMaterial += item.getHour() * getLaborRatePaintMaterials();
                }
            }
        }
        return totalMaterial;
    }

    public String getListPanelPaint() {
        String temp = "";
        // Reads the list through getPanels, so a missing list gives an empty string.
        for (PaintPanel panel : getPanels()) {
            temp += panel.getName() + ", ";
        }
        if (temp.isEmpty()) return temp;
        // Cuts the final ", ", so "Hood, Roof, " becomes "Hood, Roof".
        return temp.substring(0, temp.length() - 2);
    }

    /**
     * The codes 0 to 3 are the values stored in the pricing field.
     */
    public enum PaintPricingType {
        FLAT(0), PANEL(1), ITEM(2), LABOR(3);
        private int code;

        PaintPricingType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
