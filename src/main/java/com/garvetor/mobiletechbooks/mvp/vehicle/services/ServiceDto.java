/*
 * Mutable, serializable holder for one service entry in the service list: display name, amount,
 * icon drawable resource, whether data exists, its ServiceType and, for package entries, the
 * completed count text plus client and vehicle activation flags. Each constructor fills a
 * different subset, and skipped fields keep Java defaults (null, 0, false), except the completed
 * count, which starts as Vehicle.NONE_PACKAGE. ServiceAdapter reads these values to pick and fill
 * a row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.model.Vehicle;

import java.io.Serializable;

public class ServiceDto implements Serializable {
    private String name;
    private double amount;
    private boolean hasData;
    private int drawable;
    /**
     * Reachable directly as well as through getType and setType; ServiceAdapter compares it with
     * PACKAGE to pick the row layout, so a null type gets the plain row.
     */
    public ServiceType type;
    /**
     * Kept by every constructor but the full one, which overwrites it with its argument even when
     * that is null.
     */
    private String numberPackageServiceCompleted = Vehicle.NONE_PACKAGE;
    private boolean isActivePackageServiceClient;
    private boolean isActivePackageServiceVehicle;

    /**
     * Leaves type null and hasData false, so ServiceAdapter shows the entry as a plain, unselected
     * row.
     */
    public ServiceDto(String name, double amount, int drawable) {
        this.name = name;
        this.amount = amount;
        this.drawable = drawable;
    }

    public ServiceDto(String name, double amount, boolean hasData, int drawable, ServiceType type) {
        this.name = name;
        this.amount = amount;
        this.hasData = hasData;
        this.drawable = drawable;
        this.type = type;
    }

    /**
     * Sets only amount and type; name stays null and drawable stays 0.
     */
    public ServiceDto(double amount, ServiceType type) {
        this.amount = amount;
        this.type = type;
    }

    /**
     * The only constructor that sets the package fields; PackageHolder reads all three to choose
     * between the active, inactive and disabled states.
     */
    public ServiceDto(String name, double amount, boolean hasData, int drawable, ServiceType type,
                      String numberPackageServiceCompleted, boolean isActivePackageServiceClient, boolean isActivePackageServiceVehicle) {
        this.name = name;
        this.amount = amount;
        this.hasData = hasData;
        this.drawable = drawable;
        this.type = type;
        this.numberPackageServiceCompleted = numberPackageServiceCompleted;
        this.isActivePackageServiceClient = isActivePackageServiceClient;
        this.isActivePackageServiceVehicle = isActivePackageServiceVehicle;
    }

    public ServiceDto(String name, double amount, int drawable, ServiceType type) {
        this.name = name;
        this.amount = amount;
        this.drawable = drawable;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public String getNumberPackageServiceCompleted() {
        return numberPackageServiceCompleted;
    }

    public void setNumberPackageServiceCompleted(String numberPackageServiceCompleted) {
        this.numberPackageServiceCompleted = numberPackageServiceCompleted;
    }

    public boolean isActivePackageServiceClient() {
        return isActivePackageServiceClient;
    }

    public void setActivePackageServiceClient(boolean activePackageServiceClient) {
        isActivePackageServiceClient = activePackageServiceClient;
    }

    public boolean isActivePackageServiceVehicle() {
        return isActivePackageServiceVehicle;
    }

    public void setActivePackageServiceVehicle(boolean activePackageServiceVehicle) {
        isActivePackageServiceVehicle = activePackageServiceVehicle;
    }
}
