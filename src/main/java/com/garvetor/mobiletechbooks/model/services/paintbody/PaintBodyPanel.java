/*
 * Models one paint-and-body panel on top of Panel. It holds labour items, notes, a side and a
 * times name, and derives damage, supplement totals and paint hours from those items every time it
 * is asked, with nothing cached. Items and notes arrive either through Gson fields or by copying
 * from a template panel with mappingData. getItems creates an empty list the first time it is
 * read, so most calculations never see a null list. The add and remove helpers edit a list the
 * caller passes in, not this panel's own items, and find rows by comparing names with localized
 * strings read from a Context.
 */
package com.garvetor.mobiletechbooks.model.services.paintbody;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Supplement;

import java.util.ArrayList;
import java.util.List;

public class PaintBodyPanel extends Panel {

    public enum PaintBodyPanelType {
        CUSTOM,
        DEFAULT
    }

    /**
     * getDamageType returns these lower-case codes rather than the constant names, so anything
     * comparing the result must use "damaged" or "no damage".
     */
    public enum DamageType {
        DAMAGED("damaged"),
        NO_DAMAGE("no damage");

        private String code;

        DamageType(String value) {
            this.code = value;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * May still be null after deserialization if the JSON has no "items" key; getItems replaces
     * the null with an empty list on first read.
     */
    @Expose
    @SerializedName("items")
    private List<PaintBodyPanelItem> items;

    @Expose
    @SerializedName("notes")
    private List<Note> notes;

    /**
     * Only setDamaged writes this flag; hasDamage and getDamageType work damage out from items,
     * notes and amount and do not read it.
     */
    @Expose
    @SerializedName("damaged")
    private boolean damaged;

    @Expose
    private String side;

    @Expose
    private String pTimesName;
    private String type;

    public PaintBodyPanel() {
    }

    public PaintBodyPanel(String name, double amount) {
        super(name, amount);
    }

    public PaintBodyPanel(String name, String code, String side, String pTimes) {
        super(name, code);
        this.side = side;
        this.pTimesName = pTimes;
    }

    /**
     * Copies references, not contents: afterwards this panel and the template hold the same notes
     * and items lists, and an edit through either one shows in both. Because the template's
     * getItems creates a list when it has none, the items handed over are never null.
     */
    public void mappingData(@NonNull PaintBodyPanel panelTemplate) {
        this.setNotes(panelTemplate.getNotes());
        this.setItems(panelTemplate.getItems());
        this.setAmount(panelTemplate.getAmount());
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public List<PaintBodyPanelItem> getItems() {
        // Reading has a side effect: the first call on a panel with null items stores a new empty
        // list in the field.
        if (items == null) {
            items = new ArrayList<PaintBodyPanelItem>();
        }
        return items;
    }

    public void setItems(List<PaintBodyPanelItem> items) {
        this.items = items;
    }

    public String getSide() {
        // Both null and "" come back as "none", so callers never receive an empty side.
        return TextUtils.isEmpty(side) ? "none" : side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setDamaged(boolean damaged) {
        this.damaged = damaged;
    }

    public String getpTimesName() {
        return pTimesName;
    }

    @Override
    public String getDamageType() {
        // For example, a panel with one item gives "damaged", and a panel with no items, no notes
        // and amount 0 gives "no damage".
        DamageType damageType = hasDamage() ? DamageType.DAMAGED : DamageType.NO_DAMAGE;
        return damageType.getCode();
    }

    public boolean hasDamage() {
        List<PaintBodyPanelItem> items = getItems();
        List<Note> notes = getNotes();

        // getItems never returns null, so the first test only checks for emptiness; notes can
        // still be null. The amount test is an exact inequality, so a negative amount also counts
        // as damage.
        return (items != null && !items.isEmpty())
                || (notes != null && !notes.isEmpty())
                || (getAmount() != 0);
    }

    /**
     * Stops at the first item whose supplement exists and is active. An empty item list gives
     * false.
     */
    public boolean hasSupplement() {
        List<PaintBodyPanelItem> items = getItems();
        if (items != null) {
            for (PaintBodyPanelItem item :
                    items) {
                Supplement supplement = item.getSupplement();
                if (supplement != null && supplement.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the amount of every active supplement. For items of the paint labour type it also adds
     * unpaid hours times the rate. For example, amount 50, hour 3, insurance paid 1 and rate 40
     * give 50 + (3 − 1) × 40 = 130. If insurance paid is 5, the partial is −80, it is clamped to
     * 0, and the total is 50.
     */
    public double getSupplementAmount(double laborRatePaint) {
        double total = 0;

        List<PaintBodyPanelItem> items = getItems();
        if (items != null) {
            for (PaintBodyPanelItem item :
                    items) {
                Supplement supplement = item.getSupplement();
                if (supplement != null && supplement.isActive()) {
                    total += supplement.getAmount();
                    if (PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                        double totalHour = item.getHour() - supplement.getInsurancePaid();
                        double totalPartial = totalHour * laborRatePaint;
                        total += totalPartial < 0 ? 0 : totalPartial;// Negative amounts are not counted
                    }
                }
            }
        }
        return total;
    }

    /**
     * Sums getAmount over every item without filtering by type. An empty list gives 0.
     */
    public double getTotalAmountWithoutMaterial() {
        double total = 0;
        List<PaintBodyPanelItem> items = getItems();
        if (items != null && !items.isEmpty()) {
            for (PaintBodyPanelItem item : items) {
                total += item.getAmount();
            }
        }
        return total;
    }

    public double getPanelHourPaint() {
        // Tests the field directly so that a panel with no list returns 0 without getItems
        // creating one. Items with a null or empty type are skipped, and the type match ignores
        // case.
        if (items == null) {
            return 0;
        } else {
            double hourPaint = 0;
            List<PaintBodyPanelItem> items = getItems();
            for (PaintBodyPanelItem item : items
            ) {
                String itemPanelType = item.getItemPanelType();
                if (TextUtils.isEmpty(itemPanelType)) {
                    continue;
                }
                if (itemPanelType.equalsIgnoreCase(PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT.getPanelType())) {
                    hourPaint += item.getHour();
                }
            }
            return hourPaint;
        }
    }

    public double getPanelHourPaintBody() {
        // Works like getPanelHourPaint but sums only the hours of items whose type matches the
        // paint-body labour type.
        if (items == null) {
            return 0;
        } else {
            double hourPaint = 0;
            List<PaintBodyPanelItem> items = getItems();
            for (PaintBodyPanelItem item : items
            ) {
                String itemPanelType = item.getItemPanelType();
                if (TextUtils.isEmpty(itemPanelType)) {
                    continue;
                }
                if (itemPanelType.equalsIgnoreCase(PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType())) {
                    hourPaint += item.getHour();
                }
            }
            return hourPaint;
        }
    }

    /**
     *
     * @param context context of activity
     * @param items items for editor
     * @param materialItem paint material item to add or replace
     */
    public void addPaintMaterialItem(@NonNull Context context,@NonNull List<PaintBodyPanelItem> items, PaintBodyPanelItem materialItem) {
        // Every row in the caller's list whose name equals the localized paint materials string,
        // ignoring case, is overwritten with materialItem. The item is appended at the end only
        // when no row matched, so repeated calls replace a row rather than add another.
        boolean isUpdatedItem = false;
        for (int i = 0; i < items.size(); i++) {
            PaintBodyPanelItem item = items.get(i);
            if (context.getString(R.string.paint_materials).equalsIgnoreCase(item.getName())) {
                items.set(i, materialItem);
                isUpdatedItem = true;
            }
        }
        if (!isUpdatedItem) {
            items.add(materialItem);
        }
    }


    /**
     *
     * @param context context of activity
     * @param items items for editor
     * @param supplementItem supplement item to add or replace
     */
    public void addSupplementItem(@NonNull Context context, @NonNull List<PaintBodyPanelItem> items, PaintBodyPanelItem supplementItem) {
        // Uses the same replace-or-append rule as addPaintMaterialItem, matching names against the
        // localized supplement amount string.
        boolean isUpdatedItem = false;
        for (int i = 0; i < items.size(); i++) {
            PaintBodyPanelItem item = items.get(i);
            if (context.getString(R.string.text_supplement_amount).equalsIgnoreCase(item.getName())) {
                items.set(i, supplementItem);
                isUpdatedItem = true;
            }
        }
        if (!isUpdatedItem) {
            items.add(supplementItem);
        }
    }

    /**
     * Remove all supplement items
     * @param context context of activity
     * @param items items for editor
     */
    public void removeSupplementItem(@NonNull Context context, @NonNull List<PaintBodyPanelItem> items) {
        // The index moves on only when nothing was removed, because remove shifts the next element
        // into position i. For example, supplement rows at indexes 2 and 3 are both removed: after
        // index 2 goes, the old index 3 is tested at 2.
        int i = 0;
        while (i < items.size()) {
            PaintBodyPanelItem item = items.get(i);
            if (context.getString(R.string.text_supplement_amount).equalsIgnoreCase(item.getName())) {
                items.remove(i);
                continue;
            }
            i++;
        }
    }

    /**
     * Appends one row per note, in note order, to the end of the caller's list. Null notes add
     * nothing. There is no duplicate check, so calling it twice adds every note twice.
     */
    public void genarateStampNoteShowUI(@NonNull List<PaintBodyPanelItem> items) {
        List<Note> notes = getNotes();
        if (notes != null) {
            for (Note note : notes) {
                items.add(new PaintBodyPanelItem(note.getName(), true));
            }
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
