/*
 * Holds a location's phone, fax, shop and mailing addresses and a useCompany flag, each mapped by
 * Gson from the JSON key of the same name; the accessors only read and write the fields.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("shopAddress")
    @Expose
    private ShopAddress shopAddress;
    @SerializedName("mailingAddress")
    @Expose
    private MailingAddress mailingAddress;
    /**
     * A primitive boolean, so it stays false when the key is absent from the JSON.
     */
    @SerializedName("useCompany")
    @Expose
    private boolean useCompany;

    public boolean isUseCompany() {
        return useCompany;
    }

    public void setUseCompany(boolean useCompany) {
        this.useCompany = useCompany;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public ShopAddress getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(ShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

}
