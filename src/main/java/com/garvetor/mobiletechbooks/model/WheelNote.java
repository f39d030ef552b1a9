/*
 * Represents a note attached to a wheel, built on the name, quantity and eachAmount fields
 * inherited from PanelItem. It adds an id read from JSON, plus a local selection flag and display
 * name that Gson skips. initListNotes creates the six preset notes from string resources, and
 * isCustomNote tells whether a name lies outside those presets and the torqued prefix.
 * isCustomInternalNote does a similar check against two other resource strings, and copyNote moves
 * a saved note's values onto a preset while keeping the preset's own name.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WheelNote extends PanelItem implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

    @Expose(deserialize = false, serialize = false)
    private String displayName;

    public WheelNote(String name) {
        this.name = name;
    }

    public static List<WheelNote> initListNotes(Context context) {
        List<WheelNote> notes = new ArrayList<>();
        notes.add(new WheelNote(context.getString(R.string.peeling_paint)));
        notes.add(new WheelNote(context.getString(R.string.no_warranty)));
        notes.add(new WheelNote(context.getString(R.string.bent_center)));
        notes.add(new WheelNote(context.getString(R.string.poor_previous_repair)));
        notes.add(new WheelNote(context.getString(R.string.improve_severe_damage)));
        notes.add(new WheelNote(context.getString(R.string.most_noticeable_damage_only)));

        return notes;
    }

    /**
     * Returns false when noteName equals any preset text or starts with the torqued string, and
     * true otherwise. noteName must not be null, because when it matches no preset the last test
     * calls startsWith on it.
     */
    public static boolean isCustomNote(Context context, String noteName) {
        return !TextUtils.equals(context.getString(R.string.peeling_paint), noteName) &&
                !TextUtils.equals(context.getString(R.string.no_warranty), noteName) &&
                !TextUtils.equals(context.getString(R.string.bent_center), noteName) &&
                !TextUtils.equals(context.getString(R.string.poor_previous_repair), noteName) &&
                !TextUtils.equals(context.getString(R.string.improve_severe_damage), noteName) &&
                !TextUtils.equals(context.getString(R.string.most_noticeable_damage_only), noteName) &&
                !noteName.startsWith(context.getString(R.string.torqued));
    }

    /**
     * Unlike isCustomNote, this checks only two strings and has no prefix test, so a null name
     * returns true.
     */
    public static boolean isCustomInternalNote(Context context, String noteName) {
        return !TextUtils.equals(context.getResources().getString(R.string.save_and_return_tire), noteName) &&
                !TextUtils.equals(context.getResources().getString(R.string.trash_tire), noteName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WheelNote)) {
            return false;
        }
        WheelNote note = (WheelNote) obj;

        // Two notes are equal only if both _id and name match, with null matching null. So two
        // unsaved notes that have the same name and no id compare equal.
        if (!TextUtils.equals(get_id(), note.get_id())) {
            return false;
        }

        if (!TextUtils.equals(getName(), note.getName())) {
            return false;
        }

        return true;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDisplayName() {
        if (TextUtils.isEmpty(displayName)) {
            return name;
        } else {
            return displayName;
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Copies quantity, _id and eachAmount from note and marks this note selected. name and
     * displayName are not touched, so this note keeps its own label.
     */
    public void copyNote(WheelNote note) {
        this.quantity = note.getQuantity();
        this.isSelected = true;
        this._id = note.get_id();
        this.eachAmount = note.getEachAmount();
    }
}
