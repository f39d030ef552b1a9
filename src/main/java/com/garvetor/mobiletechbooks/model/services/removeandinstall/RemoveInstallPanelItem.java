/*
 * Holds one remove-and-install line: an active flag, name, base hours, amount, supplement, an R&R
 * flag and separate R&R hours. Gson maps every field except isCustom. getTotalHours and migrate
 * both follow the rrItem flag to choose between rrHours and hour.
 */
package com.garvetor.mobiletechbooks.model.services.removeandinstall;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Supplement;

import java.io.Serializable;

public class RemoveInstallPanelItem implements Serializable {

  @Expose
  @SerializedName("active")
  private boolean active;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("hours")
  private double hour;

  @Expose
  @SerializedName("amount")
  private double amount;

  @Expose
  @SerializedName("supplement")
  private Supplement supplement;

  @Expose
  @SerializedName("rrItem")
  private boolean rrItem;

  @Expose
  @SerializedName("rrHours")
  private double rrHours;

  /**
   * Excluded from JSON. It is set only through setCustom, and migrate reads it to decide whether
   * to copy.
   */
  @Expose(deserialize = false, serialize = false)
  private boolean isCustom;

  /**
   * rrItem starts false and rrHours starts at 0, so the base hour is what counts for this item.
   */
  public RemoveInstallPanelItem(String name, boolean active, double hour, double amount, Supplement supplement) {
    this.active = active;
    this.name = name;
    this.hour = hour;
    this.amount = amount;
    this.supplement = supplement;
  }

  public RemoveInstallPanelItem() {

  }


  /**
   * Matches on name (where nulls are equal), exact hour and amount, and the active flag.
   * supplement, rrItem, rrHours and isCustom are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof RemoveInstallPanelItem)) {
      return false;
    }
    RemoveInstallPanelItem removeInstallPanelItem = (RemoveInstallPanelItem) o;
    if (!TextUtils.equals(getName(), removeInstallPanelItem.getName())) {
      return false;
    }
    if (this.getHour() != removeInstallPanelItem.getHour()) {
      return false;
    }
    if (this.getAmount() != removeInstallPanelItem.getAmount()) {
      return false;
    }
    if (this.isActive() != removeInstallPanelItem.isActive()) {
      return false;
    }

    return true;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getHour() {
    return hour;
  }

  public void setHour(double hour) {
    this.hour = hour;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public boolean isCustom() {
    return isCustom;
  }

  public void setCustom(boolean custom) {
    isCustom = custom;
  }

  /**
   * A missing supplement is created once and stored, so later calls return that same instance.
   */
  public Supplement getSupplement() {
    if (supplement == null) {
      supplement = new Supplement();
    }
    return supplement;
  }

  public void setSupplement(Supplement supplement) {
    this.supplement = supplement;
  }

  public boolean isRrItem() {
    return rrItem;
  }

  public void setRrItem(boolean rrItem) {
    this.rrItem = rrItem;
  }

  public double getRrHours() {
    return rrHours;
  }

  public void setRrHours(double rrHours) {
    this.rrHours = rrHours;
  }

  /**
   * Does nothing unless the other item is active. The supplement object is shared rather than
   * copied. Only one hours field is copied: rrHours for an R&R item, hour otherwise. The other
   * hours field and the name keep this item's values.
   */
  public void migrate(RemoveInstallPanelItem other) {
    if (!other.isActive()) {
      return;
    }

    // Custom items are not copied over
    if (!other.isCustom) {
      this.setActive(true);
      this.setAmount(other.getAmount());
      this.setSupplement(other.getSupplement());
      this.setRrItem(other.isRrItem());
      if (other.isRrItem()) {
        this.setRrHours(other.getRrHours());
      } else {
        this.setHour(other.getHour());
      }
    }
  }

  /**
   * Picks the hours field that matches the item kind. For example, an R&R item with hour 2 and
   * rrHours 1.5 returns 1.5.
   */
  public double getTotalHours() {
    if (isRrItem()) {
      return getRrHours();
    }

    return getHour();
  }
}
