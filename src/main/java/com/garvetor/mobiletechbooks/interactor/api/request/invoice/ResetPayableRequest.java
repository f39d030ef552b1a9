/*
 * Carries a full invoice (number, client, totals, tax flags, payment, payables, pricing and
 * vehicles) as Gson-mapped fields with getters and setters. Most members only store values.
 * setRequestVehicles is the one method with logic: it turns model vehicles into
 * InvoiceVehicleRequest entries for the "vehicles" key. setVehicleRequests and setRequestVehicles
 * both replace the same field, so whichever is called last wins.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Payment;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Body of PUT api/v6/invoices/{id}/payable: the invoice as it stands, with its tech pay reset.
 */
public class ResetPayableRequest implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;

    /**
     * number and workOrders are ints, so an absent key leaves 0.
     */
    @Expose
    @SerializedName("number")
    private int number;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    /**
     * discount, total and tax are doubles stored as given; nothing here derives total from tax or
     * discount.
     */
    @Expose
    @SerializedName("discount")
    private double discount;

    @Expose
    @SerializedName("taxParts")
    private boolean taxParts;

    @Expose
    @SerializedName("taxLabor")
    private boolean taxLabor;

    @Expose
    @SerializedName("payment")
    private Payment payment;

    @Expose
    @SerializedName("inQB")
    private boolean inQB;

    @Expose
    @SerializedName("workOrders")
    private int workOrders;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("total")
    private double total;

    @Expose
    @SerializedName("tax")
    private double tax;

    /**
     * A java.util.Date, so its JSON form depends on how the Gson instance formats dates.
     */
    @Expose
    @SerializedName("dateChange")
    private Date dateChange;

    @Expose
    @SerializedName("client")
    private EstimateClient client;

    @Expose
    @SerializedName("purchaseOrder")
    private String purchaseOrder;

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("status")
    private boolean status;

    /**
     * The JSON key is "payable" in the singular, while the field holds a list.
     */
    @Expose
    @SerializedName("payable")
    private List<Payable> payables;

    @Expose
    @SerializedName("pricing")
    private Pricing pricing;

    /**
     * Serialized as "vehicles".
     */
    @Expose
    @SerializedName("vehicles")
    private List<InvoiceVehicleRequest> vehicleRequests;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isTaxParts() {
        return taxParts;
    }

    public void setTaxParts(boolean taxParts) {
        this.taxParts = taxParts;
    }

    public boolean isTaxLabor() {
        return taxLabor;
    }

    public void setTaxLabor(boolean taxLabor) {
        this.taxLabor = taxLabor;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public boolean isInQB() {
        return inQB;
    }

    public void setInQB(boolean inQB) {
        this.inQB = inQB;
    }

    public int getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(int workOrders) {
        this.workOrders = workOrders;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public Date getDateChange() {
        return dateChange;
    }

    public void setDateChange(Date dateChange) {
        this.dateChange = dateChange;
    }

    public EstimateClient getClient() {
        return client;
    }

    public void setClient(EstimateClient client) {
        this.client = client;
    }

    public String getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(String purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Payable> getPayables() {
        return payables;
    }

    public void setPayables(List<Payable> payables) {
        this.payables = payables;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public List<InvoiceVehicleRequest> getVehicleRequests() {
        return vehicleRequests;
    }

    public void setVehicleRequests(List<InvoiceVehicleRequest> vehicleRequests) {
        this.vehicleRequests = vehicleRequests;
    }

    /**
     * Rebuilds the vehicle list from the invoice's vehicles, each with a copy of its assignees,
     * as InvoiceRequest does.
     */
    public void setRequestVehicles(List<Vehicle> vehicles) {
        // A new list is created on each call, so any list set earlier is dropped, and an empty
        // input yields an empty list rather than null.
        vehicleRequests = new ArrayList<>();
        // vehicles must not be null, or the for-each throws NullPointerException.
        for (Vehicle vehicle : vehicles) {
            // The next line sets assignees on whatever object this returns, so it must not be
            // null.
            InvoiceVehicleRequest vehicleRequest = vehicle.getVehicleRequest();
            // Copying into a new ArrayList keeps later edits to the vehicle's assignee list out of
            // the request; the copy is shallow, so the AssignedTo entries are shared. A null
            // assignee list makes the ArrayList constructor throw NullPointerException.
            vehicleRequest.setRequestAssignedTo(new ArrayList<>(vehicle.getAssignedTo()));
            // Order follows the input: the vehicle at index i becomes entry i of the "vehicles"
            // array.
            vehicleRequests.add(vehicleRequest);
        }
    }
}
