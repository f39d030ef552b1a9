/*
 * Represents one interior panel, holding items and notes from JSON on top of the shared base
 * fields, plus a local custom flag. updateValue copies state in from another panel. clearPanel
 * resets the panel for reuse: it zeroes the amount, deactivates the panel, drops custom items,
 * resets the remaining items with their sub-items and options, and resets the notes.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;

import java.util.List;

public class InteriorPanel extends BaseInterior {

    @SerializedName("items")
    @Expose
    private List<InteriorItem> interiorItems;

    @SerializedName("notes")
    @Expose
    private List<Note> interiorNotes;

    @Expose(serialize = false, deserialize = false)
    private boolean isCustom;

    /**
     * Sets only the custom flag; every other field keeps its default.
     */
    public InteriorPanel(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public InteriorPanel() {
        super();
    }

    public List<InteriorItem> getInteriorItems() {
        return interiorItems;
    }

    public void setInteriorItems(List<InteriorItem> interiorItems) {
        this.interiorItems = interiorItems;
    }

    public List<Note> getInteriorNotes() {
        return interiorNotes;
    }

    public void setInteriorNotes(List<Note> interiorNotes) {
        this.interiorNotes = interiorNotes;
    }

    /**
     * Copies active, amount and the note and item lists. The lists are shared with data rather
     * than copied, so later edits through either panel show in both. The name and the custom flag
     * are not copied.
     */
    public void updateValue(InteriorPanel data) {
        setActive(data.getActive());
        setAmount(data.getAmount());
        setInteriorNotes(data.getInteriorNotes());
        setInteriorItems(data.getInteriorItems());
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void clearPanel() {
        Double defaultNumber = 0.0;
        setAmount(defaultNumber);
        setActive(false);
        if(getInteriorItems() != null && getInteriorItems().size() > 0) {
            int i = 0;
            // Custom items are removed rather than reset. For the list [A custom, B, C custom], A
            // is removed, B is reset, and then C is removed, leaving [B].
            while(i < getInteriorItems().size()) {
                if(getInteriorItems().get(i).isCustom()) {
                    // removal shifts the next item into index i, so i stays
                    getInteriorItems().remove(i);
                    continue;
                }
                getInteriorItems().get(i).setAmount(defaultNumber);
                getInteriorItems().get(i).setActive(false);
                // Each sub-item's value becomes an empty string and every option under it is set
                // inactive, so SubInteriorItem.isActive and hasData then report false.
                if(getInteriorItems().get(i).getSubInteriorItems() != null  && getInteriorItems().get(i).getSubInteriorItems().size() > 0) {
                    for(SubInteriorItem subInteriorItem: getInteriorItems().get(i).getSubInteriorItems()) {
                        subInteriorItem.setValue("");
                        if(subInteriorItem.getDetailSubInteriorItems() != null && subInteriorItem.getDetailSubInteriorItems().size() > 0) {
                            for (DetailSubInteriorItem detailSubInteriorItem: subInteriorItem.getDetailSubInteriorItems()) {
                                detailSubInteriorItem.setActive(false);
                            }
                        }
                    }
                }
                i++;
            }

            // Notes are deactivated and deselected; only custom-type notes also lose their name,
            // so standard notes keep their labels.
            if(getInteriorNotes() != null && getInteriorNotes().size() > 0) {
                for (Note note: getInteriorNotes()) {
                    note.setActive(false);
                    note.setSelected(false);
                    if(note.getItemType() == ItemType.CUSTOM) {
                        note.setName("");
                    }
                }
            }
        }
    }
}
