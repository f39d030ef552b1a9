/*
 * Holds one part from the parts JSON and carries it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order,
 * and CREATOR rebuilds each instance through that constructor. Gson fills every field except
 * selected, whose @Expose switches off both directions.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A part as the parts search and offers return it: name, SKU, list (MSRP) and selling price,
 * where it fits, other names and notes, its brand, stock and pickup notices and its pictures.
 * selected is local state of the search list and never read from or written to JSON.
 */
public class PartProduct implements Parcelable {
	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("sku")
	private String sku;

	@Expose
	@SerializedName("msrp")
	private double msrp;

	@Expose
	@SerializedName("price")
	private double price;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("positions")
	private String positions;

	@Expose
	@SerializedName("other_names")
	private List<String> otherNames;

	@Expose
	@SerializedName("notes")
	private String notes;

	@Expose
	@SerializedName("brand")
	private String brand;

	@Expose
	@SerializedName("discontinued")
	private boolean discontinued;

	@Expose
	@SerializedName("local_pickup_only")
	private boolean localPickupOnly;

	/**
	 * A primitive double, so 0.0 when the key is absent.
	 */
	@Expose
	@SerializedName("core_charge")
	private double coreCharge;

	@Expose
	@SerializedName("in_stock")
	private boolean inStock;

	@Expose
	@SerializedName("notice")
	private boolean notice;

	@Expose
	@SerializedName("images")
	private List<PartOfferImage> images;

	/**
	 * Though kept out of JSON, it is written last to the Parcel and read back last, so a parcelled
	 * copy keeps its selection.
	 */
	@Expose(serialize = false, deserialize = false)
	private boolean selected;

	public PartProduct() {
	}

	/**
	 * Leaves every other field at its default: prices 0.0, flags false, and texts and lists null.
	 */
	public PartProduct(String name, String sku) {
		this.name = name;
		this.sku = sku;
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding or moving a field on one side but
	 * not the other shifts every later read and yields wrong values or a read failure.
	 */
	protected PartProduct(Parcel in) {
		name = in.readString();
		sku = in.readString();
		msrp = in.readDouble();
		price = in.readDouble();
		description = in.readString();
		positions = in.readString();
		// createStringArrayList returns null when a null list was written, so otherNames can come
		// back null.
		otherNames = in.createStringArrayList();
		notes = in.readString();
		brand = in.readString();
		// Booleans travel as ints: 1 reads as true, and any other value as false.
		discontinued = in.readInt() == 1;
		localPickupOnly = in.readInt() == 1;
		coreCharge = in.readDouble();
		inStock = in.readInt() == 1;
		notice = in.readInt() == 1;
		// Needs PartOfferImage.CREATOR. A null list written by writeTypedList comes back null
		// here, until getImages replaces it.
		images = in.createTypedArrayList(PartOfferImage.CREATOR);
		selected = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract the Parcel constructor reads against, field for
		// field.
		dest.writeString(name);
		dest.writeString(sku);
		dest.writeDouble(msrp);
		dest.writeDouble(price);
		dest.writeString(description);
		dest.writeString(positions);
		dest.writeStringList(otherNames);
		dest.writeString(notes);
		dest.writeString(brand);
		dest.writeInt(discontinued ? 1 : 0);
		dest.writeInt(localPickupOnly ? 1 : 0);
		dest.writeDouble(coreCharge);
		dest.writeInt(inStock ? 1 : 0);
		dest.writeInt(notice ? 1 : 0);
		dest.writeTypedList(images);
		dest.writeInt(selected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	public static final Creator<PartProduct> CREATOR = new Creator<PartProduct>() {
		@Override
		public PartProduct createFromParcel(Parcel in) {
			return new PartProduct(in);
		}

		@Override
		public PartProduct[] newArray(int size) {
			return new PartProduct[size];
		}
	};

	public String getName() {
		return name;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public double getMsrp() {
		return msrp;
	}

	public double getPrice() {
		return price;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPositions() {
		return positions;
	}

	public void setPositions(String positions) {
		this.positions = positions;
	}

	public List<String> getOtherNames() {
		return otherNames;
	}

	public void setOtherNames(List<String> otherNames) {
		this.otherNames = otherNames;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getBrand() {
		return brand;
	}

	public boolean isDiscontinued() {
		return discontinued;
	}

	public boolean isLocalPickupOnly() {
		return localPickupOnly;
	}

	public double getCoreCharge() {
		return coreCharge;
	}

	public boolean isInStock() {
		return inStock;
	}

	public boolean isNotice() {
		return notice;
	}

	/** Never null: an absent list becomes an empty one, kept on this product. */
	public List<PartOfferImage> getImages() {
		if (images == null) images = new ArrayList<>();
		return images;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
