/*
 * Models a glass repair service for serialization with Gson and Java serialization: a pricing type
 * code, a flat amount, and a nullable list of panels that each hold nullable repairs. The static
 * helpers build UI lists from string resources: rate rows for a given pricing, pricing-type picker
 * items, resin choices and resin tint choices. Instance methods read the panel list. They find a
 * panel by name, sum the panel amounts, join the panel names, and decide whether the object holds
 * any data. Every method that reads the panel list treats null the same as an empty list.
 */
package com.garvetor.mobiletechbooks.model.services.glass;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.GlassPricing;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the panels, the pricing type code and the flat amount as serialized under the keys
 * "panels", "glassPricing" and "amount".
 */
public class Glass implements Serializable {
    @SerializedName("panels")
    @Expose
    @Nullable
    private List<GlassPanel> glassPanels;
    @SerializedName("glassPricing")
    @Expose
    private int glassPricing;
    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * Builds three rate rows in a fixed order: the pricing type label, the first repair price and
     * the additional repair price. The label is the repair pricing text unless the code matches
     * GLASS_FLAT or GLASS_PANEL. For example, a flat code yields the flat pricing text. The label
     * row gets input type 1, while both price rows get input type 0 and carry the given prefix and
     * an "enter price" hint.
     */
    public static List<IRateDataProperties> generateDefaultData(@NonNull Context context, GlassPricing glassPricing, String prefix) {

        int type = glassPricing.getGlassPricing();
        String textDefaultPricing = context.getString(R.string.repair_pricing);

        if (type == PricingType.GLASS_FLAT.getCode()) {
            textDefaultPricing = context.getString(R.string.flat_pricing);
        } else if (type == PricingType.GLASS_PANEL.getCode()) {
            textDefaultPricing = context.getString(R.string.panel_pricing);
        }

        List<IRateDataProperties> list = new ArrayList<>();

        IRateDataProperties rateData = new RateData();
        rateData.setName(context.getString(R.string.default_pricing_type));
        rateData.setValue(textDefaultPricing);
        rateData.setInputType(1);
        list.add(rateData);

        rateData = new RateData();
        rateData.setName(context.getString(R.string.first_repair));
        // Prices are turned into text with CommonUtil.double2Str, so the row value is a string and
        // not the raw double.
        rateData.setValue(CommonUtil.double2Str(glassPricing.getFirstRepair()));
        rateData.setInputType(0);
        rateData.setPrefix(prefix);
        rateData.setHintValue(context.getString(R.string.enter_price));
        list.add(rateData);

        rateData = new RateData();
        rateData.setName(context.getString(R.string.addition_repair));
        rateData.setValue(CommonUtil.double2Str(glassPricing.getAdditionalRepairs()));
        rateData.setInputType(0);
        rateData.setPrefix(prefix);
        rateData.setHintValue(context.getString(R.string.enter_price));
        list.add(rateData);

        return list;
    }

    /**
     * Returns three picker items in the order flat, panel, repair, each carrying only a name. The
     * list is built raw so that SelectionItem, which is typed here as IBaseProperties, can be
     * returned as ISelectionItemProperties.
     */
    public static List<ISelectionItemProperties> generatePickerData(@NonNull Context context) {
        List list = new ArrayList<>();

        IBaseProperties selectItem = new SelectionItem();
        selectItem.setName(context.getString(R.string.flat_pricing));
        list.add(selectItem);

        selectItem = new SelectionItem();
        selectItem.setName(context.getString(R.string.panel_pricing));
        list.add(selectItem);

        selectItem = new SelectionItem();
        selectItem.setName(context.getString(R.string.repair_pricing));
        list.add(selectItem);

        return list;
    }

    /**
     * Builds five resin choices in a fixed order. Each PickData gets the same localized string for
     * both of its arguments.
     */
    public static ArrayList<PickData> generateGlassResin(@NonNull Context context) {
        ArrayList<PickData> listResin = new ArrayList<>();
        PickData resin = new PickData(context.getString(R.string.glasweld_all_weather_2010),
                context.getString(R.string.glasweld_all_weather_2010));
        PickData resin1 = new PickData(context.getString(R.string.glasweld_warm_weather_2020),
                context.getString(R.string.glasweld_warm_weather_2020));
        PickData resin2 = new PickData(context.getString(R.string.crackweld_1000),
                context.getString(R.string.crackweld_1000));
        PickData resin3 = new PickData(context.getString(R.string.crackweld_2000),
                context.getString(R.string.crackweld_2000));
        PickData resin4 = new PickData(context.getString(R.string.pit_resin),
                context.getString(R.string.pit_resin));

        listResin.add(resin);
        listResin.add(resin1);
        listResin.add(resin2);
        listResin.add(resin3);
        listResin.add(resin4);
        return listResin;
    }

    /**
     * Builds four tint choices in the order amber, clear, gray, green, with the same string passed
     * twice to each PickData as for resins.
     */
    public static ArrayList<PickData> generateGlassResinTint(@NonNull Context context) {
        ArrayList<PickData> listTintResin = new ArrayList<>();
        PickData tint = new PickData(context.getString(R.string.amber),
                context.getString(R.string.amber));
        PickData tint1 = new PickData(context.getString(R.string.clear),
                context.getString(R.string.clear));
        PickData tint2 = new PickData(context.getString(R.string.gray),
                context.getString(R.string.gray));
        PickData tint3 = new PickData(context.getString(R.string.green),
                context.getString(R.string.green));

        listTintResin.add(tint);
        listTintResin.add(tint1);
        listTintResin.add(tint2);
        listTintResin.add(tint3);

        return listTintResin;
    }

    @Nullable
    public List<GlassPanel> getGlassPanels() {
        return glassPanels;
    }

    public void setGlassPanels(@Nullable List<GlassPanel> glassPanels) {
        this.glassPanels = glassPanels;
    }

    /**
     * Returns the first panel whose name equals panelName, ignoring case. A null list, a null
     * panelName or no match returns null.
     */
    @Nullable
    public GlassPanel getGlassPanels(String panelName) {
        if (glassPanels == null) {
            return null;
        }

        for (int i = 0; i < glassPanels.size(); i++) {
            GlassPanel panels = glassPanels.get(i);
            if (panelName != null && panelName.equalsIgnoreCase(panels.getName())) {
                // Finding a panel has a side effect: the panel's index is stored on it. For
                // example, a match at index 2 leaves positionInList at 2 for later use by the
                // caller.
                panels.setPositionInList(i);
                return panels;
            }
        }
        return null;
    }

    public int getGlassPricing() {
        return glassPricing;
    }

    public void setGlassPricing(int glassPricing) {
        this.glassPricing = glassPricing;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns true if any panels exist, or if the pricing is flat and the amount is nonzero. For
     * example, flat pricing with amount 0 and no panels gives false, and panel pricing with a
     * nonzero amount but an empty list also gives false.
     */
    public boolean hasData() {
        return (getGlassPanels() != null && !getGlassPanels().isEmpty())
                ||(this.glassPricing == PricingType.GLASS_FLAT.getCode() && this.getAmount() != 0);
    }

    /**
     * Adds each panel's own amount, not its repair total from getAllRepairAmount. A null list
     * gives 0.
     */
    public double getAllPanelAmount() {
        double amount = 0;
        if (getGlassPanels() == null) {
            return amount;
        }

        for (GlassPanel panel : getGlassPanels()) {
            amount += panel.getAmount();
        }

        return amount;
    }

    /**
     * Joins the panel names with ", ". For example, "Front" and "Rear" give "Front, Rear". A null
     * list gives "", and an empty list also gives "".
     */
    public String getPanelNames() {
        List<GlassPanel> panelsList = this.getGlassPanels();
        if (panelsList == null) {
            return "";
        }

        List<String> panelNames = new ArrayList<>();
        for (GlassPanel p : panelsList) {
            panelNames.add(p.getName());
        }

        return TextUtils.join(", ", panelNames);
    }
}
