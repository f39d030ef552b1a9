package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model;

import com.garvetor.mobiletechbooks.model.common.SelectionItem;

/**
 * A vehicle type (class) in the detail pickers, with its base amount and that amount as shown.
 */
public class VehicleTypeSelectionItem extends SelectionItem {
    private double amount;
    private String amountStr;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }
}
