/*
 * Parcelable pair of a label and an identifier, filled by Gson and passed between components. It
 * has no public constructor, so instances come only from JSON or from CREATOR.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of an OEM part category: the label shown and the identifier the part list is
 * asked for.
 */
public class PartSubCategory implements Parcelable {
	@Expose
	@SerializedName("label")
	private String label;

	@Expose
	@SerializedName("identifier")
	private String identifier;

	/**
	 * Must read label and then identifier, the order writeToParcel writes them. Swapping one side
	 * alone swaps the two values.
	 */
	protected PartSubCategory(Parcel in) {
		label = in.readString();
		identifier = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		dest.writeString(identifier);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PartSubCategory> CREATOR = new Creator<PartSubCategory>() {
		@Override
		public PartSubCategory createFromParcel(Parcel in) {
			return new PartSubCategory(in);
		}

		@Override
		public PartSubCategory[] newArray(int size) {
			return new PartSubCategory[size];
		}
	};

	public String getLabel() {
		return label;
	}

	public String getIdentifier() {
		return identifier;
	}
}
