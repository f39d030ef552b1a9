/*
 * Holds an image URL and its notes, filled by Gson from "url" and "notes". It is parcelled as two
 * strings in that order and compared by value.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartImage implements Parcelable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("notes")
    private String notes;

    public PartImage() {
    }

    /**
     * Reads url before notes, the same order writeToParcel uses.
     */
    protected PartImage(Parcel in) {
        url = in.readString();
        notes = in.readString();
    }

    /**
     * Compares both fields with null handling. For example, two images that both have a null url
     * and the same notes are equal, while a null url and a non-null url are not.
     * PartCategory.equals depends on this comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartImage image = (PartImage) o;

        if (url != null ? !url.equals(image.url) : image.url != null) return false;
        return notes != null ? notes.equals(image.notes) : image.notes == null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(notes);
    }

    public static final Creator<PartImage> CREATOR = new Creator<PartImage>() {
        @Override
        public PartImage createFromParcel(Parcel in) {
            return new PartImage(in);
        }

        @Override
        public PartImage[] newArray(int size) {
            return new PartImage[size];
        }
    };
}
