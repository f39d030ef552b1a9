package com.garvetor.mobiletechbooks.model.vehicle;

import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.packages.PackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.io.Serializable;
import java.util.List;

/**
 * A row of a vehicle's service list (or of its tech list): the service's name and total with its currency, a summary of what it holds, the techs' shares of it, and for a package row its services. A row made from a type alone opens that part of the vehicle (photos, vehicle info, all services). detailSubscription rows do not open.
 */
public class AssignService implements Serializable {
    private String serviceName;

    private double totalAmount;

    private String serviceBody;

    private ServiceType type;

    private String currencySymbol;

    private List<AssignedService> assignedServices;

    private boolean detailSubscription;

    private List<PackageService> service;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getServiceBody() {
        return serviceBody;
    }

    public void setServiceBody(String serviceBody) {
        this.serviceBody = serviceBody;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public List<AssignedService> getAssignedServices() {
        return assignedServices;
    }

    public void setAssignedServices(List<AssignedService> assignedServices) {
        this.assignedServices = assignedServices;
    }

    public void setDetailSubscription(boolean detailSubscription) {
        this.detailSubscription = detailSubscription;
    }

    public List<PackageService> getService() {
        return service;
    }

    public void setService(List<PackageService> service) {
        this.service = service;
    }


    public AssignService(ServiceType type) {
        this.type = type;
    }

    public AssignService(String serviceName, double totalAmount, String serviceBody, ServiceType type,
                         String currencySymbol, List<AssignedService> assignedServices, boolean detailSubscription) {
        this.serviceName = serviceName;
        this.totalAmount = totalAmount;
        this.serviceBody = serviceBody;
        this.type = type;
        this.currencySymbol = currencySymbol;
        this.assignedServices = assignedServices;
        this.detailSubscription = detailSubscription;
    }

    public boolean isDetailSubscription() {
        return detailSubscription;
    }
}
