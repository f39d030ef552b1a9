package com.garvetor.mobiletechbooks.model.services.parts;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Part type identified only by its localized display name. The isXxxType checks compare against
 * string resources, so the name should come from those same resources.
 */
public class PartType implements Serializable {
    private String partTypeName;

    public PartType(String partTypeName) {
        this.partTypeName = partTypeName;
    }

    /**
     * Get all part types
     */
    public static List<PartType> getListPartType(@NonNull Context context) {
        // Same entries, order and US-only OEM rule as PartOrder.buildListPartOrderDefult. Add or
        // remove types in both places.
        List<PartType> listPartType = new ArrayList<>();
        PartType partOrder1 = new PartType(context.getString(R.string.part_type_aftermarket));
        PartType partOrder2 = new PartType(context.getString(R.string.part_type_used));
        PartType partOrder3 = new PartType(context.getString(R.string.part_type_other));
        PartType partOrder4 = new PartType(context.getString(R.string.part_type_oem_manual_entry));

        if (CommonUtil.isUSVersion(context)) {
            listPartType.add(new PartType(context.getString(R.string.part_type_oem)));
        }
        listPartType.add(partOrder1);
        listPartType.add(partOrder2);
        listPartType.add(partOrder3);
        listPartType.add(partOrder4);

        return listPartType;
    }

    public String getPartTypeName() {
        return partTypeName;
    }

    /**
     * Check current Part order type is OEM or not
     */
    public boolean isOEMType(@NonNull Context context) {
        // Case-insensitive match against the current locale's resource string. A name taken under
        // another locale may not match, and a null name always returns false.
        return context.getString(R.string.part_type_oem).equalsIgnoreCase(getPartTypeName());
    }

    /**
     * Check current Part order type is AfterMarket or not
     */
    public boolean isAfterMarketType(@NonNull Context context) {
        return context.getString(R.string.part_type_aftermarket).equalsIgnoreCase(getPartTypeName());
    }

    /**
     * Check current Part order type is Used or not
     */
    public boolean isUsedType(@NonNull Context context) {
        return context.getString(R.string.part_type_used).equalsIgnoreCase(getPartTypeName());
    }

    /**
     * Check current Part order type is Other or not
     */
    public boolean isOtherType(@NonNull Context context) {
        return context.getString(R.string.part_type_other).equalsIgnoreCase(getPartTypeName());
    }

    /**
     * Check current Part order type is OEM Manual Entry or not
     */
    public boolean isOEMManualType(@NonNull Context context) {
        return context.getString(R.string.part_type_oem_manual_entry).equalsIgnoreCase(getPartTypeName());
    }
}
