/*
 * Builds the summary rows shown for a vehicle, one row for each service category that currently
 * holds data. getServicesOverView reads each service from the Vehicle, tests it with that
 * service's own has-data check, and appends a ServiceOverView. Each row carries an upper-cased
 * localized title, a text naming the panels or items involved, and an amount. Rows are appended in
 * the fixed order of the checks, so reordering the checks reorders the output, and the list is
 * empty when no category applies.
 */
package com.garvetor.mobiletechbooks.model.services.overview;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One overview row: a category title, a descriptive text and an amount, all held in plain mutable
 * fields with setters.
 */
public class ServiceOverView implements Serializable {
    private String name;
    private String panelNames;
    private double totalAmount;

    public ServiceOverView(String name, String panelNames, double totalAmount) {
        this.name = name;
        this.panelNames = panelNames;
        this.totalAmount = totalAmount;
    }

    /**
     * Context supplies every localized title and is also passed to the R&I, detail and PPF text
     * builders. Each category is tested on its own, so any combination of rows may appear.
     */
    public static List<ServiceOverView> getServicesOverView(Context context, Vehicle vehicle) {
        List<ServiceOverView> serviceOverViews = new ArrayList<>();

        // PDR, price-a-dent and paint/body rows take their text from the service object but their
        // amount from the matching Vehicle total getter. Glass, tint, interior, detail and PPF
        // take their amount from the service object itself.
        PDR pdr = vehicle.getPdr();
        if (pdr != null && pdr.isHasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.pdr).toUpperCase(),
                            pdr.getPanelNames(),
                            vehicle.getPDRTotal()
                    )
            );
        }

        // Hail has no service object to null-check here; the Vehicle decides presence through
        // hasHailMatrix and supplies both the panel text and the total.
        if (vehicle.hasHailMatrix()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.hail).toUpperCase(),
                            vehicle.getListHailPanel(),
                            vehicle.getHailTotal()
                    )
            );
        }

        PriceADent priceADent = vehicle.getPriceADent();
        if (priceADent != null && priceADent.isHasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.price_a_dent).toUpperCase(),
                            priceADent.getPanelNames(),
                            vehicle.getPriceADentTotal())
            );
        }

        RemoveInstall removeInstall = vehicle.getRemoveInstall();
        if (removeInstall != null && removeInstall.hasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.ri_rr).toUpperCase(),
                            removeInstall.getPanelNames(context, vehicle.getVehicleType()),
                            vehicle.getRemoveInstallTotal().doubleValue()
                    )
            );
        }

        // Parts get a row as soon as the list has one entry, whatever the part total is.
        List<Part> parts = vehicle.getParts();
        if (parts != null && parts.size() > 0) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.parts).toUpperCase(),
                            vehicle.getPartNames(),
                            vehicle.getPartTotal()
                    )
            );
        }

        PaintBody paintBody = vehicle.getPaintBody();
        if (paintBody != null && paintBody.isHasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.service_paint).toUpperCase(),
                            paintBody.getPanelNames(),
                            vehicle.getPaintBodyTotal()
                    )
            );
        }

        // Wheels need both a non-null wheels object and the server-data flag, so a wheels object
        // alone adds no row.
        if (vehicle.getWheels() != null && vehicle.isHasWheelDataFromServer()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.wheels).toUpperCase(),
                            vehicle.getWheelsPanel(),
                            vehicle.getWheelsTotal()
                    )
            );
        }

        Glass glass = vehicle.getGlass();
        if (glass != null && glass.hasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.title_glass).toUpperCase(),
                            glass.getPanelNames(),
                            glass.getAmount()
                    )
            );
        }

        Tint tint = vehicle.getTint();
        if (tint != null && tint.hasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.tint_title).toUpperCase(),
                            tint.getPanelNames(),
                            tint.getAmount()
                    )
            );
        }

        Interior interior = vehicle.getInterior();
        if (interior != null && interior.hasData()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.interior).toUpperCase(),
                            interior.getPanelNames(),
                            interior.getAmount()
                    )
            );
        }
        Detail detail = vehicle.getDetail();
        if (detail != null && detail.hasData()) {
            serviceOverViews.add(new ServiceOverView(
                    context.getString(R.string.detail_title).toUpperCase(),
                    detail.getDetailOverviews(context),
                    detail.getAmount())
            );
        }

        PpfRemoteData ppf = vehicle.getPPF();
        if (ppf != null && ppf.hasData()) {
            serviceOverViews.add(new ServiceOverView(
                    context.getString(R.string.ppf_title).toUpperCase(),
                    ppf.getPpfOverviews(context),
                    ppf.getAmount())
            );
        }

        // Misc is included when the vehicle's misc list is non-empty; its text and total come from
        // Vehicle getters rather than from the list entries.
        List<MiscVehicle> miscVehicle = vehicle.getMiscVehicle();
        if (miscVehicle != null && !miscVehicle.isEmpty()) {
            serviceOverViews.add(
                    new ServiceOverView(
                            context.getString(R.string.title_misc).toUpperCase(),
                            vehicle.getListMiscPanel(),
                            vehicle.getMiscTotal()
                    )
            );
        }

        // The photos row shows a count instead of panels, so three photos give "3 PHOTOS", and it
        // carries the fixed amount -1 rather than a vehicle total.
        List<PhotoItem> photos = vehicle.getPhotos();
        if (!photos.isEmpty()) {
            serviceOverViews.add(new ServiceOverView(
                    context.getString(R.string.photo).toUpperCase(),
                    String.format("%s PHOTOS", photos.size()),
                    -1)
            );
        }

        return serviceOverViews;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPanelNames() {
        return panelNames;
    }

    public void setPanelNames(String panelNames) {
        this.panelNames = panelNames;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
