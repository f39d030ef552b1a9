/*
 * Pairs a product with the callout number that ties it to an assembly diagram. It also carries a
 * selection flag that exists only on the client: the flag is not in the JSON, but it does travel
 * through the parcel after product and callout id.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartAssemblyProduct implements Parcelable {
	@Expose
	@SerializedName("product")
	private PartProduct product;

	@Expose
	@SerializedName("callout_id")
	private int callOutId;

	private boolean isSelected;

	protected PartAssemblyProduct(Parcel in) {
		product = in.readParcelable(PartProduct.class.getClassLoader());
		callOutId = in.readInt();
		// 0 means true, matching the isSelected ? 0 : 1 in writeToParcel. Both sides must change
		// together or the flag flips on every round trip.
		isSelected = in.readInt() == 0;
	}

	public PartProduct getProduct() {
		// Creates and stores an empty product on first read, so callers never get null.
		if(product == null){
			product = new PartProduct();
		}
		return product;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setProduct(PartProduct product) {
		this.product = product;
	}

	public int getCallOutId() {
		return callOutId;
	}

	public void setCallOutId(int callOutId) {
		this.callOutId = callOutId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(product, flags);
		dest.writeInt(callOutId);
		dest.writeInt(isSelected ? 0 : 1);
	}

	public static final Creator<PartAssemblyProduct> CREATOR = new Creator<PartAssemblyProduct>() {
		@Override
		public PartAssemblyProduct createFromParcel(Parcel in) {
			return new PartAssemblyProduct(in);
		}

		@Override
		public PartAssemblyProduct[] newArray(int size) {
			return new PartAssemblyProduct[size];
		}
	};
}
