/*
 * Holds a full estimate as Gson reads it, adding vehicles, approval counts, signature, checklist
 * and integration data to what the base detail class keeps. Most answers come from walking the
 * vehicle list: whether any vehicle has a supplement, parts or photos, the first vehicle's claim
 * number, the summed total and a list of vehicle descriptions. getVehicles and getClient never
 * return null, so these walks need no null checks on them. equals compares totals, tax flags,
 * vehicles, creation date, pricing, client and the stored supplement flag.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EstimateDetail extends BaseESTWOIVDetail implements Serializable {
    @Expose(serialize = false, deserialize = false)
    private String author;

    @SerializedName("signature")
    @Expose
    private String signature;

    @SerializedName("totalApproved")
    @Expose
    private double totalApproved;
    @SerializedName("numberApproved")
    @Expose
    private int numberApproved;
    @SerializedName("numberEstimated")
    @Expose
    private int numberEstimated;
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles;

    @SerializedName("hasSupplement")
    @Expose
    private boolean hasSupplement;

    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkListDetailList;

    @Expose
    @SerializedName("integrations")
    private EstimateIntegration integrations;


    public EstimateDetail() {
    }

    /**
     * Starts a new estimate with two vehicles, the first carrying the given color choices and the
     * second blank, and records one vehicle as estimated.
     */
    public EstimateDetail(List<String> vehicleColors) {
        Vehicle vehicle = new Vehicle();
        vehicle.setColorList(vehicleColors);
        getVehicles().add(vehicle);
        getVehicles().add(new Vehicle());
        setNumberEstimated(1);
    }

    /**
     * Recomputed from the vehicles on each call. hasSupplement instead returns the stored flag,
     * and setHasSupplement copies this result into that flag.
     */
    public boolean isHasSupplement() {
        for(Vehicle vehicle: getVehicles()){
            if(vehicle.isHasSupplement()){
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first vehicle is consulted. An empty list or a blank claim gives "".
     */
    public String getClaim() {
        if(getVehicles().size() > 0){
            Vehicle vehicle = getVehicles().get(0);
            if(!TextUtils.isEmpty(vehicle.getCheckIn().getInsurance().getClaim())){
                return vehicle.getCheckIn().getInsurance().getClaim();
            }
        }

        return "";
    }

    public boolean isHasPart(){
        for(Vehicle vehicle: getVehicles()) {
            if (!vehicle.getParts().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Vehicles must match pairwise and in the same order. Any NullPointerException thrown while
     * comparing, for instance from a null pricing, makes the objects unequal instead of
     * propagating.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(!(obj instanceof EstimateDetail))
            return false;
        try {
            EstimateDetail detail = (EstimateDetail) obj;
            if (this.getTax() != detail.getTax())
                return false;
            if (this.isTaxParts() != detail.isTaxParts())
                return false;
            if (this.isTaxLabor() != detail.isTaxLabor())
                return false;
            if (this.getNumberApproved() != detail.getNumberApproved())
                return false;
            if (this.getTotalApproved() != detail.getTotalApproved())
                return false;
            if (this.getTotal() != detail.getTotal())
                return false;

            if (this.getVehicles().size() != detail.getVehicles().size())
                return false;

            for (int i = 0; i < detail.getVehicles().size(); i++) {
                if (!this.getVehicles().get(i).equals(detail.getVehicles().get(i)))
                    return false;
            }

            if (this.getDateCreated() == null) {
                if (detail.getDateCreated() != null)
                    return false;
            } else {
                if (!this.getDateCreated().equals(detail.getDateCreated()))
                    return false;
            }

            if (!this.getPricing().equals(detail.getPricing()))
                return false;

            if (!this.getClient().equals(detail.getClient()))
                return false;

            // This compares the stored flags, not the values recomputed from the vehicles, so the
            // flags reflect vehicle changes only after setHasSupplement has been called.
            if(this.hasSupplement() != detail.hasSupplement)
                return false;

            return true;
        } catch (NullPointerException e){
            return false;
        }
    }


    public boolean hasSupplement() {
        return hasSupplement;
    }

    public void setHasSupplement() {
        this.hasSupplement = isHasSupplement();
    }

    public boolean isHasPhoto(){
        for(Vehicle vehicle: getVehicles()){
            if(!vehicle.getPhotos().isEmpty()){
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty id counts as not created.
     */
    public boolean isNotCreated() {
        return TextUtils.isEmpty(get_id());
    }

    /**
     * Adds up each vehicle's own total and gives 0 when there are no vehicles. It is separate from
     * the base total that equals compares.
     */
    public double getTotalEstimate() {
        double total = 0;
        for (Vehicle vehicle : getVehicles()) {
            total += vehicle.getTotal();
        }
        return total;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Maps a null currency from the base class to "" without storing it.
     */
    @Override
    public String getCurrency() {
        String currency = super.getCurrency();
        return TextUtils.isEmpty(currency) ? "" : currency;
    }

    public double getTotalApproved() {
        return totalApproved;
    }

    public void setTotalApproved(double totalApproved) {
        this.totalApproved = totalApproved;
    }

    public int getNumberApproved() {
        return numberApproved;
    }

    public void setNumberApproved(int numberApproved) {
        this.numberApproved = numberApproved;
    }

    public int getNumberEstimated() {
        return numberEstimated;
    }

    public void setNumberEstimated(int numberEstimated) {
        this.numberEstimated = numberEstimated;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Creates and keeps an empty list on first read, so adds made to the returned list are stored.
     */
    @Override
    public List<Vehicle> getVehicles() {
        if (vehicles == null)
            vehicles = new ArrayList<>();
        return vehicles;
    }

    public List<CheckListDetail> getCheckListDetailList() {
        return checkListDetailList;
    }

    public void setCheckListDetailList(List<CheckListDetail> checkListDetailList) {
        this.checkListDetailList = checkListDetailList;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Reads the field directly, so a null list gives a fresh empty list without creating the
     * field. Vehicles whose description is null or empty are left out.
     */
    public ArrayList<String> getVehiclesInfo() {
        if(vehicles == null){
            return new ArrayList<>();
        }

        ArrayList<String> list = new ArrayList<>();
        vehicles.forEach((vehicle -> {
            final String vehicleInfo = vehicle.getVehicleInfo();
            if(!TextUtils.isEmpty(vehicleInfo)){
                list.add(vehicleInfo);
            }
        }));

        return list;

    }

    /**
     * When no client is set, a new empty EstimateClient is returned on each call and is not
     * stored, so changes made to it are lost. hasClient tells the two cases apart.
     */
    @Override
    public EstimateClient getClient() {
        EstimateClient client = super.getClient();
        return client == null ? new EstimateClient() : client;
    }

    /**
     * Delegates to the inherited clone and returns null if cloning is refused.
     */
    public EstimateDetail cloneEstimate(){
        try {
            return (EstimateDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A client counts only when it has a non-empty id, so a client created by name alone gives
     * false.
     */
    public boolean hasClient(){
        return !TextUtils.isEmpty(getClient().get_id());
    }

    /**
     * Asks the package of each vehicle that has one to recalculate its technician assignment
     * amounts; vehicles without a package are skipped.
     */
    public void reCalculateAmountAssignTechPackageService(){
        if(getVehicles() != null){
            getVehicles().forEach(vehicle -> {
                if(vehicle.getPackageVehicle() != null){
                    vehicle.getPackageVehicle().reCalculateAmountAssignTech();
                }
            });
        }
    }

    public EstimateIntegration getIntegrations() {
        return integrations;
    }

    public void setIntegrations(EstimateIntegration integrations) {
        this.integrations = integrations;
    }
}
