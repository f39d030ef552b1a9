/*
 * Builds the JSON body that records a payment against an invoice, through one of two static
 * factories. The card path sets method "creditcard" and a tip. The offline path sets a
 * caller-given method, status "offline" and an optional photo URL. Both leave unset string fields
 * null, which default Gson output omits. The primitive amount, tipAmount and cardReader are always
 * written, as 0, 0 and false when not set.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.payment;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePaymentRequest {

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("invoice")
    private String invoice;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;

    @Expose
    @SerializedName("cardReader")
    private boolean cardReader;

    @Expose
    @SerializedName("tipAmount")
    private double tipAmount;

    /**
     * Notes are copied only when non-null and non-empty, so "" leaves the field null; status stays
     * null on this path.
     */
    public static CreatePaymentRequest createRequestForPaymentStripe(String invoice, double amount, double tip, String notes) {
        CreatePaymentRequest requestPayment = new CreatePaymentRequest();
        requestPayment.setInvoice(invoice);
        requestPayment.setAmount(amount);
        requestPayment.setTipAmount(tip);
        requestPayment.setMethod("creditcard");
        if (!TextUtils.isEmpty(notes)) requestPayment.setNotes(notes);

        return requestPayment;
    }

    /**
     * tipAmount is never set here, so it goes out as 0; empty notes or photoUrl stay null.
     */
    public static CreatePaymentRequest createRequestForPaymentOffline(String invoice, double amount,
                                                                      String method, String notes, String photoUrl) {
        CreatePaymentRequest requestPayment = new CreatePaymentRequest();
        requestPayment.setInvoice(invoice);
        requestPayment.setAmount(amount);
        requestPayment.setMethod(method);
        requestPayment.setStatus("offline");
        if (!TextUtils.isEmpty(notes)) requestPayment.setNotes(notes);
        if (!TextUtils.isEmpty(photoUrl)) requestPayment.setPhotoUrl(photoUrl);
        return requestPayment;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCardReader(Boolean cardReader) {
        this.cardReader = cardReader;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stored under the JSON key "photoUrl" even though the parameter is named imagePath.
     */
    public void setPhotoUrl(String imagePath) {
        this.photoUrl = imagePath;
    }
}
