/*
 * Records the resin details of a repair as six optional strings: resin, tint, lot number,
 * expiration date, NAGS id and OEM part number. isEmptyData tells whether any of them is filled.
 * getListNotes turns the filled ones into a single comma-separated line for display. Each field is
 * stored under its own JSON key.
 */
package com.garvetor.mobiletechbooks.model.services.glass;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlassResin implements Serializable {
    @SerializedName("resin")
    @Expose
    private String resin;
    @SerializedName("resinTint")
    @Expose
    private String resinTint;
    @SerializedName("lotNumber")
    @Expose
    private String lotNumber;
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    /**
     * The JSON key is "nagsID", spelled differently from the field name.
     */
    @SerializedName("nagsID")
    @Expose
    private String nagsId;
    @SerializedName("oemPartNumber")
    @Expose
    private String oemPartNumber;

    public String getResin() {
        return resin;
    }

    public void setResin(String resin) {
        this.resin = resin;
    }

    public String getResinTint() {
        return resinTint;
    }

    public void setResinTint(String resinTint) {
        this.resinTint = resinTint;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getNagsId() {
        return nagsId;
    }

    public void setNagsId(String nagsId) {
        this.nagsId = nagsId;
    }

    public String getOemPartNumber() {
        return oemPartNumber;
    }

    public void setOemPartNumber(String oemPartNumber) {
        this.oemPartNumber = oemPartNumber;
    }

    /**
     * Returns true only when all six fields are null or "". In that case getListNotes returns "".
     * A single non-empty field, such as a lot number alone, makes the result false.
     */
    public boolean isEmptyData() {
        return TextUtils.isEmpty(this.getResin())
                && TextUtils.isEmpty(this.getResinTint())
                && TextUtils.isEmpty(this.getLotNumber())
                && TextUtils.isEmpty(this.getExpirationDate())
                && TextUtils.isEmpty(this.getNagsId())
                && TextUtils.isEmpty(this.getOemPartNumber());
    }

    /**
     * Joins the non-empty fields with ", " in this fixed order: resin, tint, lot, expiration, NAGS
     * id, OEM part. For example, resin "A" and lot "L1" give "A, L1", and tint "T" alone gives
     * "T". With every field empty the result is "".
     */
    public String getListNotes() {
        // Fields are read directly rather than through the getters. The result therefore depends
        // only on the stored values.
        StringBuilder detail = new StringBuilder();

        if (!TextUtils.isEmpty(resin)) {
            detail.append(resin);
        }

        if (!TextUtils.isEmpty(resinTint)) {
            // A separator is added only if something was already appended. That way a leading ", "
            // never appears when the earlier fields are empty. For example, with resin empty and
            // tint "T", the builder is empty, so the result starts with "T".
            detail.append(detail.length() > 0 ? ", " : "").append(resinTint);
        }

        if (!TextUtils.isEmpty(lotNumber)) {
            detail.append(detail.length() > 0 ? ", " : "").append(lotNumber);
        }

        if (!TextUtils.isEmpty(expirationDate)) {
            detail.append(detail.length() > 0 ? ", " : "").append(expirationDate);
        }

        if (!TextUtils.isEmpty(nagsId)) {
            detail.append(detail.length() > 0 ? ", " : "").append(nagsId);
        }

        if (!TextUtils.isEmpty(oemPartNumber)) {
            detail.append(detail.length() > 0 ? ", " : "").append(oemPartNumber);
        }

        // The result is never null, even when every field is null, because the builder starts
        // empty and only non-empty values are appended.
        return detail.toString();
    }
}
