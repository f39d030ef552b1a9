/*
 * An offer that ties a token to a seller and a product, read by Gson. It also has an isFooter flag
 * that can only be set through a constructor or a parcel. The getters create an empty seller or
 * product when none is present, so callers never see null for either.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartOffer implements Parcelable {
	@Expose
	@SerializedName("token")
	private String token;

	@Expose
	@SerializedName("seller")
	private PartSeller seller;

	@Expose
	@SerializedName("product")
	private PartProduct product;

	/**
	 * Not exposed to Gson; only the boolean constructor or unparcelling sets it.
	 */
	private boolean isFooter;

	protected PartOffer(Parcel in) {
		token = in.readString();
		seller = in.readParcelable(PartSeller.class.getClassLoader());
		product = in.readParcelable(PartProduct.class.getClassLoader());
		// 0 means true, matching the isFooter ? 0 : 1 in writeToParcel.
		isFooter = in.readInt() == 0;
	}

	/**
	 * Sets only the flag; token, seller and product stay null until set or first read.
	 */
	public PartOffer(boolean isFooter) {
		this.isFooter = isFooter;
	}

    public PartOffer() {
    }

    public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public PartSeller getSeller() {
		// Creates and stores an empty seller on first read; getProduct follows the same pattern.
		if(seller == null){
			seller = new PartSeller();
		}
		return seller;
	}

	public void setSeller(PartSeller seller) {
		this.seller = seller;
	}

	public PartProduct getProduct() {
		if(product == null){
			product = new PartProduct();
		}
		return product;
	}

	public void setProduct(PartProduct product) {
		this.product = product;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(token);
		dest.writeParcelable(seller, flags);
		dest.writeParcelable(product, flags);
		dest.writeInt(isFooter ? 0 : 1);
	}

	public boolean isFooter() {
		return isFooter;
	}

	public static final Creator<PartOffer> CREATOR = new Creator<PartOffer>() {
		@Override
		public PartOffer createFromParcel(Parcel in) {
			return new PartOffer(in);
		}

		@Override
		public PartOffer[] newArray(int size) {
			return new PartOffer[size];
		}
	};
}
