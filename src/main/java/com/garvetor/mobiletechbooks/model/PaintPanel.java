/*
 * Represents one painted panel of a vehicle: its notes, its PaintBodyPanelItem entries, a stored
 * total and the labour and material rates used to price it. The rates and the material amount are
 * kept out of JSON whenever Gson honours @Expose, and they default to 0, so they need setting
 * before pricing. calculateForPanel reprices every item from its hours, then setMaterialAmount
 * derives material cost from the hours of items typed laborRatePaint, and the sum becomes the
 * panel amount. The other total methods only read the items, except updateSupplementForPanel,
 * which rewrites supplement amounts.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.MtbStorage;

import java.io.Serializable;
import java.util.List;

public class PaintPanel implements Serializable {
    private final String TAG = getClass().getSimpleName();

    @Expose
    @SerializedName("name")
    private String name;

    @Expose(serialize = false, deserialize = false)
    private String fullName;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("damaged")
    private boolean damaged;

    @Expose
    @SerializedName("notes")
    private List<Note> notes;

    @Expose
    @SerializedName("items")
    private List<PaintBodyPanelItem> items;

    @Expose
    @SerializedName("side")
    private String side;

    @Expose(serialize = false, deserialize = false)
    private ItemType panelType;

    @Expose(serialize = false, deserialize = false)
    private double laborRatePaint;

    @Expose(serialize = false, deserialize = false)
    private double laborRatePaintBody;

    @Expose(serialize = false, deserialize = false)
    private double laborRateMaterial;

    @Expose(serialize = false, deserialize = false)
    private double materialAmount;

    public PaintPanel() {
    }

    public PaintPanel(String name) {
        this.name = name;
    }

    public PaintPanel(String name, String fullName) {
        this.name = name;
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public List<PaintBodyPanelItem> getItems() {
        return items;
    }

    public void setItems(List<PaintBodyPanelItem> items) {
        this.items = items;
    }

    /**
     * Derived from hasDamage on every call; the damaged field written by setDamaged is not read
     * here.
     */
    public boolean isDamaged() {
        return hasDamage();
    }

    public void setDamaged(boolean damaged) {
        this.damaged = damaged;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public ItemType getPanelType() {
        return panelType;
    }

    public void setPanelType(ItemType panelType) {
        this.panelType = panelType;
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

    public double getLaborRateMaterial() {
        return laborRateMaterial;
    }

    public void setLaborRateMaterial(double laborRateMaterial) {
        this.laborRateMaterial = laborRateMaterial;
    }

    public double getMaterialAmount() {
        return materialAmount;
    }

    public void setMaterialAmount(double materialAmount) {
        this.materialAmount = materialAmount;
    }

    /**
     * Folds each character to lower case, so names that differ only in case, such as Hood and
     * HOOD, hash alike; this matches the case-insensitive name test in equals.
     */
    @Override
    public int hashCode() {
        if (getName() == null) {
            return 31;
        }
        int hash = 31;
        for (char c : getName().toCharArray()) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PaintPanel panel = (PaintPanel) obj;
        if (!getName().equalsIgnoreCase(panel.getName())) {
            return false;
        }
        if (getAmount() != panel.getAmount()) {
            return false;
        }
        List<Note> listNotes = getNotes();
        List<Note> listNotes2 = panel.getNotes();
        if (listNotes == null || listNotes2 == null) {
            return false;
        }
        if (listNotes.size() != listNotes2.size()) {
            return false;
        }

        List<PaintBodyPanelItem> items = getItems();
        List<PaintBodyPanelItem> items2 = panel.getItems();
        if (items == null || items2 == null) {
            return false;
        }
        if (items.size() != items2.size()) {
            return false;
        }
        for (PaintBodyPanelItem item : items) {
            for (PaintBodyPanelItem item2 : items2) {
                if (item.getName().equalsIgnoreCase(item2.getName()) && !item.equals(item2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds the amounts of active items, then adds material cost: the hours of active items typed
     * laborRatePaint times the material rate. For example, an active paint item of 100 with 2
     * hours and an active body item of 50 with 3 hours, at material rate 10, give 150 + 20 = 170.
     * With no items the result is 0, not the stored amount.
     */
    public double getTotalAmount() {
        List<PaintBodyPanelItem> items = getItems();
        double totalHours = 0;
        double totalAmount = 0;
        if (items != null && !items.isEmpty()) {
            for (PaintBodyPanelItem item : items) {
                if (item.isActive()) {
                    totalAmount += item.getAmount();
                    if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                        totalHours += item.getHour();
                    }
                }
            }
            // From here the variable holds a money value rather than hours.
            totalHours = totalHours * getLaborRateMaterial();
            totalAmount+= totalHours;
        }
        return totalAmount;
    }

    /**
     * Unlike getTotalAmount, this includes inactive items and adds no material cost.
     */
    public double getTotalAmountWithoutMaterial() {
        List<PaintBodyPanelItem> items = getItems();
        double totalAmount = 0;
        if (items != null && !items.isEmpty()) {
            for (PaintBodyPanelItem item : items) {
                totalAmount += item.getAmount();
            }
        }
        return totalAmount;
    }

    /**
     * A panel counts as damaged if it has any item, any note or a positive stored amount.
     */
    public boolean hasDamage() {
        List<PaintBodyPanelItem> items = getItems();
        List<Note> notes = getNotes();
        return ((items != null && !items.isEmpty())
                || (notes != null && !notes.isEmpty())
                || getAmount() > 0);

    }

    /**
     * Takes the other panel's notes and items lists by reference, so both panels share them
     * afterwards, and marking items active below also changes the other panel's items. Rates, full
     * name and side are not copied.
     */
    public void mapData(PaintPanel paintPanel) {
        setName(paintPanel.getName());
        setAmount(paintPanel.getAmount());
        setNotes(paintPanel.getNotes());
        setItems(paintPanel.getItems());
        setDamaged(paintPanel.isDamaged());
        setMaterialAmount(paintPanel.getMaterialAmount());
        List<PaintBodyPanelItem> items = getItems();
        if (items != null) {
            for (PaintBodyPanelItem item : items) {
                item.setActive(true);
            }
        }
    }

    /**
     * Unlike getTotalAmount, this counts inactive items too. Items with a null or any other type
     * add no hours; for example, paint hours of 2 and 1.5 at material rate 10 store 35.
     */
    public void setMaterialAmount() {
        List<PaintBodyPanelItem> items = getItems();
        double totalHours = 0;
        if (items != null) {
            for (PaintBodyPanelItem item : items) {
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                    totalHours += item.getHour();
                }
            }
        }
        this.setMaterialAmount(totalHours * getLaborRateMaterial());
    }

    /**
     * Adds the amount of every item's supplement, active or not. For items typed laborRatePaint it
     * also adds material cost on the hours insurance did not pay: 3 hours with 2 paid at rate 10
     * add 10, and with 4 paid the negative result is clamped to 0.
     */
    public double getTotalSupplementAmount() {
        List<PaintBodyPanelItem> items = getItems();
        double totalAmount = 0;
        if (items != null) {
            for (PaintBodyPanelItem item : items) {
                Supplement supplement = item.getSupplement();
                if (supplement != null) {
                    totalAmount += supplement.getAmount();
                    if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                        double totalHours = (item.getHour() - supplement.getInsurancePaid()) * getLaborRateMaterial();
                        if (totalHours < 0) {
                            totalHours = 0;
                        }
                        totalAmount+= totalHours;
                    }
                }
            }
        }
        return totalAmount;
    }

    /**
     * Unlike getTotalSupplementAmount, only supplements flagged active count here.
     */
    public boolean hasSupplement() {
        List<PaintBodyPanelItem> itemList = getItems();
        if(itemList != null) {
            for(PaintBodyPanelItem item: itemList) {
                Supplement supplement = item.getSupplement();
                if (supplement != null && supplement.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs only when the vehicle held by MtbStorage uses the labour pricing code; otherwise every
     * amount stays as stored. For example, a paint item with 2 hours at paint rate 50 becomes 100,
     * and a body item with 1 hour at body rate 60 becomes 60. Material rate 10 then adds 20 for
     * the paint hours, so the panel amount becomes 180.
     */
    public void calculateForPanel() {
        int costType = MtbStorage.getInstance().getVehicle().getPaint().getPricing();
        if (costType != Paint.PaintPricingType.LABOR.getCode()) {
            return;
        }

        List<PaintBodyPanelItem> itemList = getItems();
        double amount = 0;
        if (itemList != null) {
            for (PaintBodyPanelItem item : itemList) {
                // Hours are rounded and stored first, so the item amount, its supplement and the
                // material cost all use the same rounded value.
                double hour = CommonUtil.roundAmount(item.getHour(), 1);
                item.setHour(hour);

                // Every type other than the paint-body code, including null and the materials
                // code, uses the paint rate.
                double laborRate = getLaborRatePaint();
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                    laborRate = getLaborRatePaintBody();
                }
                item.setAmount(CommonUtil.roundAmount(hour * laborRate, 2));
                amount += item.getAmount();

                Supplement supplement = item.getSupplement();
                if (supplement != null && supplement.isActive()) {
                    // Not clamped at zero, so insurance paying more hours than the item has gives
                    // a negative supplement amount.
                    double supplementAmount = CommonUtil.roundAmount((hour - supplement.getInsurancePaid()) * laborRate, 2);
                    supplement.setAmount(supplementAmount);
                }
            }

            // Has to run after the loop because it reads the hours rounded above. When the item
            // list is null, the stored amount and material amount are left unchanged.
            setMaterialAmount();
            double totalAmount = amount + getMaterialAmount();
            setAmount(totalAmount);
        }
    }

    /**
     * Recomputes active supplements the same way calculateForPanel does, but from the current
     * unrounded hours, and leaves item and panel amounts untouched.
     */
    public void updateSupplementForPanel() {
        List<PaintBodyPanelItem> itemList = getItems();
        if (itemList != null) {
            for (PaintBodyPanelItem item : itemList) {
                double laborRate = getLaborRatePaint();
                if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                    laborRate = getLaborRatePaintBody();
                }
                Supplement supplement = item.getSupplement();
                if (supplement != null && supplement.isActive()) {
                    double supplementAmount = CommonUtil.roundAmount((item.getHour() - supplement.getInsurancePaid()) * laborRate, 2);
                    supplement.setAmount(supplementAmount);
                }
            }
        }
    }
}
