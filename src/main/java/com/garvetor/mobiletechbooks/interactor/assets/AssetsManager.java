/*
 * Loads JSON files bundled with the app and converts them into panel model objects with Gson. Two
 * methods read a JSON array and convert its elements one at a time: getDefaultInteriorPanels and
 * getDefaultRIPanels. getDefaultInteriorPanelDetail reads a single JSON object. getDefaultRIPanels
 * picks its file from the region check and from the vehicle type stored in the PreferManager given
 * to the constructor. Parse failures are caught inside each method, so callers get a partial or
 * empty list, or null for the detail.
 */
package com.garvetor.mobiletechbooks.interactor.assets;

import android.content.Context;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanel;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetsManager {

    private PreferManager preferManager;

    public AssetsManager(PreferManager preferManager) {
        this.preferManager = preferManager;
    }

    /**
     * Each element is turned back into a JSON string and handed to Gson. If element i fails, the
     * loop stops and elements 0 to i-1 are returned. A null array fails on length() inside the
     * try, which gives an empty list.
     */
    public List<InteriorPanel> getDefaultInteriorPanels(Context context) {
        JSONArray array = AssetsUtils.readJsonArrayFromFile(context, "interior_panels.json");
        List<InteriorPanel> rs = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                InteriorPanel panel = gson.fromJson(array.getJSONObject(i).toString(), InteriorPanel.class);
                rs.add(panel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Returns null when reading or parsing fails, and the exception is not logged.
     */
    public InteriorPanel getDefaultInteriorPanelDetail(Context context) {
        InteriorPanel panel = null;
        try {
            JSONObject object = AssetsUtils.readJsonObjectFromFile(context, "custom_panel_detail.json");
            Gson gson = new Gson();
            panel = gson.fromJson(object.toString(), InteriorPanel.class);
        } catch (Exception e) {
        }
        return panel;
    }


    /**
     * For example, a UK build with vehicle type 2 reads
     * "removeinstall/removeInstall_uk_truck.json". Any type other than 2 or 3 uses the region's
     * base file.
     */
    public List<RemoveInstallPanel> getDefaultRIPanels(Context context) {
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        int currentType = preferManager.getVehicleType();
        String path = "removeinstall/";

        // vehicle type 3 is SUV, 2 is truck
        if (isUKVersion) {
            if (currentType == 3) {
                path += "removeInstall_uk_suv.json";
            } else if (currentType == 2) {
                path += "removeInstall_uk_truck.json";
            } else {
                path += "removeInstall_uk.json";
            }
        } else {
            if (currentType == 3) {
                path += "removeInstall_us_suv.json";
            } else if (currentType == 2) {
                path += "removeInstall_us_truck.json";
            } else {
                path += "removeInstall_us.json";
            }
        }

        // Failures here follow the same rules as getDefaultInteriorPanels: elements parsed before
        // a failure are kept, and a null array gives an empty list.
        JSONArray array = AssetsUtils.readJsonArrayFromFile(context, path);
        List<RemoveInstallPanel> rs = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                RemoveInstallPanel panel = gson.fromJson(array.getJSONObject(i).toString(), RemoveInstallPanel.class);
                rs.add(panel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
