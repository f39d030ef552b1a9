/*
 * Holds a list of panels, a list of notes and a flat rate, and turns them into money totals and
 * display strings; only panels, notes and flatRate carry Gson serialization names, while the
 * default values and pricing type are marked to be skipped both ways. Totals are summed from each
 * panel's getAmount, but the methods weigh flatRate differently: some let a non-zero flat rate
 * override the panel sum, and getAmountPdr uses it only when that sum is zero. Static helpers
 * build the rate rows and the picker entries for choosing flat or per-panel pricing from string
 * resources and a PDRPricing.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.PDRPricing;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PDR implements Serializable {
    @SerializedName("panels")
    @Expose
    private List<PdrPanel> panels;

    @SerializedName("notes")
    @Expose
    private List<Note> notes;

    @SerializedName("flatRate")
    @Expose
    private double flatRate = 0;

    /**
     * Marked to be neither written nor read by Gson, so it only ever holds what
     * setPanelDefaultValue puts in it.
     */
    @Expose(serialize = false, deserialize = false)
    private double panelDefaultValue = 0;

    @Expose(serialize = false, deserialize = false)
    private double panelDefaultBaseValue = 0;

    /**
     * Starts as PDR_FLAT unless a constructor or setter changes it; none of the totals in this
     * class read it.
     */
    @Expose(serialize = false, deserialize = false)
    private PricingType pricingType = PricingType.PDR_FLAT;

    public PDR() {
        //Empty Constructor
    }

    public PDR(double flatRate, PricingType pricingType) {
        this.pricingType = pricingType;
        this.flatRate = flatRate;
    }

    public PricingType getPricingType() {
        return pricingType;
    }

    public void setPricingType(PricingType pricingType) {
        this.pricingType = pricingType;
    }

    public double getFlatRate() {
        return flatRate;
    }

    public void setFlatRate(double flatRate) {
        this.flatRate = flatRate;
    }

    /**
     * A non-zero flatRate wins outright: with flatRate 50 and panels of 30 and 20 the result is
     * double2Str(50); only when flatRate is exactly 0 are the panel amounts summed.
     */
    public String getShowAmountPdr() {
        double amountPDR = 0d;
        if (flatRate == 0) {
            for (int index = 0; index < getPanels().size(); index++) {
                amountPDR = amountPDR + getPanels().get(index).getAmount();
            }
        } else {
            amountPDR = flatRate;
        }
        return CommonUtil.double2Str(amountPDR);
    }

    /**
     * Reverses the priority of getShowAmountPdr: panels of 30 and 20 with flatRate 100 give 50,
     * and flatRate is used only when the panel sum is exactly 0, e.g. no panels and flatRate 100
     * gives 100.
     */
    public double getAmountPdr() {
        double amount = 0;
        for (int i = 0; i < getPanels().size(); i++) {
            amount = amount + getPanels().get(i).getAmount();
        }

        if (amount == 0) {
            amount = flatRate;
        }
        return amount;
    }

    /**
     * No null checks are needed because getNotes and getPanels both return an empty list when
     * their field is null.
     */
    public boolean isHasData() {
        return getFlatRate() != 0 || !getNotes().isEmpty() || !getPanels().isEmpty();
    }

    /**
     * Returns false at the first panel with an empty name and true for an empty panel list;
     * isNameBlank gives the opposite answer through TextUtils.isEmpty.
     */
    public boolean checkConditionBack() {
        for (int i = 0; i < getPanels().size(); i++) {
            if (getPanels().get(i).getName().isEmpty()) {
                return false;
            }
        }
        return true;
    }


    /**
     * A non-zero flat rate returns just symbol plus flat rate, dropping panels and notes;
     * otherwise the result is symbol plus panel sum, then the panel list in parentheses, then
     * "Note:(...)". With symbol "$", a panel A at 0 and a panel B at 20, the panel part reads
     * "(A,B: $" followed by B's showAmount and ")".
     */
    public String showTotalInformationPDR(Context context, String currency) {
        String totalPDR = CommonUtil.getCurrencyUnitSymbol(context, currency) + showTotalPDr() + "";
        if (getFlatRate() != 0) {
            return CommonUtil.getCurrencyUnitSymbol(context, currency) + CommonUtil.double2Str(getFlatRate());
        }
        if (!getPanels().isEmpty()) {
            totalPDR = totalPDR + showTotalPanelPDR(CommonUtil.getCurrencyUnitSymbol(context, currency));
        }
        if (!getNotes().isEmpty()) {
            totalPDR = totalPDR + showTotalNotePdr();
        }
        return totalPDR;
    }

    /**
     * Compares lists by size and containment, so order does not matter; duplicates are not
     * counted, so [A, A, B] and [A, B, B] compare equal. Element equality is left to the panel and
     * note types' own equals.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof PDR)) {
            return false;
        }
        PDR thatObj = (PDR) that;
        if (this.getFlatRate() != thatObj.getFlatRate()) {
            return false;
        }
        if (this.getPanels().size() != thatObj.getPanels().size()) {
            return false;
        }
        for (PdrPanel thatPanel : thatObj.getPanels()) {
            if (!this.getPanels().contains(thatPanel)) {
                return false;
            }
        }

        if (this.getNotes().size() != thatObj.getNotes().size()) {
            return false;
        }
        for (Note thatNote : thatObj.getNotes()) {
            if (!this.getNotes().contains(thatNote)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A constant keeps equal objects hashing alike under the order-insensitive equals, at the cost
     * of every PDR sharing one hash bucket.
     */
    public int hashCode() {
        return 79070;
    }

    /**
     * Unlike getPanels, a null field is not replaced, so items added to the returned list are
     * lost; use setNotes to store a new list.
     */
    public List<Note> getNotes() {
        if (notes == null) return new ArrayList<>();
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    /**
     * Lazily stores the new list, so callers may add panels straight into the returned list.
     */
    public List<PdrPanel> getPanels() {
        if (panels == null) panels = new ArrayList<>();
        return panels;
    }

    public void setPanels(List<PdrPanel> panels) {
        this.panels = panels;
    }

    /**
     * Sums panel amounts only and ignores flatRate, even when it is non-zero.
     */
    public String showTotalPDr() {
        double amountPDR = 0d;
        for (int index = 0; index < getPanels().size(); index++) {
            amountPDR = amountPDR + getPanels().get(index).getAmount();
        }
        return CommonUtil.double2Str(amountPDR);
    }

    /**
     * Names are joined with commas, the trailing comma is cut, and the result is wrapped and
     * percent-decoded by Uri.decode; two panels with empty names still give "(,)", and no panels
     * give "".
     */
    public String showTotalPanelPDRForFragmentPDR(String currency) {
        String getPanel = "";
        for (int i = 0; i < getPanels().size(); i++) {
            getPanel = getPanel + getPanels().get(i).getName() + ",";
        }
        if (!getPanel.isEmpty())
            return Uri.decode("(" + getPanel.substring(0, getPanel.length() - 1) + ")");
        else return "";
    }

    /**
     * Panels with amount 0 show only their name, the rest show "name: " plus the given currency
     * and showAmount, so panels A at 0 and B at 20 give "(A,B: " + currency + B's showAmount +
     * ")".
     */
    public String showTotalPanelPDR(String currency) {
        String getPanel = "";
        for (int i = 0; i < getPanels().size(); i++) {
            if (getPanels().get(i).getAmount() == 0) {
                getPanel = getPanel + getPanels().get(i).getName() + ",";
            } else {
                getPanel = getPanel + getPanels().get(i).getName() + ": " + currency
                        + getPanels().get(i).showAmount() + ",";
            }
        }
        if (!getPanel.isEmpty())
            return Uri.decode("(" + getPanel.substring(0, getPanel.length() - 1) + ")");
        else return "";
    }

    /**
     * Produces "Note:(a,b)" for notes a and b, or "" when there are no notes.
     */
    public String showTotalNotePdr() {
        String getNote = "";
        for (int i = 0; i < getNotes().size(); i++) {
            getNote = getNote + getNotes().get(i).getName() + ",";
        }

        if (!getNote.isEmpty())
            return "Note:" + "(" + getNote.substring(0, getNote.length() - 1) + ")";
        else return "";
    }

    /**
     * Same as showTotalNotePdr but without the "Note:" prefix.
     */
    public String showTotalNotePdrTablet() {
        String getNote = "";
        for (int i = 0; i < getNotes().size(); i++) {
            getNote = getNote + getNotes().get(i).getName() + ",";
        }

        if (!getNote.isEmpty()) return "" + "(" + getNote.substring(0, getNote.length() - 1) + ")";
        else return "";
    }

    /**
     * Returns the first note whose name is neither hail string (compared ignoring case) nor
     * contains any entry of the preset note array, or "" if every note matches. Matching is by
     * substring, so a custom note that includes a preset phrase counts as preset and is skipped.
     */
    public static String getCustomNote(Context context, List<Note> notes) {
        String[] pdrConstantNotes = context.getResources().getStringArray(R.array.pdr_screen_note_array);
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i).getName().equalsIgnoreCase(context.getString(R.string.pdr_screen_note_hail_hood_and_sides_text)) || notes.get(i).getName().equalsIgnoreCase(context.getString(R.string.pdr_screen_note_hail_hood_and_sides_text_uk))){
                continue;
            }
            boolean isCustom = true;
            for (int j = 0; j < pdrConstantNotes.length; j++) {
                if (notes.get(i).getName().contains(pdrConstantNotes[j])) {
                    isCustom = false;
                    break;
                }
            }
            if (isCustom) return notes.get(i).getName();
        }
        return "";
    }

    public double getPanelDefaultValue() {
        return panelDefaultValue;
    }

    public void setPanelDefaultValue(double panelDefaultValue) {
        this.panelDefaultValue = panelDefaultValue;
    }

    public double getPanelDefaultBaseValue() {
        return panelDefaultBaseValue;
    }

    public void setPanelDefaultBaseValue(double panelDefaultBaseValue) {
        this.panelDefaultBaseValue = panelDefaultBaseValue;
    }

    /**
     * Joins names with ", " and, unlike the show methods, adds no parentheses and does no decoding
     * of its own.
     */
    public String getPanelNames() {
        List<String> textValues = new ArrayList<>();
        for (PdrPanel pdrPanel : getPanels()) {
            textValues.add(pdrPanel.getName());
        }
        return TextUtils.join(", ",textValues);
    }

    /**
     * Builds three rows in fixed order: pricing type, flat fee and panel price. Any code other
     * than PDR_FLAT's is labelled panel pricing. The pricing row uses input type 1 and the two
     * price rows use input type 0 with the currency prefix and per-vehicle or per-panel suffix.
     */
    public static List<IRateDataProperties> generateDefaultData(Context context, PDRPricing pdrPricing, String currencyUnit) {
        List<IRateDataProperties> rateDatas = new ArrayList<>();
        String pricingType = "";
        if (pdrPricing.getPdrPricing() == PricingType.PDR_FLAT.getCode()) {
            pricingType = context.getString(R.string.flat_pricing);
        } else {
            pricingType = context.getString(R.string.panel_pricing);
        }
        IRateDataProperties rateDataPricingType = new RateData();
        rateDataPricingType.setName(context.getString(R.string.default_pricing_type));
        rateDataPricingType.setValue(pricingType);
        rateDataPricingType.setInputType(1);
        rateDatas.add(rateDataPricingType);

        IRateDataProperties rateDataFlairPrice = new RateData();
        rateDataFlairPrice.setName(context.getString(R.string.flat_fee_all));
        rateDataFlairPrice.setValue(CommonUtil.double2Str(pdrPricing.getFlatFee()));
        rateDataFlairPrice.setPrefix(currencyUnit);
        rateDataFlairPrice.setHintValue(context.getString(R.string.enter_price));
        rateDataFlairPrice.setSuffix(context.getString(R.string.per_vehicle));
        rateDataFlairPrice.setInputType(0);
        rateDatas.add(rateDataFlairPrice);

        IRateDataProperties rateDataPanelPrice = new RateData();
        rateDataPanelPrice.setName(context.getString(R.string.panel_price));
        rateDataPanelPrice.setValue(CommonUtil.double2Str(pdrPricing.getPanelPrice()));
        rateDataPanelPrice.setPrefix(currencyUnit);
        rateDataPanelPrice.setSuffix(context.getString(R.string.per_panel));
        rateDataPanelPrice.setHintValue(context.getString(R.string.enter_price));
        rateDataPanelPrice.setInputType(0);
        rateDatas.add(rateDataPanelPrice);
        return rateDatas;
    }

    /**
     * Uses the same two string resources as the pricing-type row of generateDefaultData, flat
     * first and panel second.
     */
    public static List<ISelectionItemProperties> generatePickerDataPdrOnClient(@NonNull Context context) {
        List<ISelectionItemProperties> items = new ArrayList<>();

        SelectionItem flatFee = new SelectionItem();
        flatFee.setName(context.getString(R.string.flat_pricing));
        SelectionItem panelPrice = new SelectionItem();
        panelPrice.setName(context.getString(R.string.panel_pricing));
        items.add(flatFee);
        items.add(panelPrice);
        return items;
    }

    /**
     * Reads the field directly so a null list is not created and gives false; TextUtils.isEmpty
     * also treats a null name as blank.
     */
    public boolean isNameBlank() {
        if (panels != null) {
            for (PdrPanel panel : panels) {
                if (TextUtils.isEmpty(panel.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
