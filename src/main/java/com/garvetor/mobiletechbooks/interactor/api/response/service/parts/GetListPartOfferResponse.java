/*
 * Wraps a list of part offers, with warnings and a VIN error text, under a "data" object that Gson
 * fills and that can also be passed through an Android Parcel. getData never returns null, because
 * it builds an empty Data on demand. The outer response parcels only its Data, and Data writes and
 * reads its three fields in one fixed order that both sides must keep.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;

import java.util.List;

public class GetListPartOfferResponse extends BaseResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Creates and stores an empty Data when "data" was absent, so the result is never null, though
     * getOffers on that empty Data returns null.
     */
    public Data getData() {
        if (data == null)
            data = new Data();

        return data;
    }

    public GetListPartOfferResponse() {
    }

    protected GetListPartOfferResponse(Parcel in) {
        // Data's own class loader is passed so the parcel can locate the Data class when
        // unmarshalling.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data goes into the parcel here.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetListPartOfferResponse> CREATOR = new Creator<GetListPartOfferResponse>() {
        @Override
        public GetListPartOfferResponse createFromParcel(Parcel in) {
            return new GetListPartOfferResponse(in);
        }

        @Override
        public GetListPartOfferResponse[] newArray(int size) {
            return new GetListPartOfferResponse[size];
        }
    };

    public static class Data implements Parcelable {
        @SerializedName("offers")
        @Expose
        private List<PartOffer> offers;
        private String vinError;
        @Expose
        @SerializedName("warnings")
        private List<String> warnings;

        public List<PartOffer> getOffers() {
            return offers;
        }

        public Data() {
        }

        protected Data(Parcel in) {
            // Reads in the same order that writeToParcel writes: vinError, then warnings, then
            // offers. Changing either side alone shifts every later value. Lists written as null
            // come back as null.
            vinError = in.readString();
            warnings = in.createStringArrayList();
            offers = in.createTypedArrayList(PartOffer.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vinError);
            dest.writeStringList(warnings);
            dest.writeTypedList(offers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
