/*
 * Defines a selectable note with a name (from BaseEntity), an in-memory ItemType and a serialized
 * type string. It also builds default note lists from string resources for the hail, detail,
 * paint, PPF, interior, glass and PDR screens. Each list ends with a CUSTOM entry, and every
 * INCREASING entry is formatted with a starting number of 0. The paint, PPF, interior, glass and
 * PDR builders store their new list in the shared static DEFAULT_NOTE before returning it, so each
 * call replaces that field. getItemType falls back to the type string when no ItemType is set, and
 * mapCache and mapData copy state from another Note.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapperCache;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;

import java.util.ArrayList;
import java.util.List;

public class Note extends BaseEntity implements IMapperCache<Note> {

    /**
     * Shared by the paint, PPF, interior, glass and PDR builders; it holds whichever list was
     * built last, which is the same object that call returned.
     */
    @Expose(deserialize = false, serialize = false)
    private static List<Note> DEFAULT_NOTE;
    /**
     * Its Expose settings keep it out of Gson, so deserialized notes start with it null and rely
     * on the type string instead.
     */
    @Expose(deserialize = false, serialize = false)
    private ItemType itemType;

    /**
     * Serialized type; getItemypeByString matches it against the NoteType strings default, custom
     * and incremental.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Creates a fixed note of type NORMAL.
     */
    public Note(String name) {
        super(name);
        itemType = ItemType.NORMAL;
    }

    public Note(String name, ItemType customType) {
        super(name);
        itemType = customType;
    }

    /**
     * Returns a new list of eleven fixed hail notes followed by an empty CUSTOM note, twelve
     * entries in all; unlike the paint and later builders, it leaves DEFAULT_NOTE untouched.
     */
    public static List<Note> getHailNoteDefault(Context context) {
        List<Note> ret = new ArrayList<>();
        ret.add(new Note(context.getString(R.string.hail_note1)));
        ret.add(new Note(context.getString(R.string.hail_note2)));
        ret.add(new Note(context.getString(R.string.hail_note3)));
        ret.add(new Note(context.getString(R.string.hail_note4)));
        ret.add(new Note(context.getString(R.string.hail_note5)));
        ret.add(new Note(context.getString(R.string.hail_note6)));
        ret.add(new Note(context.getString(R.string.hail_note7)));
        ret.add(new Note(context.getString(R.string.hail_note8)));
        ret.add(new Note(context.getString(R.string.hail_note9)));
        ret.add(new Note(context.getString(R.string.hail_note10)));
        ret.add(new Note(context.getString(R.string.hail_note11)));
        ret.add(new Note("", ItemType.CUSTOM));
        return ret;
    }

    public static List<Note> getDetailNoteListDefault(@NonNull Context context) {
        List<Note> ret = new ArrayList<>();
        ret.add(new Note(context.getString(R.string.excessive_scratching)));
        ret.add(new Note(context.getString(R.string.oxidized_paint)));
        ret.add(new Note(context.getString(R.string.paint_has_water_spots)));
        ret.add(new Note(context.getString(R.string.improve_severe_swirl_marks)));
        ret.add(new Note(context.getString(R.string.wet_sanding_required)));
        ret.add(new Note(context.getString(R.string.poor_paint_condition)));
        ret.add(new Note(context.getString(R.string.scratches_may_be_beyond_repair)));
        // The stage format is filled with 0 and the entry is tagged INCREASING; this list is also
        // local and does not touch DEFAULT_NOTE.
        ret.add(new Note(context.getString(R.string.stage_paint_correction_format, 0), ItemType.INCREASING));
        ret.add(new Note("", ItemType.CUSTOM));
        return ret;
    }

    public static List<Note> initListPaintNote(Context context) {
        DEFAULT_NOTE = new ArrayList<>();
        DEFAULT_NOTE.add(new Note(context.getString(R.string.poor_previous_paint_work)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.improve_severe_scratches_repaint)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.paint_recommended)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.extensive_bug_damage)));
        DEFAULT_NOTE.add(new Note("", ItemType.CUSTOM));
        return DEFAULT_NOTE;
    }

    public static List<Note> getPpfPanelListNotesDefault(Context context) {
        DEFAULT_NOTE = new ArrayList<>();
        DEFAULT_NOTE.add(new Note(context.getString(R.string.wrap_edges_where_possible)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.previous_paint_damage)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.remove_old_film)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.poor_paint_condition)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.poor_previous_pdr)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.inch_partial_format, 0), ItemType.INCREASING));
        // Unlike the paint, glass and PDR lists, this custom entry also gets the "custom" type
        // string, so getItemType can still yield CUSTOM from the string when itemType is null, as
        // after Gson deserialization.
        Note noteCustom = new Note("", ItemType.CUSTOM);
        noteCustom.setType(NoteType.CUSTOM.getType());
        DEFAULT_NOTE.add(noteCustom);
        return DEFAULT_NOTE;
    }

    public static List<Note> getInteriorPanelListNotesDefault(Context context) {
        DEFAULT_NOTE = new ArrayList<>();
        DEFAULT_NOTE.add(new Note(context.getString(R.string.poor_previous_repair_full)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.improve_severe_damage)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.most_noticeable_damage_only)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.replacement_recommended)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.protect_accent_stitching_or_piping)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.protect_second_color_or_alcantara_insert)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.repair_damage_to_perforated_leather)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.clean_both_front_seats_and_wheel)));
        // This custom entry starts with the custom_note string as its name instead of an empty
        // one.
        Note noteCustom = new Note(context.getString(R.string.custom_note), ItemType.CUSTOM);

        noteCustom.setType(NoteType.CUSTOM.getType());
        DEFAULT_NOTE.add(noteCustom);
        return DEFAULT_NOTE;
    }

    public static List<Note> initListGlassNote(Context context) {
        DEFAULT_NOTE = new ArrayList<>();
        DEFAULT_NOTE.add(new Note(context.getString(R.string.note_1)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.note_2)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.note_3_format, 0), ItemType.INCREASING));
        DEFAULT_NOTE.add(new Note("", ItemType.CUSTOM));
        return DEFAULT_NOTE;
    }

    public static List<Note> initListPdrNote(Context context) {
        DEFAULT_NOTE = new ArrayList<>();
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_1)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_2)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_3)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_4)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_5)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_6)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_7)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_8)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_9)));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_10)));
        // This list holds two INCREASING entries, both formatted with 0, for thirteen entries in
        // all, ending with the CUSTOM one.
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_11, 0), ItemType.INCREASING));
        DEFAULT_NOTE.add(new Note(context.getString(R.string.pdr_note_12, 0), ItemType.INCREASING));
        DEFAULT_NOTE.add(new Note("", ItemType.CUSTOM));
        return DEFAULT_NOTE;
    }

    /**
     * Returns true when the hint matches none of the four fixed notes built by initListPaintNote.
     * TextUtils.equals is null-safe, so a null hint counts as custom. Keep the checked strings in
     * step with that list.
     */
    public static boolean isCustomPaintNote(Context context, String noteHint) {
        return !TextUtils.equals(noteHint, context.getString(R.string.poor_previous_paint_work))
                && !TextUtils.equals(noteHint, context.getString(R.string.improve_severe_scratches_repaint))
                && !TextUtils.equals(noteHint, context.getString(R.string.paint_recommended))
                && !TextUtils.equals(noteHint, context.getString(R.string.extensive_bug_damage));
    }

    @Override
    public void mapCache(@NonNull Note cache) {
        setItemType(cache.itemType);
        setActive(cache.isActive());
        setSelected(cache.isActive());
        setCustom(cache.isCustom());
        setName(cache.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj)
            return false;

        if (!(obj instanceof Note))
            return false;
        return TextUtils.equals(getName(), ((Note) obj).getName());
    }

    /**
     * When itemType is unset but the type string is present, derives the type from the string
     * without storing it, and returns null when both are null; e.g. a deserialized note with type
     * "Incremental" yields INCREASING.
     */
    public ItemType getItemType() {
        if (null == itemType && null != type)
            return getItemypeByString(type);
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * Copies only the name, unlike mapCache, which also copies type and flags.
     */
    public void mapData(Note data) {
        setName(data.getName());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Matches case-insensitively: "custom" gives CUSTOM, "incremental" gives INCREASING, and
     * anything else, including null or "default", gives NORMAL.
     */
    public ItemType getItemypeByString(String type) {
        if (NoteType.CUSTOM.getType().equalsIgnoreCase(type)) {
            return ItemType.CUSTOM;
        } else if (NoteType.INCREMENTAL.getType().equalsIgnoreCase(type)) {
            return ItemType.INCREASING;
        } else {
            return ItemType.NORMAL;
        }
    }

    /**
     * Inverse of getItemypeByString: CUSTOM and INCREASING map to their strings, and every other
     * value, null included, maps to "default".
     */
    public String getTypeByItemType(ItemType type) {
        if (ItemType.CUSTOM == type) {
            return NoteType.CUSTOM.getType();
        } else if (ItemType.INCREASING == type) {
            return NoteType.INCREMENTAL.getType();
        } else {
            return NoteType.DEFAULT.getType();
        }
    }

    /**
     * Strings used in the serialized type field.
     */
    public enum NoteType {
        DEFAULT("default"), CUSTOM("custom"), INCREMENTAL("incremental");

        private String type;

        NoteType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
