/*
 * Bundles the technicians assigned to a job with the client name, the vehicle and one assigned
 * service, so they travel together as a single Serializable object. It only stores and returns
 * what callers set.
 */
package com.garvetor.mobiletechbooks.model.assignedTo;

import com.garvetor.mobiletechbooks.model.Vehicle;

import java.io.Serializable;
import java.util.List;

public class AssignedToWrapObject implements Serializable {
    private List<AssignedTo> assignedTechList;
    private String clientName;
    private Vehicle vehicle;

    /**
     * Neither constructor sets this field, so it stays null until setAssignedService is called.
     */
    private AssignedService assignedService;

    /**
     * Leaves every field null. The three-argument constructor fills every field except
     * assignedService.
     */
    public AssignedToWrapObject() {
    }

    public AssignedToWrapObject(List<AssignedTo> assignedTechList, String clientName, Vehicle vehicle) {
        this.assignedTechList = assignedTechList;
        this.clientName = clientName;
        this.vehicle = vehicle;
    }

    public List<AssignedTo> getAssignedTechList() {
        return assignedTechList;
    }

    public void setAssignedTechList(List<AssignedTo> assignedTechList) {
        this.assignedTechList = assignedTechList;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public AssignedService getAssignedService() {
        return assignedService;
    }

    public void setAssignedService(AssignedService assignedService) {
        this.assignedService = assignedService;
    }
}
