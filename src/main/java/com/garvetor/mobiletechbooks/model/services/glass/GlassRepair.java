/*
 * Describes one repair on a glass panel: where the damage is, what kind it is, the resin used, any
 * notes, and a price. Gson reads and writes it under the JSON keys given on each field. The nested
 * enum lists the string codes for damage types.
 */
package com.garvetor.mobiletechbooks.model.services.glass;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Note;

import java.io.Serializable;
import java.util.List;

public class GlassRepair implements Serializable {
    /**
     * Stored in JSON under "placement" even though the field is named quadrantNumber.
     */
    @SerializedName("placement")
    @Expose
    private int quadrantNumber;
    /**
     * Held as a plain string rather than as DamageType. Nothing here checks that the value matches
     * one of the enum codes.
     */
    @SerializedName("damageType")
    @Expose
    @Nullable
    private String damageType;
    @SerializedName("resin")
    @Expose
    @Nullable
    private GlassResin glassResin;
    @SerializedName("notes")
    @Expose
    @Nullable
    private List<Note> notes;
    @SerializedName("amount")
    @Expose
    private double amount;

    public int getQuadrantNumber() {
        return quadrantNumber;
    }

    public void setQuadrantNumber(int quadrantNumber) {
        this.quadrantNumber = quadrantNumber;
    }

    public String getDamageType() {
        return damageType;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public GlassResin getGlassResin() {
        return glassResin;
    }

    public void setGlassResin(GlassResin glassResin) {
        this.glassResin = glassResin;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Each constant maps to a lowercase code, and that code can differ from the constant name. For
     * example, HALF_MOON's code is "halfmoon", with no underscore.
     */
    public enum DamageType {
        BULLSEYE("bullseye"),
        COMBO("combo"),
        CRACK("crack"),
        HALF_MOON("halfmoon"),
        STAR("star"),
        PIT("pit");

        private String code;

        DamageType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
