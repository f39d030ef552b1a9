/*
 * Models the ordering and checkout state of one part entry, labeled by a part type string in clas,
 * as a Serializable object whose exposed fields map to JSON keys through Gson. A default list
 * holds one entry per part type, and it includes an OEM entry only for the US build. Callers fill
 * the supplier, price and token fields through setters. They test them with isCheckoutInfoEmpty or
 * isEmpty, clear them with reset, and copy a whole order into another with mappingPartOrder.
 */
package com.garvetor.mobiletechbooks.model.services.parts;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartOrder implements Serializable {
    @Expose
    @SerializedName("supplierName")
    private String supplierName;
    @Expose
    @SerializedName("supplierPhone")
    private String supplierPhone;
    @Expose
    @SerializedName("supplierID")
    private String supplierID;
    @Expose
    @SerializedName("offerTokens")
    private List<String> offerTokens;
    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;
    @Expose
    @SerializedName("list")
    private double list;
    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("orderStatus")
    private boolean orderStatus;
    @Expose
    @SerializedName("dateOrdered")
    private Date dateOrdered;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("clas")
    private String clas;
    @Expose
    @SerializedName("vendorID")
    private String vendorID;

    @Expose
    @SerializedName("checkoutToken")
    private String checkoutToken;

    /**
     * Sets only the type label, and every other field starts null, zero or false. As a result,
     * both isEmpty and isCheckoutInfoEmpty return true on a new instance.
     */
    public PartOrder(String clas) {
        this.clas = clas;
    }

    /**
     * Builds one empty order per part type label. For a US build the list has five entries: OEM
     * first, then aftermarket, used, other and OEM manual entry. Other builds get the same four
     * entries without OEM.
     */
    public static List<PartOrder> buildListPartOrderDefult(@NonNull Context context) {
        PartOrder partOrder1 = new PartOrder(context.getString(R.string.part_type_aftermarket));
        PartOrder partOrder2 = new PartOrder(context.getString(R.string.part_type_used));
        PartOrder partOrder3 = new PartOrder(context.getString(R.string.part_type_other));
        PartOrder partOrder4 = new PartOrder(context.getString(R.string.part_type_oem_manual_entry));

        List<PartOrder> listPartOrder = new ArrayList<>();
        if (CommonUtil.isUSVersion(context)) {
            listPartOrder.add(new PartOrder(context.getString(R.string.part_type_oem)));
        }
        listPartOrder.add(partOrder1);
        listPartOrder.add(partOrder2);
        listPartOrder.add(partOrder3);
        listPartOrder.add(partOrder4);

        return listPartOrder;
    }

    public PartOrder() {
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    /**
     * Lazily creates and stores an empty list, so this never returns null. Items added to the
     * returned list change this order's tokens.
     */
    public List<String> getOfferTokens() {
        if(offerTokens==null)
            offerTokens = new ArrayList<>();
        return offerTokens;
    }

    public void setOfferTokens(List<String> offerTokens) {
        this.offerTokens = offerTokens;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getList() {
        return list;
    }

    public void setList(double list) {
        this.list = list;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public boolean isOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(boolean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getDateOrdered() {
        return dateOrdered;
    }

    public void setDateOrdered(Date dateOrdered) {
        this.dateOrdered = dateOrdered;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getClas() {
        return clas;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getCheckoutToken() {
        return checkoutToken;
    }

    public void setCheckoutToken(String checkoutToken) {
        this.checkoutToken = checkoutToken;
    }

    // Return if checkout info is empty
    public boolean isCheckoutInfoEmpty() {
        // True only when every checkout field is unset: supplier name, phone, ID, checkout token,
        // vendor ID, order number, order date and the token list must all be null or empty.
        // Prices, note, clas and orderStatus are not checked, so an order whose only value is a
        // cost of 12.5 still returns true here.
        if (TextUtils.isEmpty(supplierName)
                && TextUtils.isEmpty(supplierPhone)
                && TextUtils.isEmpty(checkoutToken)
                && TextUtils.isEmpty(supplierID)
                && (offerTokens == null || offerTokens.isEmpty())
                && dateOrdered == null
                && TextUtils.isEmpty(orderNumber)
                && TextUtils.isEmpty(vendorID)) {
            return true;
        }
        return false;
    }

    // Return if PartOrder is empty
    public boolean isEmpty() {
        // Unlike isCheckoutInfoEmpty, this also requires list and cost to be exactly 0.0 and note
        // to be empty. It does not look at dateOrdered, clas or orderStatus. For example, an order
        // with only dateOrdered set returns true here but false from isCheckoutInfoEmpty.
        if (TextUtils.isEmpty(supplierName)
                && TextUtils.isEmpty(supplierPhone)
                && TextUtils.isEmpty(checkoutToken)
                && TextUtils.isEmpty(supplierID)
                && (offerTokens == null || offerTokens.isEmpty())
                && list == 0.0
                && cost == 0.0
                && TextUtils.isEmpty(orderNumber)
                && TextUtils.isEmpty(note)
                && TextUtils.isEmpty(vendorID)) {
            return true;
        }
        return false;
    }

    /**
     * Reset costed parts info
     *
     * @param isClearData true to also reset supplier ID, list price, cost and note
     */
    public void reset(boolean isClearData) {

        // Reset checkout info
        {
            // These three are cleared on every call, whatever the value of isClearData.
            supplierName = null;
            supplierPhone = null;
            checkoutToken = null;
        }

        // Reset other info
        if (isClearData) {
            supplierID = null;
            list = 0;
            cost = 0;
            note = null;
        }
        // These are also cleared on every call. With isClearData false, the supplier ID, prices
        // and note survive, so isEmpty can still be false after a reset. clas is never touched.
        dateOrdered = null;
        offerTokens = null;
        orderNumber = null;
        orderStatus = false;
        vendorID = null;
    }

    /**
     * Mapping part information.
     *
     */
    public void mappingPartOrder(@NonNull PartOrder partOrder) {

        // Copies every field, including clas and all fields that equals compares. Fields are read
        // directly, so a null offerTokens stays null instead of passing through the lazy getter.
        // The token list is shared by reference, not copied.
        this.setSupplierName(partOrder.supplierName);
        this.setSupplierPhone(partOrder.supplierPhone);
        this.setSupplierID(partOrder.supplierID);
        this.setCheckoutToken(partOrder.checkoutToken);
        this.setClas(partOrder.clas);
        this.setCost(partOrder.cost);
        this.setList(partOrder.list);
        this.setDateOrdered(partOrder.dateOrdered);
        this.setOfferTokens(partOrder.offerTokens);
        this.setOrderNumber(partOrder.orderNumber);
        this.setOrderStatus(partOrder.orderStatus);
        this.setVendorID(partOrder.vendorID);
        this.setNote(partOrder.note);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // PartOrder.
        if(o == null || getClass() != o.getClass()) return false;
        PartOrder partOrder = (PartOrder) o;
        // Each nullable field uses the same pattern. Two nulls match, and one null against a value
        // does not; otherwise String or List equals decides.
        if (supplierName != null ? !supplierName.equals(partOrder.supplierName) : partOrder.supplierName != null)
            return false;
        if (supplierPhone != null ? !supplierPhone.equals(partOrder.supplierPhone) : partOrder.supplierPhone != null)
            return false;
        if (supplierID != null ? !supplierID.equals(partOrder.supplierID) : partOrder.supplierID != null)
            return false;
        if (offerTokens != null ? !offerTokens.equals(partOrder.offerTokens) : partOrder.offerTokens != null)
            return false;
        if (orderNumber != null ? !orderNumber.equals(partOrder.orderNumber) : partOrder.orderNumber != null)
            return false;
        // Prices compare with primitive !=, so 10.0 matches 10.0 and 0.0 matches -0.0, but NaN
        // never matches itself. clas and dateOrdered are left out of the comparison.
        if (list != partOrder.list) return false;
        if (cost != partOrder.cost) return false;
        if (orderStatus != partOrder.orderStatus) return false;
        if (note != null ? !note.equals(partOrder.note) : partOrder.note != null) return false;
        if (vendorID != null ? !vendorID.equals(partOrder.vendorID) : partOrder.vendorID != null)
            return false;
        return checkoutToken != null ? checkoutToken.equals(partOrder.checkoutToken) : partOrder.checkoutToken == null;
    }

}
