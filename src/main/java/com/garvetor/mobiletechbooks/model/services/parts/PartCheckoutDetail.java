/*
 * Carries the result of a parts checkout: a status code and message, the seller, the buyer's
 * email, the order total and number, and the ordered items. Gson maps the snake_case JSON keys
 * onto identically named fields, which camelCase accessors expose. The parcel writes these seven
 * values in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PartCheckoutDetail implements Parcelable {
	@Expose
	@SerializedName("status_code")
	private int status_code;

	@Expose
	@SerializedName("status_message")
	private String status_message;

	@Expose
	@SerializedName("seller")
	private PartSeller seller;

	@Expose
	@SerializedName("buyer_email")
	private String buyer_email;

	@Expose
	@SerializedName("order_total")
	private double order_total;

	@Expose
	@SerializedName("order_number")
	private String order_number;

	@Expose
	@SerializedName("order_items")
	private List<PartOrderItem> order_items;

    public PartCheckoutDetail() {}

	/**
	 * Each read must line up with the write of the same type and position in writeToParcel;
	 * reordering one side alone shifts every later value.
	 */
	protected PartCheckoutDetail(Parcel in) {
		status_code = in.readInt();
		status_message = in.readString();
		seller = in.readParcelable(PartSeller.class.getClassLoader());
		buyer_email = in.readString();
		order_total = in.readDouble();
		order_number = in.readString();
		// Uses PartOrderItem.CREATOR to pair with writeTypedList.
		order_items = in.createTypedArrayList(PartOrderItem.CREATOR);
	}

	public int getStatusCode() {
		return status_code;
	}

	public void setStatusCode(int code) {
		this.status_code = code;
	}

	public String getStatusMessage() {
		return status_message;
	}

	public void setStatusMessage(String message) {
		this.status_message = message;
	}

	public PartSeller getSeller() {
		return seller;
	}

	public void setSeller(PartSeller seller) {
		this.seller = seller;
	}

	public String getBuyerEmail() {
		return buyer_email;
	}

	public void setBuyerEmail(String email) {
		this.buyer_email = email;
	}

	public double getOrderTotal() {
		return order_total;
	}

	public void setOrderTotal(double total) {
		this.order_total = total;
	}

	public String getOrderNumber() {
		return order_number;
	}

	public void setOrderNumber(String number) {
		this.order_number = number;
	}

	public List<PartOrderItem> getOrderItems() {
		// Stores an empty list on first read when the JSON or parcel gave none, so callers can
		// iterate without a null check.
		if(order_items == null){
			order_items = new ArrayList<PartOrderItem>();
		}
		return order_items;
	}

	public void setOrderItems(List<PartOrderItem> items) {
		this.order_items = items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status_code);
		dest.writeString(status_message);
		dest.writeParcelable(seller, flags);
		dest.writeString(buyer_email);
		dest.writeDouble(order_total);
		dest.writeString(order_number);
		dest.writeTypedList(order_items);
	}

	public static final Creator<PartCheckoutDetail> CREATOR = new Creator<PartCheckoutDetail>() {
		@Override
		public PartCheckoutDetail createFromParcel(Parcel in) {
			return new PartCheckoutDetail(in);
		}

		@Override
		public PartCheckoutDetail[] newArray(int size) {
			return new PartCheckoutDetail[size];
		}
	};
}
