/*
 * Holds one Caradas record as Gson reads and writes it: a status flag, vehicle information,
 * document, package, service and photo lists, and an amount. hasData combines checks on each
 * section. Packages and services count only entries whose isActive is true, photos and documents
 * count when non-empty, and vehicle information defers to its own hasData. getStaticForCaradas
 * turns the package and service counts into one display line from string resources. cloneObject
 * pushes every field into another instance.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.io.Serializable;
import java.util.List;

public class Caradas implements Serializable {
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("vehicleInformation")
    private CaradasVehicleInfo vehicleInformation;

    @Expose
    @SerializedName("documents")
    private List<CaradasDocument> documents;

    @Expose
    @SerializedName("packages")
    private List<CaradasService> packages;

    @Expose
    @SerializedName("services")
    private List<CaradasService> services;

    @Expose
    @SerializedName("photos")
    private List<PhotoItem> photos;

    @Expose
    @SerializedName("amount")
    private double amount;

    public CaradasVehicleInfo getVehicleInformation() {
        return vehicleInformation;
    }

    public void setVehicleInformation(CaradasVehicleInfo vehicleInformation) {
        this.vehicleInformation = vehicleInformation;
    }

    public List<CaradasDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<CaradasDocument> documents) {
        this.documents = documents;
    }

    public List<CaradasService> getPackages() {
        return packages;
    }

    public void setPackages(List<CaradasService> packages) {
        this.packages = packages;
    }

    public List<CaradasService> getServices() {
        return services;
    }

    public void setServices(List<CaradasService> services) {
        this.services = services;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns true as soon as any section has content. The checks short-circuit left to right, so
     * vehicle information is consulted only when the other four are empty.
     */
    public boolean hasData() {
        return isHasPackage() || isHasService() || isHasPhoto()
                || hasDocument() || hasVehicleInfo();
    }

    public String getStaticForCaradas(Context context) {
        // With no Context the resources can't be read, so an empty string is returned.
        if (context == null) return "";
        // A null list counts as zero items, which leaves its part out of the result.
        int totalPackages = getPackages() == null ? 0 : getPackages().size();

        int totalServices = getServices() == null ? 0 : getServices().size();

        StringBuilder title = new StringBuilder();

        if (totalPackages > 0) {
            // The count is formatted into the packages_count_format resource, with "S" appended to
            // the format text when the count is above one. For example, 2 packages and 1 service
            // give the packages part for 2, then ", ", then the services part for 1 without the
            // suffix.
            title.append(String.format(context.getResources().getString(R.string.packages_count_format) + (totalPackages > 1 ? "S" : ""), totalPackages));
        }
        if (totalServices > 0) {
            // The separator is added only when a packages part was written first, so a
            // services-only result has no leading comma.
            if (title.length() > 0) title.append(", ");

            title.append(String.format(context.getResources().getString(R.string.services_count_format) + (totalServices > 1 ? "S" : ""), totalServices));
        }

        return title.toString();
    }

    /**
     * A non-empty list is not enough here: at least one entry must report isActive true. A null
     * list returns false.
     */
    public boolean isHasPackage() {
        if (packages != null) {
            for (CaradasService mDetailPackageService : packages) {
                if (mDetailPackageService.isActive()) return true;
            }
        }

        return false;
    }

    public boolean isHasService() {
        if (services != null) {
            for (CaradasService mCaradasService : services) {
                if (mCaradasService.isActive()) return true;
            }
        }

        return false;
    }

    private boolean isHasPhoto() {
        return photos != null && !photos.isEmpty();
    }

    private boolean hasDocument() {
        return documents != null && !documents.isEmpty();
    }

    private boolean hasVehicleInfo() {
        return vehicleInformation != null && vehicleInformation.hasData();
    }

    /**
     * Fills the given instance rather than creating one. Lists and vehicle information are
     * assigned by reference, so both objects share them afterwards.
     */
    public void cloneObject(Caradas caradas) {
        caradas.setStatus(status);
        caradas.setVehicleInformation(vehicleInformation);
        caradas.setDocuments(documents);
        caradas.setPackages(packages);
        caradas.setServices(services);
        caradas.setPhotos(photos);
        caradas.setAmount(amount);
    }
}
