/*
 * Holds the insurance details captured at vehicle check-in and is read from and written to JSON
 * through the Gson annotations on each field. Twelve fields (policy, deductible and the ten
 * contact and address strings) form the core set that both isHasData and equals look at, while
 * extension, adjusterPhone, dateOfLoss and adjusterMail are carried along but ignored by both.
 * hashCode uses country alone, which stays consistent with equals because equal objects must have
 * matching countries.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CheckInInsurance implements Serializable {

    /**
     * getPolicy turns null into "", so a null policy and an empty one compare equal in equals.
     */
    @Expose
    @SerializedName("policy")
    private String policy;

    /**
     * A deductible of exactly 0 counts as "no data" in isHasData.
     */
    @Expose
    @SerializedName("deductible")
    private double deductible;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("adjuster")
    private String adjuster;

    @Expose
    @SerializedName("claim")
    private String claim;

    /**
     * getEmail turns both null and "" into "", so equals treats those two as the same email.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("post")
    private String post;

    @Expose
    @SerializedName("extension")
    private String extension;

    @Expose
    @SerializedName("adjusterPhone")
    private String adjusterPhone;

    @Expose
    @SerializedName("dateOfLoss")
    private Date dateOfLoss;

    /**
     * The Java name differs from the JSON key, so renaming the field does not change the wire
     * format but renaming the key does.
     */
    @Expose
    @SerializedName("adjusterEmail")
    private String adjusterMail;

    /**
     * Returns true as soon as one core string is non-empty or the deductible is non-zero. For
     * example, an object with only dateOfLoss and adjusterPhone set returns false, because neither
     * is checked here.
     */
    public boolean isHasData() {
        return !TextUtils.isEmpty(policy) || getDeductible() != 0 || !TextUtils.isEmpty(country)
                || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(street) || !TextUtils.isEmpty(adjuster)
                || !TextUtils.isEmpty(claim) || !TextUtils.isEmpty(email) || !TextUtils.isEmpty(phone)
                || !TextUtils.isEmpty(name) || !TextUtils.isEmpty(state) || !TextUtils.isEmpty(post);
    }

    @Override
    public int hashCode() {
        // Seed used when country is null, so every insurance with no country hashes to 31.
        int hashCode = 31;
        if (getCountry() == null) return hashCode;
        // With a country the hash is 31 plus the string's hash, so two objects differing only in
        // fields other than country collide.
        hashCode = 31 + (getCountry() != null ? getCountry().hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        // The instanceof test also accepts subclasses, and it returns false for null as well, so
        // the check above is only an early exit.
        if (!(o instanceof CheckInInsurance)) return false;
        CheckInInsurance i = (CheckInInsurance) o;

        // Each field goes through its getter, so only policy and email are normalised. For the
        // other strings, TextUtils.equals treats null and "" as different, so one object with city
        // null and another with city "" are not equal.
        if (!TextUtils.equals(this.getPolicy(), i.getPolicy())) return false;
        // Exact double comparison: 250.0 and 250.0 match, but any rounding difference makes the
        // objects unequal.
        if (this.getDeductible() != i.getDeductible()) return false;
        if (!TextUtils.equals(this.getCountry(), i.getCountry())) return false;
        if (!TextUtils.equals(this.getCity(), i.getCity())) return false;
        if (!TextUtils.equals(this.getStreet(), i.getStreet())) return false;
        if (!TextUtils.equals(this.getAdjuster(), i.getAdjuster())) return false;
        if (!TextUtils.equals(this.getClaim(), i.getClaim())) return false;
        if (!TextUtils.equals(this.getEmail(), i.getEmail())) return false;
        if (!TextUtils.equals(this.getPhone(), i.getPhone())) return false;
        if (!TextUtils.equals(this.getName(), i.getName())) return false;
        if (!TextUtils.equals(this.getState(), i.getState())) return false;
        return TextUtils.equals(this.getPost(), i.getPost());
    }

    public String getPolicy() {
        return policy == null ? "" : policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public double getDeductible() {
        return deductible;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAdjuster() {
        return adjuster;
    }

    public void setAdjuster(String adjuster) {
        this.adjuster = adjuster;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAdjusterPhone() {
        return adjusterPhone;
    }

    public void setAdjusterPhone(String adjusterPhone) {
        this.adjusterPhone = adjusterPhone;
    }

    public Date getDateOfLoss() {
        return dateOfLoss;
    }

    public void setDateOfLoss(Date dateOfLoss) {
        this.dateOfLoss = dateOfLoss;
    }

    public String getAdjusterMail() {
        return adjusterMail;
    }

    public void setAdjusterMail(String adjusterMail) {
        this.adjusterMail = adjusterMail;
    }
}
