/*
 * Looks up models and vehicle types in a nested map keyed first by make and then by model, whose
 * inner values are type names. getModelList turns one make's inner keys into a sorted list, and
 * getVehicleType reads the stored type of one model.
 */
package com.garvetor.mobiletechbooks.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MakeModelUtils {

    /**
     * Returns a new list on every call. A null or empty make, a null outer map or an unknown make
     * all give an empty list. Sorting uses natural String order, so "A4" comes before "a3".
     */
    public static List<String> getModelList(String make, Map<String, Map<String, String>> makeAndModel) {
        List<String> modelList = new ArrayList<>();
        if (!TextUtils.isEmpty(make)) {
            Map<String, String> modelMap = null;
            if (makeAndModel != null) {
                modelMap = makeAndModel.get(make);
            }
            if(modelMap != null) {
                for (Map.Entry<String, String> entry : modelMap.entrySet()) {
                    modelList.add(entry.getKey());
                }
            }
            if (!modelList.isEmpty()) {
                Collections.sort(modelList);
            }
        }
        return modelList;
    }

    /**
     * A missing type falls back to "Car" and a stored "Van" is reported as "Suv".
     *
     * @return Car type or specific type
     */
    public static String getVehicleType(String make, String model, Map<String, Map<String, String>> makeAndModel) {
        // A null outer map, or a make absent from it, falls through to the final "Car".
        if (makeAndModel != null) {
            Map<String, String> modelMap = makeAndModel.get(make);
            if (modelMap != null) {
                String existedType = modelMap.get(model);
                if (TextUtils.isEmpty(existedType)) {
                    return "Car";
                }
                // The match ignores case, so "VAN" or "van" also become "Suv". Any other non-empty
                // type is returned exactly as stored.
                return "Van".equalsIgnoreCase(existedType) ? "Suv" : existedType;
            }
        }

        return "Car";
    }
}
