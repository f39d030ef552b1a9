/*
 * Holds eight address and contact strings for a check-in owner, with plain accessors and two
 * pieces of logic. isHasData reports whether any field has text, and equals with hashCode compare
 * owners by value. Both rely on android.text.TextUtils, so these methods run only where that class
 * is available.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The owner section of a vehicle's check-in.
 */
public class CheckInOwner implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("post")
    private String post;

    @Expose
    @SerializedName("country")
    private String country;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /** True when any field is filled in. */
    public boolean isHasData() {
        // TextUtils.isEmpty is true for null and for "", so a field set to an empty string counts
        // as unfilled, while a field of only spaces counts as filled. Example: only city = "X"
        // gives true; all fields null or "" gives false.
        return !TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)
                || !TextUtils.isEmpty(street) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(state)
                || !TextUtils.isEmpty(post) || !TextUtils.isEmpty(country);
    }

    /** Hashes only country, which equals also compares. */
    @Override
    public int hashCode() {
        // Equal owners always share a country, so they get equal hashes; owners that differ only
        // in other fields land in the same bucket. Example: a null country hashes to 31.
        return 31 + (country != null ? country.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; a subclass instance can
        // still compare equal to a CheckInOwner.
        if (!(o instanceof CheckInOwner)) return false;
        CheckInOwner other = (CheckInOwner) o;
        // TextUtils.equals treats two nulls as equal, so an unset field matches an unset field but
        // not an empty string; null and "" differ here even though isHasData treats both as empty.
        return TextUtils.equals(name, other.name) && TextUtils.equals(phone, other.phone)
                && TextUtils.equals(email, other.email) && TextUtils.equals(street, other.street)
                && TextUtils.equals(city, other.city) && TextUtils.equals(state, other.state)
                && TextUtils.equals(post, other.post) && TextUtils.equals(country, other.country);
    }
}
