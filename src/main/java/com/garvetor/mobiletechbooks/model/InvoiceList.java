/*
 * Models one invoice row as parsed by Gson, extending BaseESTWOIV with payment, tax, discount,
 * payable and vehicle fields, and formats short display strings for list rows. A local type value
 * is set only through the constructor or setter and stays out of JSON. The row can turn itself
 * into an InvoiceRequest or a PaymentInvoiceList, and can be cloned. Unlike the detail model, its
 * payable and vehicle lists are returned as stored and may be null; only payment is created
 * lazily.
 */
package com.garvetor.mobiletechbooks.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceRequest;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

public class InvoiceList extends BaseESTWOIV implements Cloneable {
    @SerializedName("workOrders")
    @Expose
    private int workOrders;

    @SerializedName("purchaseOrder")
    @Expose
    private String purchaseOrder;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("tax")
    @Expose
    private double tax;
    @SerializedName("inQB")
    @Expose
    private boolean inQB;
    @SerializedName("discount")
    @Expose
    private double discount;

    @SerializedName("taxLabor")
    @Expose
    private boolean taxLabor;

    @SerializedName("taxParts")
    @Expose
    private boolean taxParts;
    @SerializedName("payable")
    @Expose
    private List<Payable> payable;
    /**
     * Both serialize and deserialize are off, so under Gson's expose filtering this value is never
     * read from or written to JSON and holds only what the constructor or setType puts in.
     */
    @Expose(deserialize = false, serialize = false)
    private int type;
    @SerializedName("discountType")
    @Expose
    private int discountType;
    @SerializedName("discountFlat")
    @Expose
    private double discountFlat;
    /**
     * Read from JSON but left out when this object is serialized.
     */
    @SerializedName(value = "vehicles")
    @Expose(serialize = false)
    private List<Vehicle> vehicles;
    @SerializedName("createdBy")
    @Expose
    private WorkOrderCreatedBy createdBy;

    public InvoiceList(int type){
        this.type = type;
    }

    public InvoiceList(){}

    public PaymentInvoiceList getPaymentInvoiceList(){
        return new PaymentInvoiceList(get_id(),getTotal(),getNumber());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * Builds HTML-bold labels with the formatted creation date, the number zero-padded to four
     * digits (7 becomes 0007) and the work order count.
     */
    public String ShowTotalInfo() {

        return "<b>Date: </b> " + DateUtils.formatDate(getDateCreated()) + " <b>INVOICE #: </b> " + String.format("%04d", getNumber()) + " <b>WO: </b> " + workOrders;

    }

    /**
     * With no assignees it falls back to the creator's name, or unassigned when there is no
     * creator; more than one assignee gives multiple, and exactly one gives that user's name.
     */
    public String showRepairedBy() {
        if (getVehicle().getAssignedTo().isEmpty()) {
            if (getCreatedBy() == null) {
                return "unassigned";
            }
            return getCreatedBy().getName();

        } else if (getVehicle().getAssignedTo().size() > 1) {
            return "multiple";
        } else
            return getVehicle().getAssignedTo().get(0).getUser().getName();
    }

    /**
     * Same four-digit padding as ShowTotalInfo, formatted with the default locale.
     */
    @SuppressLint("DefaultLocale")
    public String showNumber() {
        return String.format("%04d", getNumber());
    }

    public Payment getPayment() {
        if(payment == null){
            payment = new Payment();
        }
        return payment;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public WorkOrderCreatedBy getCreatedBy() {
        return createdBy;
    }

    public int getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(int workOrders) {
        this.workOrders = workOrders;
    }

    /**
     * Returned as stored, so this can be null, unlike getPayment.
     */
    public List<Payable> getPayable() {
        return payable;
    }

    public void setPayable(List<Payable> payable) {
        this.payable = payable;
    }

    private boolean isInQB() {
        return inQB;
    }

    public boolean isPurchaseOrder() {
        return !TextUtils.isEmpty(purchaseOrder);
    }

    /**
     * Copies payment, payables, totals, dates, client, signature, tax flags and discount settings
     * into a new request; the tax-parts flag is read from the field, which holds the same value
     * isTaxParts returns.
     */
    public InvoiceRequest getInvoiceRequest() {
        InvoiceRequest invoiceRequest = new InvoiceRequest();
        invoiceRequest.set_id(get_id());
        invoiceRequest.setNumber(getNumber());
        invoiceRequest.setPayment(getPayment());
        invoiceRequest.setPayable(getPayable());
        invoiceRequest.setInQB(isInQB());
        invoiceRequest.setWorkOrders(getWorkOrders());
        invoiceRequest.setCurrency(getCurrency());
        invoiceRequest.setTotal(getTotal());
        invoiceRequest.setDateCreated(getDateCreated());
        invoiceRequest.setClient(getClient());
        invoiceRequest.setSignature(getSignature());
        invoiceRequest.setTax(getTax());
        invoiceRequest.setTaxLabor(isTaxLabor());
        invoiceRequest.setTaxParts(taxParts);
        invoiceRequest.setDiscount(getDiscount());
        invoiceRequest.setDiscountFlat(getDiscountFlat());
        invoiceRequest.setDiscountType(getDiscountType());
        return invoiceRequest;
    }

    /**
     * Delegates to super.clone(); the checked exception is turned into a null return.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Counts as paid when payable amounts sum to zero or the payment's paid text matches
     * Payment.PAID; a null payable list sums to 0, and amounts 40 and -40 also sum to 0, so both
     * count as paid.
     */
    public boolean isPaid(){
        double payableTotal = 0;
        List<Payable> payableList = getPayable();
        if(payableList != null){
            for (Payable payable : payableList) {
                payableTotal += payable.getAmount();
            }
        }
        return payableTotal == 0 || Payment.PAID.equalsIgnoreCase(getPayment().getPaid());
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public boolean isTaxLabor() {
        return taxLabor;
    }

    public void setTaxLabor(boolean taxLabor) {
        this.taxLabor = taxLabor;
    }

    public boolean isTaxParts() {
        return taxParts;
    }

    public void setTaxParts(boolean taxParts) {
        this.taxParts = taxParts;
    }

    /**
     * Returned as stored and may be null.
     */
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
