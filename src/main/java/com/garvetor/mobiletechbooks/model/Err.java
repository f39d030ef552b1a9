/*
 * Carries a single error message that Gson fills from the "message" key and that can be passed
 * between Android components as a Parcelable.
 */
package com.garvetor.mobiletechbooks.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Err implements Parcelable {

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Reads back the one string in the order writeToParcel wrote it, so adding a field means
     * changing both methods in the same order.
     */
    protected Err(Parcel in) {
        message = in.readString();
    }

    public static final Creator<Err> CREATOR = new Creator<Err>() {
        @Override
        public Err createFromParcel(Parcel in) {
            return new Err(in);
        }

        @Override
        public Err[] newArray(int size) {
            return new Err[size];
        }
    };

    public Err(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
