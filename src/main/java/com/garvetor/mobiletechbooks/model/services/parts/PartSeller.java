/*
 * Describes a seller of parts by its name, identifier and support phone. It is read from JSON by
 * Gson and written to and read from Android Parcels.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartSeller implements Parcelable {

    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("identifier")
    private String identifier;
    @Expose @SerializedName("support_phone")
    private String support_phone;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public PartSeller() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: name, identifier, then
     * support_phone. All three are strings, so a mismatch in order would not fail but would
     * silently swap values.
     */
    protected PartSeller(Parcel in) {
        name = in.readString();
        identifier = in.readString();
        support_phone = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSupport_phone() {
        return support_phone;
    }

    public void setSupport_phone(String support_phone) {
        this.support_phone = support_phone;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(identifier);
        dest.writeString(support_phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds sellers through the protected Parcel constructor.
     */
    public static final Creator<PartSeller> CREATOR = new Creator<PartSeller>() {
        @Override
        public PartSeller createFromParcel(Parcel in) {
            return new PartSeller(in);
        }

        @Override
        public PartSeller[] newArray(int size) {
            return new PartSeller[size];
        }
    };
}
