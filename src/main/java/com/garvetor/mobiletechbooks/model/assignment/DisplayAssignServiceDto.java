/*
 * Carries one row of the service assignment list, either a group or one of its sub entries, with
 * its name, amount and the flags for main, selected, assigned and flat pricing, plus the fixed
 * share picked for it. Group rows keep their sub rows in subList, and every change goes through
 * the setters.
 */
package com.garvetor.mobiletechbooks.model.assignment;

import java.io.Serializable;
import java.util.List;

public class DisplayAssignServiceDto implements Serializable {

  /**
   * The cast applies to 1 before dividing, so the value is 0.25 rather than integer 0;
   * AssignServiceUtil matches an item's share of a group total against these three ratios.
   */
  public static final double TYPE_1_4 = (double) 1/4;
  public static final double TYPE_1_3 = (double) 1/3;
  public static final double TYPE_1_2 = (double) 1/2;

  private String name;
  private double amount;
  private boolean main;
  private boolean selected;
  private boolean isAssigned;
  private List<DisplayAssignServiceDto> subList;
  private boolean isFlatPricing = false;
  /**
   * AssignServiceUtil stores 0 or one of the TYPE_ ratios here.
   */
  private double fixedValue;

  public DisplayAssignServiceDto(String name, double amount) {
    this.name = name;
    this.amount = amount;
  }

  public DisplayAssignServiceDto(String name, double amount, List<DisplayAssignServiceDto> subList) {
    this.name = name;
    this.amount = amount;
    this.subList = subList;
  }

  public DisplayAssignServiceDto(String name, double amount, boolean main) {
    this.name = name;
    this.amount = amount;
    this.main = main;
  }

  public DisplayAssignServiceDto(String name, double amount, boolean main, boolean selected) {
    this.name = name;
    this.amount = amount;
    this.main = main;
    this.selected = selected;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isMain() {
    return main;
  }

  public void setMain(boolean main) {
    this.main = main;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public double getFixedValue() {
    return fixedValue;
  }

  public void setFixedValue(double fixedValue) {
    this.fixedValue = fixedValue;
  }

  public List<DisplayAssignServiceDto> getSubList() {
    return subList;
  }

  public void setSubList(List<DisplayAssignServiceDto> subList) {
    this.subList = subList;
  }

  /**
   * Resets selection and fixed share on this row and, recursively, on each sub row; name, amount,
   * assigned and flat-pricing flags keep their values.
   */
  public void clear() {
    selected = false;
    fixedValue = 0;
    if (subList != null) {
      subList.forEach(DisplayAssignServiceDto::clear);
    }
  }

  public boolean isFlatPricing() {
    return isFlatPricing;
  }

  public void setFlatPricing(boolean flatPricing) {
    isFlatPricing = flatPricing;
  }

  public boolean isAssigned() {
    return isAssigned;
  }

  public void setAssigned(boolean assigned) {
    isAssigned = assigned;
  }
}
