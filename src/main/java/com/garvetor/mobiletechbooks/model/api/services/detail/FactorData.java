/*
 * Models a five-level tree that Gson reads from JSON: a factor holds items, each item holds types,
 * each type holds path entries, and each path entry holds value-path pairs. Every level has a path
 * string and implements Parcelable, so the whole tree can be written into a Parcel and rebuilt
 * from it. Each level writes its own strings, and writeTypedList writes its child list, whose
 * elements write themselves the same way. Only fields marked Expose and named by SerializedName
 * take part in the JSON mapping.
 */
package com.garvetor.mobiletechbooks.model.api.services.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FactorData implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String iconUrl;
    @Expose
    @SerializedName("items")
    private List<FactorItemData> items;
    @Expose
    @SerializedName("path")
    private String path;

    /**
     * Gson builds objects through a no-arg constructor when one exists and then fills the fields
     * by reflection.
     */
    public FactorData() {

    }

    /**
     * Reads must follow the exact order of writeToParcel: name, iconUrl, items, then path. Reordering
     * either side shifts every later field. A null items list written by writeTypedList comes back
     * as null, not empty.
     */
    protected FactorData(Parcel in) {
        name = in.readString();
        iconUrl = in.readString();
        items = in.createTypedArrayList(FactorItemData.CREATOR);
        path = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels. createFromParcel hands
     * off to the Parcel constructor, and newArray supplies the typed arrays used when lists are
     * read back.
     */
    public static final Creator<FactorData> CREATOR = new Creator<FactorData>() {
        @Override
        public FactorData createFromParcel(Parcel in) {
            return new FactorData(in);
        }

        @Override
        public FactorData[] newArray(int size) {
            return new FactorData[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<FactorItemData> getItems() {
        return items;
    }

    /**
     * Returns 0 because only strings and lists are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(iconUrl);
        parcel.writeTypedList(items);
        parcel.writeString(path);
    }

    /**
     * The middle level of the tree; its child list holds FactorTypeData entries.
     */
    public static class FactorItemData implements Parcelable {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("items")
        private List<FactorTypeData> items;
        @Expose
        @SerializedName("path")
        private String path;

        public FactorItemData() {

        }

        /**
         * Mirrors writeToParcel: name, items, then path.
         */
        protected FactorItemData(Parcel in) {
            name = in.readString();
            items = in.createTypedArrayList(FactorTypeData.CREATOR);
            path = in.readString();
        }

        public static final Creator<FactorItemData> CREATOR = new Creator<FactorItemData>() {
            @Override
            public FactorItemData createFromParcel(Parcel in) {
                return new FactorItemData(in);
            }

            @Override
            public FactorItemData[] newArray(int size) {
                return new FactorItemData[size];
            }
        };

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public List<FactorTypeData> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeTypedList(items);
            parcel.writeString(path);
        }
    }

    /**
     * Adds a type string and a value. Unlike the upper levels, it writes its child list last,
     * after all four strings.
     */
    public static class FactorTypeData implements Parcelable {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("path")
        private String path;
        @Expose
        @SerializedName("value")
        private String value;
        @Expose
        @SerializedName("items")
        private List<FactorPathData> items;

        public FactorTypeData() {

        }

        /**
         * The read order is name, type, path, value, then items. It must stay in step with
         * writeToParcel, or every later field is read from the wrong slot.
         */
        protected FactorTypeData(Parcel in) {
            name = in.readString();
            type = in.readString();
            path = in.readString();
            value = in.readString();
            items = in.createTypedArrayList(FactorPathData.CREATOR);
        }

        public static final Creator<FactorTypeData> CREATOR = new Creator<FactorTypeData>() {
            @Override
            public FactorTypeData createFromParcel(Parcel in) {
                return new FactorTypeData(in);
            }

            @Override
            public FactorTypeData[] newArray(int size) {
                return new FactorTypeData[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<FactorPathData> getItems() {
            return items;
        }

        public String getPath() {
            return path;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(type);
            parcel.writeString(path);
            parcel.writeString(value);
            parcel.writeTypedList(items);
        }
    }

    public static class FactorPathData implements Parcelable {
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * The JSON key "values" maps to items here, while the other levels use "items" for their
         * child lists.
         */
        @Expose
        @SerializedName("values")
        private List<FactorItemPathData> items;
        @Expose
        @SerializedName("path")
        private String path;
        @Expose
        @SerializedName("value")
        private String value;

        public FactorPathData() {

        }

        /**
         * The read order here (name, path, value, items) differs from the order the fields are
         * declared in. Only the match with writeToParcel matters.
         */
        protected FactorPathData(Parcel in) {
            name = in.readString();
            path = in.readString();
            value = in.readString();
            items = in.createTypedArrayList(FactorItemPathData.CREATOR);
        }

        public static final Creator<FactorPathData> CREATOR = new Creator<FactorPathData>() {
            @Override
            public FactorPathData createFromParcel(Parcel in) {
                return new FactorPathData(in);
            }

            @Override
            public FactorPathData[] newArray(int size) {
                return new FactorPathData[size];
            }
        };

        public String getPath() {
            return path;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public List<FactorItemPathData> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(path);
            parcel.writeString(value);
            parcel.writeTypedList(items);
        }
    }

    /**
     * The leaf level: a value and path pair with no child list.
     */
    public static class FactorItemPathData implements Parcelable {
        @Expose
        @SerializedName("value")
        private String value;

        @Expose
        @SerializedName("path")
        private String path;

        public FactorItemPathData() {

        }

        /**
         * Reads path before value, matching writeToParcel even though value is declared first.
         */
        protected FactorItemPathData(Parcel in) {
            path = in.readString();
            value = in.readString();
        }

        public static final Creator<FactorItemPathData> CREATOR = new Creator<FactorItemPathData>() {
            @Override
            public FactorItemPathData createFromParcel(Parcel in) {
                return new FactorItemPathData(in);
            }

            @Override
            public FactorItemPathData[] newArray(int size) {
                return new FactorItemPathData[size];
            }
        };

        public String getPath() {
            return path;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(path);
            parcel.writeString(value);
        }
    }
}
