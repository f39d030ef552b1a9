/*
 * Models a tint service on a job as Gson-mapped fields (pricing code, flat amount, notes and
 * panels) and provides static builders for the pricing, film-type and percentage choices shown to
 * the user. The static builders take only a Context and read string resources, so they share no
 * state with instances. The instance helpers read the panel list to report whether anything was
 * entered, which selected panels to name, and whether a panel name is missing.
 */
package com.garvetor.mobiletechbooks.model.services.tint;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.TintPricing;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tint implements Serializable {
    @SerializedName("tintPricing")
    @Expose
    private int tintPricing;

    @SerializedName(value = "amount")
    @Expose
    private double amount = 0;

    @SerializedName("notes")
    @Expose
    private List<Note> notes;

    /**
     * Serialized under the key panels and null until set; the helpers below treat null the same as
     * no panels.
     */
    @SerializedName(value = "panels")
    @Nullable
    @Expose
    private List<TintPanel> tintPanels;

    /**
     * Builds a one-row list for the client's default pricing type. The value is the panel-pricing
     * label when the code equals TINT_PANEL's code, and the flat label for any other code,
     * including unknown ones.
     */
    public static List<IRateDataProperties> generateDefaultDataForClient(@NonNull Context context, TintPricing tintPricing) {
        int tintPricingType = tintPricing.getTintPricing();
        String flatString = context.getString(R.string.flat_pricing);
        String pricingType = tintPricingType == PricingType.TINT_PANEL.getCode() ? context.getString(R.string.panel_pricing) : flatString;
        List<IRateDataProperties> list = new ArrayList<>();
        IRateDataProperties defaultPricingType = new RateData();
        defaultPricingType.setName(context.getString(R.string.default_pricing_type));
        defaultPricingType.setValue(pricingType);
        // The input type is set to a fixed 1 for this row.
        defaultPricingType.setInputType(1);
        list.add(defaultPricingType);
        return list;
    }

    /**
     * Returns the two pricing choices in a fixed order: flat first, then per panel.
     */
    public static List<ISelectionItemProperties> generatePickerDataOnClient(@NonNull Context context) {
        List list = new ArrayList<>();

        IBaseProperties flat = new SelectionItem();
        flat.setName(context.getString(R.string.flat_pricing));
        list.add(flat);

        IBaseProperties per_panel = new SelectionItem();
        per_panel.setName(context.getString(R.string.panel_pricing));
        list.add(per_panel);
        return list;
    }

    /**
     * Lists nine film types, and each PickData gets the same localized label for both of its
     * arguments.
     */
    public static ArrayList<PickData> generateFilmType(@NonNull Context context) {
        ArrayList<PickData> list = new ArrayList<>();
        list.add(new PickData(context.getString(R.string.ceramic), context.getString(R.string.ceramic)));
        list.add(new PickData(context.getString(R.string.hybrid), context.getString(R.string.hybrid)));
        list.add(new PickData(context.getString(R.string.carbon), context.getString(R.string.carbon)));
        list.add(new PickData(context.getString(R.string.metallized), context.getString(R.string.metallized)));
        list.add(new PickData(context.getString(R.string.dyed), context.getString(R.string.dyed)));
        list.add(new PickData(context.getString(R.string.non_reflective), context.getString(R.string.non_reflective)));
        list.add(new PickData(context.getString(R.string.black_pearl_nano), context.getString(R.string.black_pearl_nano)));
        list.add(new PickData(context.getString(R.string.black_pearl_hp), context.getString(R.string.black_pearl_hp)));
        list.add(new PickData(context.getString(R.string.black_pearl_nr), context.getString(R.string.black_pearl_nr)));
        return list;
    }

    public static ArrayList<HorizontalPickerData> getTintPercent(@NonNull Context context) {
        ArrayList<HorizontalPickerData> list = new ArrayList<>();
        // Steps from 0 to 100 inclusive in steps of 5, which gives 21 entries (0, 5, …, 100), each
        // paired with a % suffix.
        for (int i = 0; i <= 100; i += 5) {
            list.add(new HorizontalPickerData(String.valueOf(i), "%"));
        }
        return list;
    }

    @Nullable
    public List<TintPanel> getTintPanels() {
        return tintPanels;
    }

    public void setTintPanels(@Nullable List<TintPanel> panels) {
        this.tintPanels = panels;
    }

    public int getTintPricing() {
        return tintPricing;
    }

    public void setTintPricing(int pricingType) {
        this.tintPricing = pricingType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    /**
     * Formatting is left entirely to CommonUtil.getListPanel, which receives the panel list as is,
     * even when it is null.
     */
    public String getListTintPanel() {
        return CommonUtil.getListPanel(this.tintPanels);
    }

    /**
     * True when any one of these holds: a non-zero amount, at least one panel, or at least one
     * note. A zero amount with null or empty lists gives false.
     */
    public boolean hasData() {
        return (amount != 0) || (tintPanels != null && !tintPanels.isEmpty()) || (notes != null && !notes.isEmpty());
    }

    public String getPanelNames() {
        List<String> names = new ArrayList<>();
        // A null list returns an empty string before the loop runs.
        if (this.tintPanels == null) {
            return "";
        }

        // Only selected panels are named, joined by a comma and a space, so selected panels Front
        // and Rear give "Front, Rear". When no panel is selected, the join of an empty list is
        // also an empty string.
        for (TintPanel tintPanel : this.tintPanels) {
            if (tintPanel.isSelected()) {
                names.add(tintPanel.getName());
            }
        }
        return TextUtils.join(", ", names);
    }

    /**
     * Returns false at once for a null or empty panel list. Otherwise it returns true as soon as a
     * scanned panel has a null or empty name.
     */
    public boolean isNameBlank() {
        if (this.tintPanels == null || this.tintPanels.isEmpty())
            return false;
        for (int i = 0; i < this.tintPanels.size() - 1; i++) {
            if (TextUtils.isEmpty(this.tintPanels.get(i).getName()))
                return true;
        }
        return false;
    }
}
