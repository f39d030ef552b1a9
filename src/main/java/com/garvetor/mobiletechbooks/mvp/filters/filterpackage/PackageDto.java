/*
 * A package filter entry, with its name and selection flag held by BaseEntity, and the fixed
 * default list of two packages.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class PackageDto extends BaseEntity {

    public PackageDto(String name, boolean isSelected) {
        super(name, isSelected);
    }

    /**
     * Builds a new list on each call with two unselected entries, complete then incomplete. The
     * names are localized strings from the given context, and loadPayment matches saved filters
     * against those names.
     */
    public static List<PackageDto> getListDefaultPackage(Context context) {
        List<PackageDto> packageDtoList = new ArrayList<>();
        packageDtoList.add(new PackageDto(context.getString(R.string.complete_package), false));
        packageDtoList.add(new PackageDto(context.getString(R.string.incomplete_package), false));

        return packageDtoList;
    }
}
