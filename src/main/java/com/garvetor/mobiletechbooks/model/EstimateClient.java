/*
 * Describes the client attached to an estimate. Gson reads the annotated fields, while the copy
 * constructor fills a wider set from a full Client, including contacts, tax labels, rules, company
 * name and checklist. Getters smooth over missing values: id and name return "", and currency
 * replaces null with "" in place. The two address getters split the street text into lines. equals
 * decides sameness from id, name, category, currency, tax and discount values only.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.rules.Rules;

import java.io.Serializable;
import java.util.List;

public class EstimateClient  implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("tax")
    private double tax;
    @Expose
    @SerializedName("discountRate")
    private double discountRate;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("discountFlat")
    private double discountFlat;
    @Expose
    @SerializedName("discountType")
    private int discountType;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("image")
    private String avatarUrl;
    private List<ClientContact> contacts;
    private String taxLabel;
    private String secondaryTaxLabel;
    private Rules rules;
    private String companyName;
    private String state, city;
    private CheckList checkList;
    @Expose
    @SerializedName("package")
    private PackageClient packageClient;

    public EstimateClient() {
    }

    /**
     * Builds a client known only by name and with no id, so get_id returns "".
     */
    public EstimateClient(String newClientName){
        this.name = newClientName;
    }

    /**
     * Reads every value from the given Client, which must not be null.
     */
    public EstimateClient(Client client) {
        this._id = client.get_id();
        this.name = client.getName();
        this.currency = client.getCurrency();
        this.category = client.getCategory();
        this.tax = client.getTax();
        this.discountRate = client.getDiscountRate();
        this.street = client.getStreet();
        this.phone = client.getPhone();
        this.email = client.getEmail();
        this.currency = client.getCurrency();
        this.contacts = client.getContacts();
        this.discountFlat = client.getDiscountFlat();
        this.discountType = client.getDiscountType();
        this.taxLabel = client.getTaxLabel();
        this.secondaryTaxLabel = client.getSecondaryTaxLabel();
        this.rules = client.getRules();
        // Company name is taken only when company data exists; otherwise it stays null.
        if(client.getCompanyData() != null)
            this.companyName = client.getCompanyData().getName();

        this.state = client.getState();
        this.city = client.getCity();
        this.checkList = client.checkList;

        // A package is kept only if the client has one and it reports itself active. An inactive
        // package leaves this client with none.
        if(client.packageClient != null && client.packageClient.isActive()){
           this.packageClient = client.packageClient;
        }
        else {
            packageClient = null;
        }
    }


    /**
     * Street, email, phone, contacts and the other copied fields are not compared, so two clients
     * that differ only there are equal. Ids are compared through get_id, so a null id and an empty
     * one match.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(!(obj instanceof EstimateClient))
            return false;

        EstimateClient client = (EstimateClient) obj;
        if(!TextUtils.equals(this.get_id(), client.get_id()))
            return false;
        if(!TextUtils.equals(this.getName(), client.getName()))
            return false;
        if(!TextUtils.equals(this.getCategory(), client.getCategory()))
            return false;
        if(!TextUtils.equals(this.getCurrency(), client.getCurrency()))
            return false;
        // Tax and discount values are compared as exact doubles.
        if(this.getTax() != client.getTax())
            return false;
        if(this.getDiscountFlat() != client.getDiscountFlat())
            return false;
        if(this.getDiscountType() != client.getDiscountType())
            return false;
        if(this.getDiscountRate() != client.getDiscountRate())
            return false;

        return true;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Rules getRules() {
        return rules;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getSecondaryTaxLabel() {
        return secondaryTaxLabel;
    }

    public String get_id() {
        if(_id == null)
            return "";
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * The literal text "null", in any letter case, is treated as a missing name.
     */
    public String getName() {
        if(name == null || name.isEmpty() || name.equalsIgnoreCase("null"))
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces a null currency with "" in the field itself, so later reads and equals see "".
     */
    public String getCurrency() {
        if(currency == null)
            currency = "";
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Splits the street at the first newline only and returns the first line; if that line is
     * blank it falls back to the second. For "12 Main St\nSuite 4" it gives "12 Main St". For
     * "\nSuite 4" it gives "Suite 4", which getAddress2 also returns.
     */
    public String getAddress1() {
        if(TextUtils.isEmpty(street)){
            return "";
        }
        String[] address = street.split("\n", 2);
        if (address.length == 1) {
            return (!TextUtils.isEmpty(address[0]) ? address[0] : "");
        }
        return (!TextUtils.isEmpty(address[0]) ? address[0] :
                (!TextUtils.isEmpty(address[1]) ? address[1] : ""));
    }

    /**
     * Returns everything after the first newline, or null when there is nothing there. For "12
     * Main St\nSuite 4\nRear" it gives "Suite 4\nRear". For an empty street it returns null,
     * unlike getAddress1, which returns "".
     */
    public String getAddress2() {
        if(TextUtils.isEmpty(street)){
            return null;
        }
        String[] address = street.split("\n", 2);
        if(address.length > 1 && !TextUtils.isEmpty(address[1]))
            return address[1];
        else
            return null;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public List<ClientContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<ClientContact> contacts) {
        this.contacts = contacts;
    }

    public CheckList getCheckList() {
        return checkList;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public PackageClient getPackageClient() {
        return packageClient;
    }

    public void setPackageClient(PackageClient packageClient) {
        this.packageClient = packageClient;
    }
}
