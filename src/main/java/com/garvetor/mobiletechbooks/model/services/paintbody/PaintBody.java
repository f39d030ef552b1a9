/*
 * Models the paint and body service of a vehicle as Gson-mapped data: a pricing mode code, three
 * labor rates (paint, body and materials) and a list of panels with their items. In labor mode,
 * calculateAmount prices each item and its supplement, then each panel, then the whole service. It
 * also stores the rates it used, which getPaintBodyMaterialAmount later reads. ServiceOverView
 * uses isHasData and getPanelNames to build its paint row, and getItemsSelected turns panels into
 * per-panel text. The static helpers build the default rate rows and the pricing picker options.
 */
package com.garvetor.mobiletechbooks.model.services.paintbody;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.PaintAndBodyPricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaintBody implements Serializable {

    @Expose @SerializedName("amount")
    private double amount;

    /**
     * Defaults to the labor pricing code, so the no-arg constructor, and Gson input without a
     * pricing value, start in labor mode.
     */
    @Expose @SerializedName("pricing")
    private int pricing = PricingType.PAINT_LABOR.getCode();

    @Expose @SerializedName("laborRatePaint")
    private double laborRatePaint;

    @Expose @SerializedName("laborRatePaintBody")
    private double laborRatePaintBody;

    @Expose @SerializedName("laborRatePaintMaterials")
    private double laborRatePaintMaterials;


    /**
     * Nullable because Gson may leave it unset. getPanels replaces null with an empty list, but
     * the hour getters read the field directly and return 0 for null.
     */
    @Expose @SerializedName("panels") @Nullable
    private List<PaintBodyPanel> panels;

    @Expose(serialize = false,deserialize = false)
    boolean isLaborFromServer = false;

    public PaintBody() {

    }

    public PaintBody(double laborRatePaint, double laborRatePaintBody, double laborRatePaintMaterials, int pricing) {
        this.laborRatePaint = laborRatePaint;
        this.laborRatePaintBody = laborRatePaintBody;
        this.laborRatePaintMaterials = laborRatePaintMaterials;
        this.pricing = pricing;
    }

    public PaintBody(int pricing) {
        this.pricing = pricing;
    }

    public PaintBody(PricingType pricingType) {
        pricing = pricingType.getCode();
    }

    /**
     * Builds two rate rows: the default pricing-type label chosen from the paint pricing code, and
     * the flat fee with a currency prefix and a per-vehicle suffix. Any code other than item,
     * labor or panel keeps the flat pricing label.
     */
    public static List<IRateDataProperties> generateDefaultData(
            @NonNull Context context,
            PaintAndBodyPricing paintAndBodyPricing,
            String currencySymbol
    ) {
        final int paintPricing = paintAndBodyPricing.getPaintPricing();
        String defaultPricingType = context.getString(R.string.flat_pricing);
        if (paintPricing == PricingType.PAINT_ITEM.getCode()) {
            defaultPricingType = context.getString(R.string.item_pricing);
        } else if (paintPricing == PricingType.PAINT_LABOR.getCode()) {
            defaultPricingType = context.getString(R.string.labor_pricing);
        } else if (paintPricing == PricingType.PAINT_PANEL.getCode()) {
            defaultPricingType = context.getString(R.string.panel_pricing);
        }

        List<IRateDataProperties> defaultData = new ArrayList<>();
        RateData defaultRateType = new RateData();
        defaultRateType.setName(context.getString(R.string.default_pricing_type));
        defaultRateType.setValue(defaultPricingType);
        defaultRateType.setInputType(1);

        RateData rateData = new RateData();
        rateData.setName(context.getString(R.string.flat_fee));
        rateData.setValue(CommonUtil.double2Str(paintAndBodyPricing.getFlatRate()));
        rateData.setInputType(0);
        rateData.setPrefix(currencySymbol);
        rateData.setSuffix(context.getString(R.string.per_vehicle));
        rateData.setHintValue(context.getString(R.string.enter_price));

        defaultData.add(defaultRateType);
        defaultData.add(rateData);

        return defaultData;
    }

    /**
     * Returns the four pricing options in the order labor, flat, panel, item; each SelectionItem
     * has only its name set.
     */
    public static List<ISelectionItemProperties> generatePickerData(Context context) {
        List<ISelectionItemProperties> selectionItems = new ArrayList<>();
        SelectionItem laborPricing = new SelectionItem();
        laborPricing.setName(context.getString(R.string.labor_pricing));
        SelectionItem flatPricing = new SelectionItem();
        flatPricing.setName(context.getString(R.string.flat_pricing));
        SelectionItem panelPricing = new SelectionItem();
        panelPricing.setName(context.getString(R.string.panel_pricing));
        SelectionItem itemPricing = new SelectionItem();
        itemPricing.setName(context.getString(R.string.item_pricing));
        selectionItems.add(laborPricing);
        selectionItems.add(flatPricing);
        selectionItems.add(panelPricing);
        selectionItems.add(itemPricing);

        return selectionItems;
    }

    /**
     * Lazily creates and keeps the list, so callers get a non-null list and anything they add to
     * it stays on this object.
     */
    @NonNull
    public List<PaintBodyPanel> getPanels() {
        if (panels == null) {
            panels = new ArrayList<>();
        }
        return panels;
    }

    public void setPanels(@Nullable List<PaintBodyPanel> panels) {
        this.panels = panels;
    }

    /**
     * Returns the first panel whose name matches case-insensitively, or null when nothing matches
     * or panelName is null.
     */
    @Nullable
    public PaintBodyPanel getPaintBodyPanels(String panelName) {
        final int size = getPanels().size();
        for (int i = 0; i < size; i++) {
            PaintBodyPanel paintBodyPanel = getPanels().get(i);
            if (panelName != null) {
                if (panelName.equalsIgnoreCase(paintBodyPanel.getName())) {
                    return paintBodyPanel;
                }
            }
        }
        return null;
    }

    public boolean isLaborFromServer() {
        return isLaborFromServer;
    }

    public void setLaborFromServer(boolean laborFromServer) {
        isLaborFromServer = laborFromServer;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPricing() {
        return pricing;
    }

    public void setPricing(int pricing) {
        this.pricing = pricing;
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

    /**
     * Sums the per-panel paint hours. Reading the field rather than calling getPanels means no
     * empty list is created when panels is null.
     */
    public double getLaborHourPaint() {
        if (panels == null) {
            return 0;
        }
        double totalHours = 0;
        for (PaintBodyPanel panel : panels) {
            totalHours += panel.getPanelHourPaint();
        }
        return totalHours;
    }

    public double getLaborHourPaintBody() {
        if (panels == null) {
            return 0;
        }
        double totalHours = 0;
        for (PaintBodyPanel panel : panels) {
            totalHours += panel.getPanelHourPaintBody();
        }
        return totalHours;
    }

    /**
     * True when any panel reports damage, otherwise when the total is non-zero. Outside flat mode
     * getTotal only sums damaged panels, so the fallback can be true only in flat mode.
     */
    public boolean isHasData() {

        for (PaintBodyPanel panel : getPanels()) {
            if (panel.hasDamage()) {
                return true;
            }
        }

        return getTotal() != 0;
    }

    /**
     * Builds one line per panel, shaped like "Name: itemA, itemB - NotesTitle: noteA". The panel
     * key is converted for the vehicle type and then passed through
     * CommonUtil.mapPanelNameWithUKVersion. A panel with no items still yields "Name: ".
     */
    public List<String> getItemsSelected(Context context, PreferManager preferManager) {
        List<String> panelsSelected = new ArrayList<>();

        for (PaintBodyPanel panel : getPanels()) {
            String panelKey = panel.getName();
            List<PaintBodyPanelItem> items = panel.getItems();

            StringBuilder panelSelected = new StringBuilder();

            String panelName = CommonUtil.mapPanelNameWithUKVersion(context,
                    CommonUtil.convertTitleByVehicleType(context, panelKey),
                    preferManager.getVehicleType()
            );
            panelSelected.append(panelName);
            panelSelected.append(": ");

            List<String> itemsSelected = new ArrayList<>();
            if (items != null) {
                for (PaintBodyPanelItem item : items) {
                    itemsSelected.add(item.getName());
                }
            }
            String itemSelected = TextUtils.join(", ", itemsSelected);

            panelSelected.append(itemSelected);
            List<Note> notes = panel.getNotes();
            if (!notes.isEmpty()) {
                panelSelected.append(" - ");
                String notesTitle = context.getString(R.string.paint_notes);
                panelSelected.append(notesTitle);
                panelSelected.append(": ");
                String notesSelected = TextUtils.join(", ", getNotesSelected(notes));
                panelSelected.append(notesSelected);
            }

            panelsSelected.add(panelSelected.toString());
        }

        return panelsSelected;
    }

    /**
     * Keeps the first occurrence of each note name in list order, so names A, B, A give A, B.
     */
    public List<String> getNotesSelected(List<Note> notes) {

        List<String> notesSelected = new ArrayList<>();
        for (Note note : notes) {
            String noteName = note.getName();
            if (!notesSelected.contains(noteName)) {
                notesSelected.add(noteName);
            }
        }
        return notesSelected;
    }

    /**
     * Flat mode returns the stored amount. Every other mode sums the amounts of panels that report
     * damage, so an undamaged panel with a leftover amount adds nothing.
     */
    public double getTotal() {
        double total = 0;

        if (getPricing() == PricingType.PAINT_FLAT.getCode()) {
            total = getAmount();
        } else {
            for (PaintBodyPanel panel : getPanels()) {
                if (panel.hasDamage()) {
                    total += panel.getAmount();
                }
            }
        }
        return total;
    }

    /**
     * Only labor mode has a material cost. For each panel with items, each paint-type item's hours
     * are multiplied by the stored materials rate; paint items of 2 h and 1.5 h at a rate of 40
     * give 3.5 × 40 = 140. The rate is the one last stored by calculateAmount or
     * setLaborRatePaintMaterials.
     */
    public double getPaintBodyMaterialAmount() {
        double total = 0;
        if (PricingType.PAINT_LABOR.getCode() !=  getPricing() ) {
            return total;
        }

        List<PaintBodyPanel> panels = getPanels();
        if (panels == null || panels.isEmpty()) return total;

        for (PaintBodyPanel panel : panels) {
            List<PaintBodyPanelItem> items = panel.getItems();
            if (items == null || items.isEmpty()) continue;
            double totalMaterialHours = 0;
            for (PaintBodyPanelItem item : items) {
                String itemPanelType = item.getItemPanelType();
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(itemPanelType)) {
                    totalMaterialHours = totalMaterialHours + (item.getHour() * getLaborRatePaintMaterials());
                }
            }
            total += totalMaterialHours;
        }

        return total;
    }

    /**
     * Recomputes labor-mode prices and does nothing when context is null or the pricing is not
     * labor. Each item's rate follows its panel type: paint items use rateLaborPaint and also add
     * their hours to the panel's material hours. Paint-body items use rateLaborPatinBody, and any
     * other type gets rate 0 and therefore amount 0.
     */
    public void calculateAmount(Context context,
                                double rateLaborPaint,
                                double rateLaborPatinBody,
                                double rateLaborMaterials) {

        if (context == null) {
            return;
        }
        if (getPricing() != PricingType.PAINT_LABOR.getCode()) {
            return;
        }
        double totalAmount = 0;
        for (PaintBodyPanel panel : getPanels()) {
            List<PaintBodyPanelItem> items = panel.getItems();
            // Panels without items are skipped entirely, so their stored amount is neither
            // recomputed nor added to the service total.
            if (items == null || items.isEmpty()) {
                continue;
            }
            double totalMaterialHours = 0;
            for (PaintBodyPanelItem item : items) {
                double laborRate = 0;
                String itemPanelType = item.getItemPanelType();

                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(itemPanelType)) {
                    laborRate = rateLaborPaint;
                    totalMaterialHours += item.getHour();
                } else if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(itemPanelType)) {
                    laborRate = rateLaborPatinBody;
                }

                // A paint item of 2 hours at rate 50 gives 100 before the percent step.
                double amount = item.getHour() * laborRate;

                // Clear coat, three-stage and blend items are not scaled by the item percent
                String itemName = item.getName();
                if (!(context.getString(R.string.add_for_clear_coat).equalsIgnoreCase(itemName)
                        || context.getString(R.string.add_for_three_stage).equalsIgnoreCase(itemName)
                        || context.getString(R.string.blend).equalsIgnoreCase(itemName))) {
                    amount = amount * item.getPercent();
                }

                item.setAmount(amount);
                // The supplement is priced with the same rate as its item, so paint-body items use
                // the body rate here too.
                updateSupplement(item, laborRate);
            }

            // The panel's non-material total is read only after all its items have new amounts,
            // and then the material cost is added; 2 paint hours at a materials rate of 30 add 60.
            double panelAmount = panel.getTotalAmountWithoutMaterial() + (totalMaterialHours * rateLaborMaterials);
            panel.setAmount(panelAmount);
            totalAmount += panel.getAmount();
        }

        // The service amount is the sum over panels that had items. Storing the three rates
        // afterwards keeps getPaintBodyMaterialAmount in step with this calculation.
        setAmount(totalAmount);
        setLaborRatePaint(rateLaborPaint);
        setLaborRatePaintBody(rateLaborPatinBody);
        setLaborRatePaintMaterials(rateLaborMaterials);
    }

    /**
     * An active supplement bills only the hours beyond what insurance paid: 3 hours with 1 paid,
     * at rate 50, give 2 × 50 = 100. Paid hours at or above the item hours give 0, and the result
     * goes through CommonUtil.roundAmount with 2. An inactive supplement is reset to a zero amount
     * and zero paid hours.
     */
    private void updateSupplement(PaintBodyPanelItem item, double laborRate) {
        Supplement supplement = item.getSupplement();
        if (supplement != null) {
            if (supplement.isActive()) {
                double billableHours = item.getHour() - supplement.getInsurancePaid();
                double amount = (billableHours > 0) ? (laborRate * billableHours) : 0;
                amount = CommonUtil.roundAmount(amount, 2);
                supplement.setAmount(amount);
            } else {
                supplement.setActive(false);
                supplement.setAmount(0);
                supplement.setInsurancePaid(0);
            }
        }
    }

    public boolean isFlatPricingMode() {
       return this.pricing == PricingType.PAINT_FLAT.getCode();
    }

    /**
     * Joins the raw names of panels that have at least one item with ", ", without the
     * vehicle-type name mapping that getItemsSelected applies. If no panel has items, the result
     * is an empty string. Unlike getTotal, a panel counts here whether or not it reports damage.
     */
    public String getPanelNames() {
        List<String> panelNames = new ArrayList<>();
        for (PaintBodyPanel panel : getPanels()) {
            if (panel.getItems() != null && panel.getItems().size() > 0) {
                panelNames.add(panel.getName());
            }
        }
        return TextUtils.join(", ",panelNames);
    }
}
