/*
 * Hail list entry built from a name and value, passing zero as the middle base-class argument,
 * with a note flag held only in memory.
 */
package com.garvetor.mobiletechbooks.model.services.hail;

import com.garvetor.mobiletechbooks.model.PanelItem;

import java.io.Serializable;

public class HailList extends PanelItem implements Serializable {

    public HailList(String name, double value) {
        super(name, 0, value);
    }

    /**
     * Transient, so Java serialization skips this flag and a restored object reads false.
     */
    private transient boolean isNote = false;

    public boolean isNote() {
        return isNote;
    }

    public void setNote(boolean note) {
        isNote = note;
    }
}
