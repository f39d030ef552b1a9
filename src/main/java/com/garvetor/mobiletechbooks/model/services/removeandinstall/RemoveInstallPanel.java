/*
 * Extends Panel with a side, display and short names, a list of line items and a custom flag. Gson
 * reads displayName and shortName but does not write them. It maps side and items in both
 * directions, while isCustom has no Expose annotation. hasData, getTotalHours and getTotalAmount
 * each look only at active items. The name is stored as given and URI-decoded on every read.
 */
package com.garvetor.mobiletechbooks.model.services.removeandinstall;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Panel;

import java.util.ArrayList;
import java.util.List;

public class RemoveInstallPanel extends Panel {

  public static final String FENDERS = "FENDERS";
  public static final String HOOD = "HOOD";
  public static final String LFENDER = "LFENDER";
  public static final String LQ = "LQ";
  public static final String RFENDER = "RFENDER";
  public static final String RQ = "RQ";
  public static final String TRUNK = "TRUNK";

  @Expose(serialize = false)
  @SerializedName("displayName")
  private String displayName;

  @Expose(serialize = false)
  @SerializedName("shortName")
  private String shortName;

  @Expose
  @SerializedName("side")
  private String side = "none";

  /**
   * Starts empty. getItems recreates the list after setItems(null), but hasData and the two totals
   * iterate this field directly, so it must be non-null when they are called.
   */
  @Expose
  @SerializedName("items")
  private List<RemoveInstallPanelItem> items = new ArrayList<>();

  private boolean isCustom = false;

  public RemoveInstallPanel() {

  }

  /**
   * getSupplement creates an empty Supplement when one is missing, so each item gets checked. An
   * empty item list gives false.
   */
  public boolean isHasSupplement() {
    List<RemoveInstallPanelItem> items = getItems();
    for (RemoveInstallPanelItem item : items) {
      if (item.getSupplement().isActive()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns displayName, which stays null unless it is set or read from JSON.
   */
  @Override
  public String getFullName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getShortName() {
    return shortName;
  }

  public boolean isCustom() {
    return isCustom;
  }

  public void setCustom(boolean custom) {
    isCustom = custom;
  }

  /**
   * Compares the decoded names and the sides with TextUtils.equals, where two nulls count as
   * equal. It then compares item counts and checks that every item is contained. displayName,
   * shortName and isCustom are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof RemoveInstallPanel)) {
      return false;
    }
    RemoveInstallPanel removeInstallPanel = (RemoveInstallPanel) o;

    if (!TextUtils.equals(this.getName(), removeInstallPanel.getName())) {
      return false;
    }
    if (!TextUtils.equals(this.getSide(), removeInstallPanel.getSide())) {
      return false;
    }

    if (this.getItems().size() != removeInstallPanel.getItems().size()) {
      return false;
    }

    for (RemoveInstallPanelItem rhs : removeInstallPanel.getItems()) {
      if (!this.getItems().contains(rhs)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Decodes on every call, so a stored "Rear%20Door" reads as "Rear Door", while setName keeps the
   * encoded form.
   */
  @Override
  public String getName() {
    return Uri.decode(name);
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  public String getSide() {
    return side;
  }

  public void setSide(String side) {
    this.side = side;
  }


  public List<RemoveInstallPanelItem> getItems() {
    if (items == null) {
      items = new ArrayList<>();
    }
    return items;
  }

  public void setItems(List<RemoveInstallPanelItem> items) {
    this.items = items;
  }

  /**
   * Only active items count, using rrHours for R&R items and hour otherwise. For example, an
   * active R&R item with rrHours 1 plus an active plain item with hour 2.5 gives 3.5.
   */
  public double getTotalHours() {
    double total = 0d;
    for (RemoveInstallPanelItem item : items) {
      if (item.isActive()) {
        if (item.isRrItem()) {
          total += item.getRrHours();
        } else {
          total += item.getHour();
        }
      }
    }
    return total;
  }

  /**
   * Sums the amounts of active items, whether or not they are R&R items.
   */
  public double getTotalAmount() {
    double total = 0d;
    for (RemoveInstallPanelItem item : items) {
      if (item.isActive()) {
        total += item.getAmount();
      }
    }
    return total;
  }

  public boolean hasData() {
    for (RemoveInstallPanelItem item : items) {
      if (item.isActive()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares decoded names and sides ignoring case. This panel's name and side must be non-null.
   */
  public boolean comparePanel(RemoveInstallPanel other) {
    return this.getName().equalsIgnoreCase(other.getName()) &&
        this.getSide().equalsIgnoreCase(other.getSide());
  }

}
