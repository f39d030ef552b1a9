/*
 * Models the interior service as a flat amount, a pricing method code and a list of panels, all
 * mapped from JSON by Gson. hasData reports content when the amount is nonzero or any panel is
 * active or custom. getPanelNames joins the names of active panels for display. Static helpers
 * build client-side view data: the two default rate rows, the flat and item pricing picker
 * entries, and PickData rows for one sub-item's options.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.InteriorPricing;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class Interior extends BaseEntity {

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("pricingMethod")
    @Expose
    private int pricingMethod;

    @SerializedName("panels")
    @Expose
    private List<InteriorPanel> panels;

    public Interior(double amount, int pricingMethod) {
        super();
        this.amount = amount;
        this.pricingMethod = pricingMethod;
    }

    /**
     * Gson calls this constructor when it is present, so a JSON object without pricingMethod keeps
     * -1 rather than the int default 0.
     */
    public Interior() {
        this.pricingMethod = -1;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public List<InteriorPanel> getPanels() {
        return panels;
    }

    public void setPanels(List<InteriorPanel> panels) {
        this.panels = panels;
    }


    /**
     * True when amount is anything but exactly 0, or any panel is active or custom; panels that
     * are all inactive and not custom count as empty.
     */
    public boolean hasData() {
        return amount != 0 || checkPanelActive();
    }

    private boolean checkPanelActive() {
        // A null or empty panel list means no active panel; the first active or custom panel ends
        // the scan.
        if(getPanels() != null && !getPanels().isEmpty() ) {
            for(InteriorPanel interiorPanel: getPanels()) {
                if(interiorPanel.getActive() || interiorPanel.isCustom()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds two rate rows. The first is a pricing type row with input type 1 whose value is the
     * flat label, or the item label when the code matches INTERIOR_ITEM. The second is a flat fee
     * row with input type 0, holding the flat rate as text, the currency prefix and a price hint.
     * Null data reads as code 0 and rate 0.0.
     */
    public static List<IRateDataProperties> generateDefaultDataForClient(Context context,
                                                                         InteriorPricing data,
                                                                         String currencySymbal) {
        List<IRateDataProperties> rateDataList = new ArrayList<>();
        int interiorPricing = (data!= null)?data.getInteriorPricing():0;
        String flatPricing = context.getString(R.string.flat_pricing);
        String itemPricing = context.getString(R.string.item_pricing);
        // Any code other than INTERIOR_ITEM's keeps the flat label.
        if(interiorPricing == PricingType.INTERIOR_ITEM.getCode()) {
            flatPricing = itemPricing;
        }

        IRateDataProperties rateData = new RateData();
        rateData.setName(context.getString(R.string.default_pricing_type));
        rateData.setValue(flatPricing);
        rateData.setInputType(1);
        rateDataList.add(rateData);

        double flatRate = (data != null)? data.getFlatRate() :0.0;
        IRateDataProperties defaultRateData = new RateData();
        defaultRateData.setName(context.getString(R.string.flat_fee_interior));
        defaultRateData.setValue(CommonUtil.double2Str(flatRate));
        defaultRateData.setInputType(0);
        defaultRateData.setPrefix(currencySymbal);
        defaultRateData.setHintValue(context.getString(R.string.enter_price));
        rateDataList.add(defaultRateData);
        return rateDataList;
    }


    /**
     * Copies only the amount and the active state from the other Interior; the pricing method and
     * panels stay as they are.
     */
    public void mapBaseValue(Interior interior) {
        setAmount(interior.getAmount());
        setActive(interior.isActive());
    }

    /**
     * Null panels give an empty string. Otherwise the names of active panels are joined with
     * comma-space: active Front and Rear with an inactive Trunk give "Front, Rear". No active
     * panels also give an empty string.
     */
    public String getPanelNames() {
        List<String> panelNames = new ArrayList<>();
        if(panels == null) return "";
        for(BaseInterior panel : panels) {
            if(panel.getActive()) {
                panelNames.add(panel.getName());
            }
        }
        return TextUtils.join(", ", panelNames);
    }

    /**
     * Each option becomes a PickData holding its name, its index in the list and its active flag,
     * so the first option gets index 0. Returns null, not an empty list, when the options list is
     * null or empty.
     */
    public static ArrayList<PickData> generateDetailSubInteriorItems(SubInteriorItem subInteriorItem) {
        if(subInteriorItem.getDetailSubInteriorItems() != null && subInteriorItem.getDetailSubInteriorItems().size() != 0) {
            ArrayList<PickData> items = new ArrayList<>();
            int outputSize = subInteriorItem.getDetailSubInteriorItems().size();
            for(int i =0; i < outputSize; i++ ) {
                String outputName = subInteriorItem.getDetailSubInteriorItems().get(i).getName();
                PickData pickData = new PickData(outputName, i, subInteriorItem.getDetailSubInteriorItems().get(i).getActive());
                items.add(pickData);
            }
            return items;
        }
        return null;
    }

    /**
     * Returns the two picker entries in a fixed order, flat pricing first and item pricing second.
     */
    public static List<ISelectionItemProperties> generatePickerDataOnClient(@NonNull Context context) {
        List itemProperties = new ArrayList<>();
        IBaseProperties baseProperties = new SelectionItem();
        baseProperties.setName(context.getString(R.string.flat_pricing));

        IBaseProperties itemPricing = new SelectionItem();
        itemPricing.setName(context.getString(R.string.item_pricing));

        itemProperties.add(baseProperties);
        itemProperties.add(itemPricing);

        return itemProperties;
    }

    /**
     * True as soon as any panel has a null or empty name; null panels or an empty list give false.
     */
    public boolean isNameBlank() {
        if(panels != null) {
            for(InteriorPanel panel: panels) {
                if(TextUtils.isEmpty(panel.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
