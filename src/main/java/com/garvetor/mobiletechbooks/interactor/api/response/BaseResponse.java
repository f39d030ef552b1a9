/*
 * Shared envelope for API replies: Gson fills the four fields from JSON keys, and subclasses add
 * their own payload next to them. The object can also cross Android component boundaries as a
 * Parcelable. Only success and message are written to the Parcel, so session and err are null
 * after a round trip.
 */
package com.garvetor.mobiletechbooks.interactor.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Session;

public class BaseResponse implements Parcelable{
    @SerializedName("success")
    @Expose
    public boolean success;

    @SerializedName("message")
    @Expose
    public String message;


    @SerializedName("session")
    @Expose
    private Session session;

    @SerializedName("err")
    @Expose
    private String err;

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        // Read order must match writeToParcel: first the byte, then the string.
        success = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    public Session getSession() {
        // A missing session is replaced once by an empty Session and kept, so later calls return
        // that same instance.
        if (session == null)
            session = new Session();

        return session;
    }

    public String getErr() {
        return err;
    }
}
