/*
 * Models one field of an interior item: a name, a string value, a type naming how the field is
 * entered, and a list of options. isActive reports whether any option is on. hasData decides
 * whether the field holds content, first rebuilding the value from the active options when the
 * type is multi.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class SubInteriorItem implements Serializable {

    // CONSTANT
    public static final String SINGLE = "single";
    /**
     * Type codes compared with the type field; hasData matches INCREMENTAL case-sensitively but
     * MULTI ignoring case.
     */
    public static final String MULTI = "multi";
    public static final String COLOR = "color";
    public static final String INCREMENTAL = "incremental";

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("items")
    @Expose
    private List<DetailSubInteriorItem> detailSubInteriorItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DetailSubInteriorItem> getDetailSubInteriorItems() {
        return detailSubInteriorItems;
    }

    public void setDetailSubInteriorItems(List<DetailSubInteriorItem> detailSubInteriorItems) {
        this.detailSubInteriorItems = detailSubInteriorItems;
    }

    /**
     * False when the options are null or empty; true as soon as one option's active flag is set.
     */
    public boolean isActive() {
        if(detailSubInteriorItems != null && !detailSubInteriorItems.isEmpty()) {
            for(DetailSubInteriorItem item: detailSubInteriorItems) {
                if(item.getActive()) return true;
            }
        }

        return false;
    }

    public boolean hasData() {
        // With a null or empty type, the stored value alone decides the result.
        if(!TextUtils.isEmpty(type)) {
            // An incremental value that CommonUtil.parseStringToInt turns into 0 counts as empty
            // even though the string itself is not empty.
            if(INCREMENTAL.equals(type) && CommonUtil.parseStringToInt(value) == 0) {
                return false;
            } else if(MULTI.equalsIgnoreCase(type)) {
                StringBuilder output = new StringBuilder("");
                for(DetailSubInteriorItem item: detailSubInteriorItems) {
                    if(item.getActive()) {
                        // The separator goes only between names, so a single active option gives
                        // just its name.
                        if(TextUtils.isEmpty(output)) {
                            output.append(CommonUtil.capitalizeFirstLetter(item.getName()));
                        } else {
                            output.append(", ").append(CommonUtil.capitalizeFirstLetter(item.getName()));
                        }

                    }
                }
                setValue(output.toString());
            }
        }
        return !TextUtils.isEmpty(value);
    }
}
