/*
 * Mirrors an invoice as a Gson body: id, number, totals and tax, client, vehicles, payables,
 * discount fields, pricing and tip, each mapped to its own JSON key. Most members are plain get
 * and set pairs. setRequestVehicles is where data is built: it turns Vehicle models into
 * InvoiceVehicleRequest entries along with their assignments. The class implements Serializable,
 * so Java serialization can carry it as long as its field types are Serializable too.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Payment;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoiceRequest implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose(serialize = false)
    @SerializedName("payment")
    private Payment payment;
    /**
     * Primitive fields such as number, total, tax and the flags default to 0 or false and are
     * always written. An unset value is therefore sent as 0 or false, not left out.
     */
    @Expose
    @SerializedName("number")
    private int number;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("total")
    private double total;
    @Expose
    @SerializedName("tax")
    private double tax;
    /**
     * Gson writes this Date in whatever date format its builder is set up to use.
     */
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;
    @Expose
    @SerializedName("client")
    private EstimateClient client;
    @Expose
    @SerializedName("currency")
    private String currency;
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
    @SerializedName("inQB")
    private boolean inQB;
    @Expose
    @SerializedName("workOrders")
    private int workOrders;
    /**
     * This list is filled either all at once by setVehicleRequests or rebuilt from models by
     * setRequestVehicles. A later call to either setter replaces the whole list.
     */
    @Expose
    @SerializedName("vehicles")
    private List<InvoiceVehicleRequest> vehicleRequests;
    @Expose
    @SerializedName("taxParts")
    private boolean taxParts;
    @Expose
    @SerializedName("taxLabor")
    private boolean taxLabor;
    @Expose
    @SerializedName("payable")
    private List<Payable> payable;

    /**
     * discountFlat, discountType and discount are stored and sent exactly as given. Nothing in
     * this class derives one from another or checks them against total.
     */
    @Expose
    @SerializedName("discountFlat")
    private double discountFlat;

    @Expose
    @SerializedName(value = "discountType")
    private int discountType;

    @Expose
    @SerializedName(value = "discount")
    private double discount;

    /**
     * pricing has only a setter here, but Gson still reads and writes it by reflection.
     */
    @Expose
    @SerializedName(value = "pricing")
    private Pricing pricing;

    @Expose
    @SerializedName(value = "tipAmount")
    private double tipAmount;

    /**
     * Replaces vehicleRequests with a new list holding one entry per vehicle, in input order. An
     * empty input leaves an empty list rather than null. Each entry comes from getVehicleRequest
     * and receives a copy of getAssignedTo, so later edits to a vehicle's assigned list do not
     * reach the request. For example, two vehicles give two entries, each holding its own copied
     * assignment list.
     */
    public void setRequestVehicles(List<Vehicle> vehicles) {
        vehicleRequests = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            InvoiceVehicleRequest vehicleRequest = vehicle.getVehicleRequest();
            vehicleRequest.setRequestAssignedTo(new ArrayList<>(vehicle.getAssignedTo()));
            vehicleRequests.add(vehicleRequest);
        }
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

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

    /**
     * Returns the stored list itself, which may be null. Changing the returned list changes this
     * request.
     */
    public List<Payable> getPayable() {
        return payable;
    }

    public void setPayable(List<Payable> payable) {
        this.payable = payable;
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

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Returns the live list, or null if neither vehicle setter has run yet.
     */
    public List<InvoiceVehicleRequest> getVehicleRequests() {
        return vehicleRequests;
    }

    public void setVehicleRequests(List<InvoiceVehicleRequest> vehicleRequests) {
        this.vehicleRequests = vehicleRequests;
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

    public double getDiscountFlat() {
        return discountFlat;
    }

    public void setDiscountFlat(double discountFlat) {
        this.discountFlat = discountFlat;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }
}
