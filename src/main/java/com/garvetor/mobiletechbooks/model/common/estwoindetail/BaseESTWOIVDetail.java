/*
 * Holds the common Gson-mapped fields of a priced document: identifier, status, language,
 * currency, number, creation date, pricing, client, discount values, total and tax flags, while
 * each subclass supplies its vehicle list. Every field carries @Expose and @SerializedName, so it
 * is written and read under the JSON key given there. Beyond getters and setters it offers two
 * helpers: a check that a saved record's client has an active package, and a typed copy made
 * through Object.clone.
 */
package com.garvetor.mobiletechbooks.model.common.estwoindetail;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Base model for Estimate/Invoice/Workorder detail
 */
public abstract class BaseESTWOIVDetail implements Serializable, Cloneable {

  /**
   * An empty or null id makes isActivePackageServiceClient return false.
   */
  @Expose
  @SerializedName("_id")
  private String _id;

  /**
   * Starts as true for objects built with the no-argument constructor.
   */
  @Expose
  @SerializedName("status")
  private boolean status = true;

  @Expose
  @SerializedName("languageType")
  private String languageType;

  @Expose
  @SerializedName("currency")
  private String currency;

  @Expose
  @SerializedName("number")
  private int number;

  /**
   * Its JSON format depends on how the Gson instance handling it is configured.
   */
  @Expose
  @SerializedName("dateCreated")
  private Date dateCreated;

  @Expose
  @SerializedName("pricing")
  private Pricing pricing;

  @Expose
  @SerializedName("client")
  private EstimateClient client;

  @Expose
  @SerializedName("discountFlat")
  private double discountFlat;

  @Expose
  @SerializedName("discount")
  private double discount;

  @Expose
  @SerializedName("discountType")
  private int discountType;

  @Expose
  @SerializedName("total")
  private double total;

  @Expose
  @SerializedName("tax")
  private double tax;

  @Expose
  @SerializedName("taxParts")
  private boolean taxParts;

  @Expose
  @SerializedName("taxLabor")
  private boolean taxLabor;

  public BaseESTWOIVDetail() {
  }

  public BaseESTWOIVDetail(String _id, boolean status) {
    this._id = _id;
    this.status = status;
  }

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  /**
   * Each subclass returns its own vehicle list; nothing here stores it.
   */
  public abstract List<Vehicle> getVehicles();

  public String getLanguageType() {
    return languageType;
  }

  public void setLanguageType(String languageType) {
    this.languageType = languageType;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Date getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(Date dateCreated) {
    this.dateCreated = dateCreated;
  }

  public Pricing getPricing() {
    return pricing;
  }

  public void setPricing(Pricing pricing) {
    this.pricing = pricing;
  }

  public double getTax() {
    return tax;
  }

  public void setTax(double tax) {
    this.tax = tax;
  }

  public EstimateClient getClient() {
    return client;
  }

  public void setClient(EstimateClient client) {
    this.client = client;
  }

  public boolean isStatus() {
    return status;
  }

  public void setStatus(boolean status) {
    this.status = status;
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

  public double getTotal() {
    return total;
  }

  public void setTotal(double total) {
    this.total = total;
  }

  /**
   * Check active package service client
   *
   * @return true if active, false inactive
   */
  public boolean isActivePackageServiceClient() {
    // The checks short-circuit in order, so getClient and getPackageClient are dereferenced only
    // after their null checks, and a record without an id is never active whatever its client
    // holds.
    return !TextUtils.isEmpty(get_id())
      && getClient() != null
      && getClient().getPackageClient() != null
      && getClient().getPackageClient().isActivePackageClient();
  }

  /**
   * The cast to E is unchecked, so asking for the wrong subclass fails with ClassCastException
   * where the result is assigned. Unless a subclass overrides clone, Object.clone makes a shallow
   * copy, so object fields such as pricing, client and dateCreated are shared with the source.
   */
  @SuppressWarnings("unchecked")
  public <E extends BaseESTWOIVDetail> E cloneItemDetail() {
    E cloneItem = null;
    try {
      // Null is returned only if clone throws CloneNotSupportedException.
      cloneItem = (E) clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return cloneItem;
  }
}
