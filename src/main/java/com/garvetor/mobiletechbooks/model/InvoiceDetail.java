/*
 * Holds one invoice's full detail as parsed by Gson, on top of the shared fields in
 * BaseESTWOIVDetail, and turns it into two request objects: a save request and a payable reset
 * request. The getters for payment, payable and vehicles create an empty object or list on first
 * access and keep it, so the loops, sums and comparisons below can iterate them without null
 * checks. Status helpers read the payment's paid text and its method list. equals compares field
 * by field and matches the vehicle and payable lists regardless of order.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.ResetPayableRequest;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceDetail extends BaseESTWOIVDetail implements Serializable {

    @SerializedName("purchaseOrder")
    @Expose
    private String purchaseOrder;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("tipAmount")
    @Expose
    private double tipAmount;

    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("inQB")
    @Expose
    private boolean inQB;
    @SerializedName("workOrders")
    @Expose
    private int workOrders;
    /**
     * May be absent in JSON; read it through getVehicles, which swaps null for a stored empty
     * list.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles;
    /**
     * May be absent in JSON; getPayable swaps null for a stored empty list.
     */
    @SerializedName("payable")
    @Expose
    private List<Payable> payable;

    /**
     * Copies identity, creator, tax flags, discount settings, totals, dates, client, purchase
     * order, signature, company, vehicles and pricing into a new InvoiceRequest; payable entries
     * are copied but the payment object is not, unlike getResetPayableRequest.
     */
    public InvoiceRequest getInvoiceRequest(){
        InvoiceRequest invoiceRequest = new InvoiceRequest();
        invoiceRequest.set_id(get_id());
        invoiceRequest.setNumber(getNumber());
        invoiceRequest.setCreatedBy(getCreatedBy());
        invoiceRequest.setDiscount(getDiscount());
        invoiceRequest.setTaxParts(isTaxParts());
        invoiceRequest.setTaxLabor(isTaxLabor());
        invoiceRequest.setPayable(getPayable());
        invoiceRequest.setInQB(isInQB());
        invoiceRequest.setWorkOrders(getWorkOrders());
        invoiceRequest.setCurrency(getCurrency());
        invoiceRequest.setTotal(getTotal());
        invoiceRequest.setTax(getTax());
        invoiceRequest.setDateCreated(getDateCreated());
        invoiceRequest.setClient(getClient());
        invoiceRequest.setPurchaseOrder(getPurchaseOrder());
        invoiceRequest.setSignature(getSignature());
        invoiceRequest.setCompany(getCompany());

        invoiceRequest.setDiscountType(getDiscountType());
        invoiceRequest.setDiscountFlat(getDiscountFlat());

        invoiceRequest.setRequestVehicles(getVehicles());

        invoiceRequest.setPricing(getPricing());

        return invoiceRequest;
    }

    /**
     * Uses mostly the same fields as getInvoiceRequest plus payment and status; the creation date
     * is sent as the change date, and the payable list goes in through setPayables.
     */
    public ResetPayableRequest getResetPayableRequest(){
        ResetPayableRequest resetPayableRequest = new ResetPayableRequest();
        resetPayableRequest.set_id(get_id());
        resetPayableRequest.setNumber(getNumber());
        resetPayableRequest.setCreatedBy(getCreatedBy());
        resetPayableRequest.setDiscount(getDiscount());
        resetPayableRequest.setTaxParts(isTaxParts());
        resetPayableRequest.setTaxLabor(isTaxLabor());
        resetPayableRequest.setPayment(getPayment());
        resetPayableRequest.setInQB(isInQB());
        resetPayableRequest.setWorkOrders(getWorkOrders());
        resetPayableRequest.setCurrency(getCurrency());
        resetPayableRequest.setTotal(getTotal());
        resetPayableRequest.setTax(getTax());
        resetPayableRequest.setDateChange(getDateCreated());
        resetPayableRequest.setClient(getClient());
        resetPayableRequest.setPurchaseOrder(getPurchaseOrder());
        resetPayableRequest.setSignature(getSignature());
        resetPayableRequest.setCompany(getCompany());
        resetPayableRequest.setStatus(isStatus());

        resetPayableRequest.setPayables(getPayable());
        resetPayableRequest.setRequestVehicles(getVehicles());

        resetPayableRequest.setPricing(getPricing());
        return resetPayableRequest;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    /**
     * Returns true as soon as any vehicle has a non-empty photo list; with no vehicles the loop is
     * skipped and the result is false.
     */
    public boolean isHasPhoto(){
        for (Vehicle vehicle : getVehicles()) {
            if(!vehicle.getPhotos().isEmpty()) return true;
        }
        return false;
    }

    /**
     * A null or empty id is treated as not yet created.
     */
    public boolean isNotCreated() {
        return TextUtils.isEmpty(get_id());
    }

    /**
     * The claim comes only from the first vehicle's check-in insurance; no vehicles, or a null or
     * empty claim, both give an empty string instead of null.
     */
    public String getClaim() {
        if (getVehicles().isEmpty()) return "";
        Vehicle vehicle = getVehicles().get(0);
        if (TextUtils.isEmpty(vehicle.getCheckIn().getInsurance().getClaim())) return "";
        return vehicle.getCheckIn().getInsurance().getClaim();
    }

    /**
     * Doubles such as tax, discount and total must match exactly; strings go through
     * TextUtils.equals, so two nulls are equal; the creation date is compared null-aware. Payment,
     * vehicles, payables and client are compared through their own equals, and the lazy getters
     * make a missing payment or list equal to an empty one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof InvoiceDetail))
            return false;
        InvoiceDetail inv = (InvoiceDetail) obj;
        if (getNumber() != inv.getNumber()) return false;
        if (!TextUtils.equals(getCreatedBy(), inv.getCreatedBy())) return false;
        if (getTax() != inv.getTax()) return false;
        if (isTaxParts() != inv.isTaxParts()) return false;
        if (isTaxLabor() != inv.isTaxLabor()) return false;
        if (getDiscount() != inv.getDiscount()) return false;
        if (!TextUtils.equals(getCurrency(), inv.getCurrency())) return false;
        if (getTotal() != inv.getTotal()) return false;
        if (!(getPayment().equals(inv.getPayment()))) return false;
        if (getWorkOrders() != inv.getWorkOrders()) return false;
        if (!TextUtils.equals(getPurchaseOrder(), inv.getPurchaseOrder())) return false;
        if (!TextUtils.equals(getSignature(), inv.getSignature())) return false;
        if (getDateCreated() == null) {
            if (inv.getDateCreated() != null) return false;
        } else if (!(getDateCreated().equals(inv.getDateCreated()))) return false;

        // Lists match when sizes are equal and every element of the other list is contained in
        // this one, so order is ignored; with duplicates, [A, B] and [A, A] still compare equal.
        if (getVehicles().size() != inv.getVehicles().size()) return false;
        for (Vehicle vehicle : inv.getVehicles()) {
            if (!getVehicles().contains(vehicle)) return false;
        }
        if (!(getClient().equals(inv.getClient()))) return false;
        if (getPayable().size() != inv.getPayable().size()) return false;
        for (Payable pay : inv.getPayable()) {
            if (!getPayable().contains(pay)) return false;
        }
        return true;
    }

    /**
     * Creates and keeps an empty Payment on first access, so isPaid, isPartialPaid,
     * isOfflinePayment and equals never get null.
     */
    public Payment getPayment() {
        if(payment == null){
            payment = new Payment();
        }
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     * Same lazy creation as getPayment; because the empty list is stored, items added through the
     * returned list remain.
     */
    public List<Payable> getPayable() {
        if(payable == null){
            payable = new ArrayList<>();
        }
        return payable;
    }

    public void setPayable(List<Payable> payable) {
        this.payable = payable;
    }

    /**
     * Private: the flag is only read when building the request objects.
     */
    private boolean isInQB() {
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

    /**
     * Overrides the base getter to create and keep an empty list, so isHasPhoto, getClaim, equals
     * and getTotalNonDiscountAndTax run without null checks.
     */
    @Override
    public List<Vehicle> getVehicles() {
        if(vehicles == null){
            vehicles = new ArrayList<>();
        }
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Reads the field directly, so a null list yields a fresh empty result without creating the
     * stored list; vehicles whose info text is null or empty are skipped.
     */
    public ArrayList<String> getVehiclesInfo(){
        if(vehicles == null) {
            return new ArrayList<>();
        }
        ArrayList<String> vehicleInfos = new ArrayList<>();
        vehicles.forEach((vehicle) -> {
            String vehicleInfo = vehicle.getVehicleInfo();
            if(!TextUtils.isEmpty(vehicleInfo)) {
                vehicleInfos.add(vehicleInfo);
            }
        });
        return vehicleInfos;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Adds each vehicle's total with no discount or tax applied, e.g. vehicles of 100.0 and 50.0
     * give 150.0; no vehicles give 0.
     */
    public double getTotalNonDiscountAndTax(){
        double total = 0;
        for (Vehicle vehicle : getVehicles()) {
            total += vehicle.getTotal();
        }
        return total;
    }

    /**
     * Wraps id, total and number into the smaller payment list entry.
     */
    public PaymentInvoiceList getPaymentInvoiceList(){
        return new PaymentInvoiceList(get_id(),getTotal(),getNumber());
    }

    /**
     * Paid and partial states both come from a case-insensitive match of the payment's paid text
     * against the Payment constants.
     */
    public boolean isPaid() {
        return Payment.PAID.equalsIgnoreCase(getPayment().getPaid());
    }

    public boolean isPartialPaid() {
        return Payment.PARTIAL.equalsIgnoreCase(getPayment().getPaid());
    }

    /**
     * Only the first payment method counts: it is trimmed and compared case-insensitively with
     * creditcard, so [" CreditCard "] gives false, ["cash"] gives true, and a null or empty method
     * list gives false.
     */
    public boolean isOfflinePayment(){
        String method = getPayment().getMethod() != null && getPayment().getMethod().size() > 0 ? getPayment().getMethod().get(0) : null;
        if(!TextUtils.isEmpty(method)){
            method = method.trim();
        }
        return method != null && !"creditcard".equalsIgnoreCase(method);
    }
}
