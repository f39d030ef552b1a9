/*
 * Models a remove-and-install estimate: a labor rate, a pricing mode and panels that each hold
 * line items. Gson maps laborRate, riPricing and panels, while totalHours and totalAmount never
 * touch JSON. The pricing mode decides how getRemoveInstallTotal prices active items: hours times
 * laborRate for labor pricing, or the item amounts otherwise. That method caches its sum in
 * totalAmount, which hasActivePanelItems reads. getPanels replaces a null list with an empty one,
 * so the queries that go through it never see null. The static helpers build UI rows from string
 * resources.
 */
package com.garvetor.mobiletechbooks.model.services.removeandinstall;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.RemoveInstallPricing;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemoveInstall implements Serializable {

  @Expose
  @SerializedName("laborRate")
  private double laborRate;

  /**
   * Gson skips this field in both directions, so it only holds what a caller passes to
   * setTotalHours.
   */
  @Expose(serialize = false, deserialize = false)
  private double totalHours;

  /**
   * Starts as item pricing. Several methods compare it against the PricingType codes.
   */
  @Expose
  @SerializedName("riPricing")
  private int riPricing = PricingType.RI_ITEM.getCode();

  /**
   * Cached result of getRemoveInstallTotal. It stays at its last value until that method runs
   * again, and hasActivePanelItems reads it.
   */
  @Expose(serialize = false, deserialize = false)
  private double totalAmount;

  @Expose
  @SerializedName("panels")
  private List<RemoveInstallPanel> panels;

  /**
   * Builds a one-row list that shows the current pricing mode. Only the RI_ITEM code gives the
   * item-pricing text; any other code shows the labor-pricing text.
   */
  public static List<IRateDataProperties> generateDefaultData(Context context,
                                                              RemoveInstallPricing pricing) {
    String pricingValue =
        pricing.getRiPricing() == PricingType.RI_ITEM.getCode() ?
            context.getString(R.string.item_pricing) :
        context.getString(R.string.labor_pricing);

    List<IRateDataProperties> datas = new ArrayList<>();

    IRateDataProperties dataProperties = new RateData();
    dataProperties.setName(context.getString(R.string.default_pricing_type));
    dataProperties.setValue(pricingValue);
    dataProperties.setInputType(InputType.TYPE_CLASS_TEXT);
    datas.add(dataProperties);
    return datas;
  }

  /**
   * Picker order is item pricing at index 0, then labor pricing at index 1. Each SelectionItem is
   * cast to ISelectionItemProperties before it is added.
   */
  @NonNull
  public static List<ISelectionItemProperties> generatePickerData(@NonNull Context context) {
    List<ISelectionItemProperties> list = new ArrayList<>();
    IBaseProperties baseProperties = new SelectionItem();
    baseProperties.setName(context.getString(R.string.item_pricing));
    list.add((ISelectionItemProperties) baseProperties);
    baseProperties = new SelectionItem();
    baseProperties.setName(context.getString(R.string.labor_pricing));
    list.add((ISelectionItemProperties) baseProperties);
    return list;
  }

  public int getRiPricing() {
    return riPricing;
  }

  public void setRiPricing(int riPricing) {
    this.riPricing = riPricing;
  }

  /**
   * Returns true as soon as any item in any panel has an active supplement, and false for an empty
   * panel list.
   */
  public boolean isHasSupplement() {
    List<RemoveInstallPanel> panelList = getPanels();
    for (RemoveInstallPanel panel : panelList) {
      if (panel.isHasSupplement()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares laborRate exactly, then the panel counts, then checks that this holds each of the
   * other's panels using RemoveInstallPanel.equals. Panel order does not matter. Pricing mode and
   * the cached totals are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof RemoveInstall)) {
      return false;
    }
    RemoveInstall removeInstall = (RemoveInstall) o;
    if (this.getLaborRate() != removeInstall.getLaborRate()) {
      return false;
    }

    if (this.getPanels().size() != removeInstall.getPanels().size()) {
      return false;
    }

    for (RemoveInstallPanel rhs : removeInstall.getPanels()) {
      if (!this.getPanels().contains(rhs)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Only the base hours count here. For example, an item with hour 0 and rrHours 2 does not make
   * this true.
   */
  public boolean isHasHour() {
    if (getPanels() == null || getPanels().size() == 0) {
      return false;
    }

    List<RemoveInstallPanel> panelList = getPanels();
    for (RemoveInstallPanel panel : panelList) {
      if (panel.getItems() == null || panel.getItems().size() <= 0) {
        continue;
      }

      List<RemoveInstallPanelItem> items = panel.getItems();
      for (RemoveInstallPanelItem item : items) {
        if (item.getHour() > 0) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Requires hasData, so at least one item is active. It then returns true for a custom panel or
   * for an active or custom item. Its last check uses the cached total under item pricing.
   */
  public boolean hasActivePanelItems() {
    if (!hasData()) {
      return false;
    }

    List<RemoveInstallPanel> panels = getPanels();
    for (RemoveInstallPanel panel : panels) {

      if (panel.isCustom()) {
        return true;
      }

      for (RemoveInstallPanelItem item : panel.getItems()) {
        if (item.isActive() || item.isCustom()) {
          return true;
        }
      }
    }

    if (riPricing == PricingType.RI_ITEM.getCode() && getTotalAmount() > 0) {
      return true;
    }

    return false;
  }

  /**
   * True when at least one panel reports an active item.
   */
  public boolean hasData() {
    if (getPanels() == null || getPanels().isEmpty()) {
      return false;
    }

    List<RemoveInstallPanel> panels = getPanels();
    for (RemoveInstallPanel panel : panels) {
      if (panel.hasData()) {
        return true;
      }
    }

    return false;
  }

  /**
   * True when any panel is custom or when any item inside a panel is custom.
   */
  public boolean hasCustom() {
    if (getPanels() == null || getPanels().isEmpty()) {
      return false;
    }

    List<RemoveInstallPanel> panels = getPanels();
    for (RemoveInstallPanel panel : panels) {

      if (panel.isCustom()) {
        return true;
      }

      if (panel.getItems() == null || getPanels().isEmpty()) {
        continue;
      }

      for (RemoveInstallPanelItem item : panel.getItems()) {
        if (item.isCustom()) {
          return true;
        }
      }
    }

    return false;
  }

  public double getLaborRate() {
    return laborRate;
  }

  public void setLaborRate(double laborRate) {
    this.laborRate = laborRate;
  }

  public double getTotalHours() {
    return totalHours;
  }

  public void setTotalHours(double totalHours) {
    this.totalHours = totalHours;
  }

  public double getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(double totalAmount) {
    this.totalAmount = totalAmount;
  }

  /**
   * A null list, including one set through setPanels(null), is swapped for a new empty list. Later
   * calls return that same list.
   */
  public List<RemoveInstallPanel> getPanels() {
    if (panels == null) {
      panels = new ArrayList<>();
    }
    return panels;
  }

  public void setPanels(List<RemoveInstallPanel> panels) {
    this.panels = panels;
  }

  /**
   * Reads the panels field directly, so panels must be non-null here. Every item is counted,
   * active or not. R&R items count toward rr and all other items toward ri.
   */
  public String getTotalService(Context context) {
    int ri = 0;
    int rr = 0;
    for (RemoveInstallPanel panel : panels) {
      for (RemoveInstallPanelItem item : panel.getItems()) {
        if (item.isRrItem()) {
          rr++;
        } else {
          ri++;
        }
      }
    }

    String riText = context.getResources().getString(R.string.ri_item);
    // The "S" is added to the format string before formatting. For example, ri=1 gives no suffix
    // and ri=2 adds one.
    String ris_ri = String.format(riText + (ri >= 2 ? "S" : ""), ri);
    String rr_text = context.getResources().getString(R.string.rr_item);
    String rr_ri = String.format(rr_text + (rr < 2 ? "" : "S"), rr);
    return ris_ri + ", " + rr_ri;
  }

  /**
   * Returns the panels that have active items. Each kept panel has its own item list replaced by
   * the filtered list, so the model changes in place. Panels with no active items are left out and
   * left unchanged.
   */
  private List<RemoveInstallPanel> getSelectedPanels() {
    List<RemoveInstallPanel> allPanels = new ArrayList<>();

    for (RemoveInstallPanel panel : this.getPanels()) {
      List<RemoveInstallPanelItem> newIeam = new ArrayList<>();
      for (RemoveInstallPanelItem item : panel.getItems()) {
        if (item.isActive()) {
          newIeam.add(item);
        }
      }

      if (newIeam.size() > 0) {
        panel.setItems(newIeam);
        allPanels.add(panel);
      }
    }
    return allPanels;
  }

  /**
   * Only panels with an active item are listed. Each name is read after the CommonUtil call and
   * joined with ", ". The result is an empty string when no panel qualifies.
   */
  public String getPanelNames(Context context, int vehicleType) {
    List<String> newPanels = new ArrayList<>();
    for (RemoveInstallPanel panel : panels) {
      if (!panel.hasData()) {
        continue;
      }
      CommonUtil.getLocalizedFullNamePanel(context, panel, vehicleType);
      newPanels.add(panel.getName());
    }
    return TextUtils.join(", ", newPanels);
  }

  /**
   * Reads the panels field directly, so a null list gives false. Any panel name or item name that
   * is null or empty gives true.
   */
  public boolean isNameBlank() {
    List<RemoveInstallPanel> panelList = this.panels;
    if (panelList != null) {
      for (RemoveInstallPanel panel : panelList) {
        if (TextUtils.isEmpty(panel.getName())) {
          return true;
        } else if (panel.getItems() != null) {
          for (RemoveInstallPanelItem item : panel.getItems()) {
            if (TextUtils.isEmpty(item.getName())) {
              return true;
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Inactive items are skipped. Take labor pricing with laborRate 50, an active R&R item with
   * rrHours 1.5 and an active plain item with hour 2: the total is 75 + 100 = 175. Under item
   * pricing, the item amounts are summed instead. The sum is also stored through setTotalAmount.
   */
  public Double getRemoveInstallTotal() {
    double total = 0d;
    for (RemoveInstallPanel panel : getPanels()) {
      for (RemoveInstallPanelItem item : panel.getItems()) {
        if (!item.isActive()) {
          continue;
        }

        double itemTotal;
        if (getRiPricing() == PricingType.RI_LABOR.getCode()) {
          if (item.isRrItem()) {
            itemTotal = item.getRrHours() * getLaborRate();
          } else {
            itemTotal = item.getHour() * getLaborRate();
          }
        } else {
          itemTotal = item.getAmount();
        }

        total += itemTotal;
      }
    }

    setTotalAmount(total);
    return total;
  }

  /**
   * Copies each R&R item's hour into rrHours, because labor totals and item hour totals read
   * rrHours for R&R items. If an exception is thrown, it is printed and swallowed. Items handled
   * before the failure keep their copied value.
   */
  public void onMapRRHoursAfterLoadDataFromService() {
    try {
      for (RemoveInstallPanel panel : getPanels()) {
        if (panel.getItems() == null || panel.getItems().size() <= 0) {
          continue;
        }

        for (RemoveInstallPanelItem item : panel.getItems()) {
          if (item.isRrItem()) {
            item.setRrHours(item.getHour());
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns the opposite code: the RI_ITEM code when pricing is labor, and the RI_LABOR code
   * otherwise.
   */
  public int getPricingIndex() {
    return getRiPricing() == PricingType.RI_LABOR.getCode() ? PricingType.RI_ITEM.getCode() :
        PricingType.RI_LABOR.getCode();
  }

  /**
   * A riPricing of 1 maps to RI_ITEM, and every other value maps to RI_LABOR.
   */
  public PricingType getPricingType() {
    return riPricing == 1 ? PricingType.RI_ITEM : PricingType.RI_LABOR;
  }

  /**
   * Every instance hashes to this one constant, so hash-based collections fall back on equals to
   * tell instances apart.
   */
  @Override
  public int hashCode() {
    return -342943657;
  }
}
