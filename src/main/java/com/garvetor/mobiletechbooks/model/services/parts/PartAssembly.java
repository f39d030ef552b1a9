/*
 * Holds one assembly diagram, made of an image and the products shown on it. Gson fills it from
 * the "image" and "products" keys, and it moves between Android components as a Parcelable. Image
 * and products are written in that order and read back in the same order.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartAssembly implements Parcelable {
	@Expose
	@SerializedName("image")
	private PartImage image;

	@Expose
	@SerializedName("products")
	private List<PartAssemblyProduct> products;

    public PartAssembly() {

    }

	/**
	 * The read order must match writeToParcel. Products come back through
	 * PartAssemblyProduct.CREATOR, pairing with writeTypedList, and a null list written as null is
	 * read back as null.
	 */
	protected PartAssembly(Parcel in) {
		image = in.readParcelable(PartImage.class.getClassLoader());
		products = in.createTypedArrayList(PartAssemblyProduct.CREATOR);
	}

	public PartImage getImage() {
		return image;
	}

	public void setImage(PartImage image) {
		this.image = image;
	}

	public List<PartAssemblyProduct> getProducts() {
		return products;
	}

	public void setProducts(List<PartAssemblyProduct> products) {
		this.products = products;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(image, flags);
		dest.writeTypedList(products);
	}

	public static final Creator<PartAssembly> CREATOR = new Creator<PartAssembly>() {
		@Override
		public PartAssembly createFromParcel(Parcel in) {
			return new PartAssembly(in);
		}

		@Override
		public PartAssembly[] newArray(int size) {
			return new PartAssembly[size];
		}
	};
}
