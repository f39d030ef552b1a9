/*
 * Holds one image of a part offer, read from JSON through the Gson annotations and written to and
 * read from Android Parcels. Each image has a list of Size entries, and each Size holds one URL.
 * Parceling writes the size list and then the notes string, and the Parcel constructor reads them
 * back in that same order.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartOfferImage implements Parcelable {
    @Expose @SerializedName("sizes")
    private List<Size> sizes;
    @Expose @SerializedName("notes")
    private String notes;

    private PartOfferImage(Parcel in) {
        // The read order must match writeToParcel, with the typed list first and notes second, or
        // the parcel is misread. If a null list was written, createTypedArrayList returns null
        // here.
        sizes = in.createTypedArrayList(Size.CREATOR);
        notes = in.readString();
    }

    public static final Creator<PartOfferImage> CREATOR = new Creator<PartOfferImage>() {
        @Override
        public PartOfferImage createFromParcel(Parcel in) {
            return new PartOfferImage(in);
        }

        @Override
        public PartOfferImage[] newArray(int size) {
            return new PartOfferImage[size];
        }
    };

    public List<Size> getSizes() {
        return sizes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sizes);
        dest.writeString(notes);
    }

    /**
     * Parcels only its url string, which matches the single read in its private constructor.
     */
    public static class Size implements  Parcelable{
        @Expose @SerializedName("url")
        private String url;

        private Size(Parcel in) {
            url = in.readString();
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Size> CREATOR = new Creator<Size>() {
            @Override
            public Size createFromParcel(Parcel in) {
                return new Size(in);
            }

            @Override
            public Size[] newArray(int size) {
                return new Size[size];
            }
        };
    }
}
