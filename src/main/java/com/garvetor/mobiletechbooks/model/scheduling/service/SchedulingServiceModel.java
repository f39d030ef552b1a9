/*
 * Describes a scheduling service option: its numeric id, the label shown on screen, the name used
 * in server data, an icon resource, a ServiceType and a selection flag. The static factory builds
 * the full catalogue from string resources, so it needs a Context. The overload marks entries as
 * selected when their server names appear in a given list. Each call builds new objects, so
 * selection state never carries over between lists.
 */
package com.garvetor.mobiletechbooks.model.scheduling.service;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class SchedulingServiceModel {

    /**
     * Defaults to false; only the list-taking factory or a caller sets it.
     */
    private boolean isSelected;
    /**
     * The ids are not in list order; the list order is fixed by the sequence in
     * createSchedulingServices.
     */
    private int id;
    private String displayName;
    /**
     * The string compared against incoming service names. For most entries it equals displayName,
     * but RI_RR and PAINT_BODY use separate server strings.
     */
    private String nameServer;
    /**
     * Android drawable resource id, not a bitmap.
     */
    private int drawable;
    private ServiceType type;

    public SchedulingServiceModel(int id, String displayName, String nameServer,  int drawable, ServiceType type) {
        this.id = id;
        this.displayName = displayName;
        this.nameServer = nameServer;
        this.drawable = drawable;
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNameServer() {
        return nameServer;
    }

    public void setNameServer(String nameServer) {
        this.nameServer = nameServer;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the catalogue in display order, from PDR first to CARADAS last. Labels come from the
     * context's string resources, so they follow the current locale.
     */
    private static List<SchedulingServiceModel> createSchedulingServices(Context context) {
        List<SchedulingServiceModel> tempServices = new ArrayList<>();
        SchedulingServiceModel serviceModel;

        serviceModel = new SchedulingServiceModel(0, context.getString(R.string.pdr_new), context.getString(R.string.pdr_new), R.drawable.ic_scheduling_services_pdr, ServiceType.PDR);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(11, context.getString(R.string.hail_new), context.getString(R.string.hail_new), R.drawable.ic_scheduling_services_hail, ServiceType.HAIL);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(12, context.getString(R.string.price_a_dent_new), context.getString(R.string.price_a_dent_new), R.drawable.ic_scheduling_services_price_a_dent, ServiceType.PRICE_A_DENT);
        tempServices.add(serviceModel);

        // Here the display label and the server name come from different resources, so lookups by
        // server name must use ri_server, not ri_rr_new.
        serviceModel = new SchedulingServiceModel(8, context.getString(R.string.ri_rr_new), context.getString(R.string.ri_server), R.drawable.ic_scheduling_services_ri_rr, ServiceType.RI_RR);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(4, context.getString(R.string.parts_new), context.getString(R.string.parts_new), R.drawable.ic_scheduling_services_part, ServiceType.PARTS);
        tempServices.add(serviceModel);

        // Same split as RI_RR: shown as paint_new, matched as paint_server.
        serviceModel = new SchedulingServiceModel(3, context.getString(R.string.paint_new), context.getString(R.string.paint_server), R.drawable.ic_scheduling_services_paint_body, ServiceType.PAINT_BODY);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(10, context.getString(R.string.wheels_new), context.getString(R.string.wheels_new), R.drawable.ic_scheduling_services_wheel, ServiceType.WHEELS);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(6, context.getString(R.string.glass_new), context.getString(R.string.glass_new), R.drawable.ic_scheduling_services_glass, ServiceType.GLASS);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(7, context.getString(R.string.tint_new), context.getString(R.string.tint_new), R.drawable.ic_scheduling_services_tint, ServiceType.TINT);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(2, context.getString(R.string.interior_new), context.getString(R.string.interior_new), R.drawable.ic_scheduling_services_interior, ServiceType.INTERIOR);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(1, context.getString(R.string.detail_new), context.getString(R.string.detail_new), R.drawable.ic_scheduling_services_detail, ServiceType.DETAIL);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(9, context.getString(R.string.ppf_new), context.getString(R.string.ppf_new), R.drawable.ic_scheduling_services_pdf, ServiceType.PPF);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(5, context.getString(R.string.misc_new), context.getString(R.string.misc_new), R.drawable.ic_scheduling_services_misc, ServiceType.MISC);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(13, context.getString(R.string.package_new), context.getString(R.string.package_new), R.drawable.ic_scheduling_package, ServiceType.PACKAGE);
        tempServices.add(serviceModel);

        serviceModel = new SchedulingServiceModel(13, context.getString(R.string.title_caradas), context.getString(R.string.title_caradas), R.drawable.ic_caradas_scheduling, ServiceType.CARADAS);
        tempServices.add(serviceModel);
        return tempServices;
    }

    /**
     * Returns the catalogue with nothing selected.
     */
    public static List<SchedulingServiceModel> createNewSchedulingServices(Context context) {
        return createSchedulingServices(context);
    }

    /**
     * Marks each catalogue entry whose server name exactly equals an entry in services; the
     * comparison is case-sensitive. Names with no match are ignored, and repeated names leave the
     * same entry selected. A null list throws NullPointerException in the loop.
     */
    public static List<SchedulingServiceModel> createNewSchedulingServices(Context context, List<String> services) {
        List<SchedulingServiceModel> tempServices = createSchedulingServices(context);
        for (String name : services) {
            for (SchedulingServiceModel temp : tempServices) {
                if (temp.getNameServer().equals(name)) {
                    temp.setSelected(true);
                    // Stops at the first matching entry, so one incoming name selects at most one
                    // model.
                    break;
                }
            }
        }

        return tempServices;
    }

}
