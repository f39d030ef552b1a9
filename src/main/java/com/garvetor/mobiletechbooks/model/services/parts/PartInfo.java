/*
 * A part's details: positions, part number, other names, description and notes. Outside code can
 * only read them through getters. They are set through PartInfoBuilder or restored from a parcel,
 * and there are no Gson annotations. The parcel writes the five fields in declaration order, with
 * other names as a string list.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartInfo implements Parcelable {
	private String positions;
	private String partNumber;
	private List<String> otherNames;
	private String description;
	private String notes;

	/**
	 * Copies each builder field; otherNames is the same list object the builder was given, not a
	 * copy.
	 */
	private PartInfo(PartInfoBuilder builder) {
		this.positions = builder.positions;
		this.partNumber = builder.partNumber;
		this.otherNames = builder.otherNames;
		this.description = builder.description;
		this.notes = builder.notes;
	}

    /**
     * Leaves every field null.
     */
    public PartInfo() {

    }

    /**
     * Order must match writeToParcel; createStringArrayList pairs with writeStringList.
     */
    protected PartInfo(Parcel in) {
        positions = in.readString();
        partNumber = in.readString();
        otherNames = in.createStringArrayList();
        description = in.readString();
        notes = in.readString();
    }

	public String getPositions() {
		return positions;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public List<String> getOtherNames() {
		return otherNames;
	}

	public String getDescription() {
		return description;
	}

	public String getNotes() {
		return notes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(positions);
		dest.writeString(partNumber);
		dest.writeStringList(otherNames);
		dest.writeString(description);
		dest.writeString(notes);
	}

	public static final Creator<PartInfo> CREATOR = new Creator<PartInfo>() {
		@Override
		public PartInfo createFromParcel(Parcel in) {
			return new PartInfo(in);
		}

		@Override
		public PartInfo[] newArray(int size) {
			return new PartInfo[size];
		}
	};

	/**
	 * Each setter returns the builder for chaining, and fields never set stay null. build can be
	 * called more than once; each call returns a new PartInfo holding the builder's current
	 * values.
	 */
	public static class PartInfoBuilder {
		private String positions;
		private String partNumber;
		private List<String> otherNames;
		private String description;
		private String notes;

		public PartInfoBuilder setPositions(String positions) {
			this.positions = positions;
			return this;
		}

		public PartInfoBuilder setPartNumber(String partNumber) {
			this.partNumber = partNumber;
			return this;
		}

		public PartInfoBuilder setOtherNames(List<String> otherNames) {
			this.otherNames = otherNames;
			return this;
		}

		public PartInfoBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public PartInfoBuilder setNotes(String notes) {
			this.notes = notes;
			return this;
		}

		public PartInfo build() {
			return new PartInfo(this);
		}
	}
}
