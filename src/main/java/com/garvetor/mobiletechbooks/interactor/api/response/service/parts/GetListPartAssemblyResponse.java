/*
 * Wraps a list of part assemblies, with warnings and a VIN error text, under a "data" object that
 * Gson fills and that can also be passed through an Android Parcel. The outer response parcels
 * only its Data. Data writes and reads its three fields in one fixed order, and both sides must
 * stay in step.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssembly;

import java.util.List;

public class GetListPartAssemblyResponse extends BaseResponse implements Parcelable {
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Returns null when the JSON had no "data" object.
     */
    public Data getData() {
        return data;
    }

    public GetListPartAssemblyResponse() {
    }

    protected GetListPartAssemblyResponse(Parcel in) {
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

    public static final Creator<GetListPartAssemblyResponse> CREATOR = new Creator<GetListPartAssemblyResponse>() {
        @Override
        public GetListPartAssemblyResponse createFromParcel(Parcel in) {
            return new GetListPartAssemblyResponse(in);
        }

        @Override
        public GetListPartAssemblyResponse[] newArray(int size) {
            return new GetListPartAssemblyResponse[size];
        }
    };

    public static class Data implements Parcelable {
        @SerializedName("assemblies")
        @Expose
        private List<PartAssembly> assemblies;
        private String vinError;
        @Expose
        @SerializedName("warnings")
        private List<String> warnings;

        public List<PartAssembly> getAssemblies() {
            return assemblies;
        }

        public Data() {
        }

        protected Data(Parcel in) {
            // Reads in the same order that writeToParcel writes: warnings, then assemblies, then
            // vinError. Changing either side alone shifts every later value. Lists written as null
            // come back as null.
            warnings = in.createStringArrayList();
            assemblies = in.createTypedArrayList(PartAssembly.CREATOR);
            vinError = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(warnings);
            dest.writeTypedList(assemblies);
            dest.writeString(vinError);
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
