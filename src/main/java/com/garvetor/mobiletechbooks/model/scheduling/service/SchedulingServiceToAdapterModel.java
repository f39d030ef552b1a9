/*
 * Turns a list of service names taken from server data into label-and-icon pairs for an adapter to
 * show. The two server names that differ from their labels are translated to display strings, and
 * other non-empty names are shown as given. getDrawable picks the icon from the untranslated name,
 * comparing case-insensitively against string resources.
 */
package com.garvetor.mobiletechbooks.model.scheduling.service;

import android.content.Context;
import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;

import java.util.ArrayList;
import java.util.List;

public class SchedulingServiceToAdapterModel {

    private String name;

    private int drawable;

    public SchedulingServiceToAdapterModel(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Builds one entry per non-empty input, in input order. Empty strings are dropped.
     */
    public static List<SchedulingServiceToAdapterModel> getServiceToAdapterFromServices(Context context, List<String> services) {
        List<SchedulingServiceToAdapterModel> results = new ArrayList<>();
        for (String value : services) {
            // Compares case-insensitively, so "RI" style variants in any letter case still map to
            // the ri_rr_new label.
            if (value.equalsIgnoreCase(context.getString(R.string.ri_server))) {
                results.add(new SchedulingServiceToAdapterModel(context.getString(R.string.ri_rr_new), getDrawable(context, value)));
            } else if (value.equalsIgnoreCase(context.getString(R.string.paint_server))) {
                results.add(new SchedulingServiceToAdapterModel(context.getString(R.string.paint_new), getDrawable(context, value)));
            } else if (!TextUtils.isEmpty(value)) {
                // Names other than the two translated ones keep their original text as the label.
                results.add(new SchedulingServiceToAdapterModel(value, getDrawable(context, value)));
            }
        }
        return results;
    }

    /**
     * Expects the server-side name. Repair and paint are matched by ri_server and paint_server,
     * and the rest by their display strings.
     */
    public static int getDrawable(Context context, String value) {
        value = value.toLowerCase();
        if (value.equalsIgnoreCase(context.getString(R.string.pdr_new))) {
            return R.drawable.ic_pdr_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.hail_new))) {
            return R.drawable.ic_hail_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.price_a_dent_new))) {
            return R.drawable.ic_price_a_dent_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.ri_server))) {
            return R.drawable.ic_ri_rr_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.parts_new))) {
            return R.drawable.ic_part_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.paint_server))) {
            return R.drawable.ic_paint_body_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.interior_new))) {
            return R.drawable.ic_interior;
        } else if (value.equalsIgnoreCase(context.getString(R.string.detail_new))) {
            return R.drawable.ic_detail;
        } else if (value.equalsIgnoreCase(context.getString(R.string.ppf_new))) {
            return R.drawable.ic_ppf;
        } else if (value.equalsIgnoreCase(context.getString(R.string.wheels_new))) {
            return R.drawable.ic_wheel_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.glass_new))) {
            return R.drawable.ic_glass_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.tint_new))) {
            return R.drawable.ic_tint_service;
        } else if (value.equalsIgnoreCase(context.getString(R.string.misc_new))) {
            return R.drawable.ic_misc_service;
        } else {
            return R.drawable.ic_package_scheduling_active;
        }
    }
}
