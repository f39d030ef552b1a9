/*
 * Describes one parts category: a label, an image and its subcategories, read by Gson, plus two
 * flags held only on the client. It is parcelled in the order isOEMPart, label, image,
 * subcategories. Equality looks only at label, image and subcategories.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PartCategory implements Parcelable {
	@Expose(serialize = false, deserialize = false)
	private boolean isOEMPart;

	@Expose
	@SerializedName("label")
	private String label;

	@Expose
	@SerializedName("image")
	private PartImage image;

	@Expose
	@SerializedName("subcategories")
	private List<PartSubCategory> subcategories;
	
	@Expose(serialize = false, deserialize = false)
	private boolean isCustomButton=false;

	protected PartCategory(Parcel in) {
		// 0 means true, paired with the isOEMPart ? 0 : 1 in writeToParcel.
		isOEMPart = in.readInt() == 0;
		label = in.readString();
		image = in.readParcelable(PartImage.class.getClassLoader());
		// Starts from a new empty list that readList fills, using PartSubCategory's class loader
		// to rebuild the elements.
		subcategories = new ArrayList<>();
		in.readList(subcategories, PartSubCategory.class.getClassLoader());
	}
	
	/**
	 * Sets only the label; image and subcategories stay null until set.
	 */
	public PartCategory(String label) {
		super();
		this.label = label;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// isCustomButton is not written, so a copy read back from the parcel has it false.
		dest.writeInt(isOEMPart ? 0 : 1);
		dest.writeString(label);
		dest.writeParcelable(image, flags);
		dest.writeList(subcategories);
	}

	public boolean isCustomButton() {
		return isCustomButton;
	}

	public void setCustomButton(boolean customButton) {
		isCustomButton = customButton;
	}

	/**
	 * Two categories that differ only in isOEMPart or isCustomButton are equal. Subcategories are
	 * compared element by element, in order, through each element's equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PartCategory that = (PartCategory) o;
		if (!Objects.equals(label, that.label)) return false;
		if (!Objects.equals(image, that.image)) return false;
		return Objects.equals(subcategories, that.subcategories);
	}

	public static final Creator<PartCategory> CREATOR = new Creator<PartCategory>() {
		@Override
		public PartCategory createFromParcel(Parcel in) {
			return new PartCategory(in);
		}

		@Override
		public PartCategory[] newArray(int size) {
			return new PartCategory[size];
		}
	};

	public boolean isOEMPart() {
		return isOEMPart;
	}

	public void setOEMPart(boolean OEMPart) {
		isOEMPart = OEMPart;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public PartImage getImage() {
		return image;
	}

	public void setImage(PartImage image) {
		this.image = image;
	}

	public List<PartSubCategory> getSubcategories() {
		return subcategories;
	}

	public void setSubcategories(List<PartSubCategory> subcategories) {
		this.subcategories = subcategories;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
