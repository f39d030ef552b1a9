/*
 * Holds a client's package as Gson-mapped JSON: an active flag, a display style, completion and
 * recalculation flags, a total amount and a list of PackageService entries. The query methods
 * derive state from the amount and the service list, such as whether any data is present, whether
 * the package is active with services, and how many services are complete.
 * reCalculateAmountAssignTech changes each service's assignees in place by splitting that
 * service's amount among them, then sets calculateAssignedTo.
 */
package com.garvetor.mobiletechbooks.model.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class PackageClient implements Serializable {

    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("displayStyle")
    @Expose
    private String displayStyle;
    @SerializedName("completed")
    @Expose
    private boolean completed;
    @SerializedName("calculateAssignedTo")
    @Expose
    private boolean calculateAssignedTo;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("services")
    @Expose
    private List<PackageService> services;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCalculateAssignedTo() {
        return calculateAssignedTo;
    }

    public void setCalculateAssignedTo(boolean calculateAssignedTo) {
        this.calculateAssignedTo = calculateAssignedTo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<PackageService> getServices() {
        return services;
    }

    public void setServices(List<PackageService> services) {
        this.services = services;
    }

    /**
     * Returns false only when amount is exactly 0 and the service list is null or empty. A nonzero
     * amount alone counts as data, and so does a single service even when the amount is 0.
     */
    public boolean hasData() {
        return !(amount == 0 && (services == null || services.isEmpty()));
    }

    /**
     * Differs from isActivePackageClient by also requiring at least one service, so an active
     * package with a null or empty list gives false.
     */
    public boolean isActivePackageVehicle() {
        return this.active && this.services != null && !this.services.isEmpty();
    }

    public boolean isActivePackageClient() {
        return this.active;
    }

    /**
     * A null list gives 0 rather than streaming. Otherwise it counts the services whose isComplete
     * is true, e.g. three services with two complete gives 2.
     */
    public long getNumberPackageServiceCompleted() {
        if (this.getServices() == null)
            return 0;
        return this.getServices().stream().filter(PackageService::isComplete).count();
    }

    /**
     * True when at least one service is not complete. An empty list gives false, because anyMatch
     * on an empty stream is false.
     */
    public boolean hasServiceIncomplete() {
        return getServices().stream().anyMatch(packageService -> !packageService.isComplete());
    }

    /**
     * Each service that has assignees gets its own amount divided evenly among them and rounded to
     * two places by CommonUtil.roundAmount, e.g. 100.00 over 3 gives 33.33 each. The branch tests
     * the package amount, not the service amount, so a package amount of 0 or less sets every
     * assignee to 0. Services with a null or empty assignee list are left as they are. A null
     * service list returns before the flag is set.
     */
    public void reCalculateAmountAssignTech() {
        if (this.getServices() == null)
            return;

        this.getServices().forEach(service -> {
            if (service.getAssignedTo() != null && !service.getAssignedTo().isEmpty()) {
                if (this.amount > 0) {
                    service.getAssignedTo().forEach(assignedTo -> assignedTo.setAmount(CommonUtil.roundAmount(service.getAmount() / service.getAssignedTo().size(), 2)));
                } else {
                    service.getAssignedTo().forEach(assignedTo -> assignedTo.setAmount(0));
                }
            }
        });
        // Set only after every service has been processed, to record that the assignee amounts
        // were recalculated.
        this.calculateAssignedTo = true;
    }
}
