/*
 * Carries one ordered line item with a part number, product name and quantity. It is read from
 * JSON by Gson under snake_case keys and written to and read from Android Parcels.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartOrderItem implements Parcelable {

    @Expose @SerializedName("mpn")
    private String mpn;
    @Expose @SerializedName("product_name")
    private String product_name;
    @Expose @SerializedName("quantity")
    private int quantity;

    /**
     * Leaves both strings null and quantity at 0 until the setters fill them.
     */
    public PartOrderItem() {

    }

    /**
     * Reads fields in the order writeToParcel writes them: mpn, then product_name, then quantity.
     * A change to either side must be made on the other as well.
     */
    protected PartOrderItem(Parcel in) {
        mpn = in.readString();
        product_name = in.readString();
        quantity = in.readInt();
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mpn);
        dest.writeString(product_name);
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items through the protected Parcel constructor.
     */
    public static final Creator<PartOrderItem> CREATOR = new Creator<PartOrderItem>() {
        @Override
        public PartOrderItem createFromParcel(Parcel in) {
            return new PartOrderItem(in);
        }

        @Override
        public PartOrderItem[] newArray(int size) {
            return new PartOrderItem[size];
        }
    };
}
