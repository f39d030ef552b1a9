/*
 * Add-on line priced either as a percent of a base amount (percent constructor, quantity 0,
 * TYPE_BODY) or as a quantity times an each-amount (TYPE_BODY_AS_OVER_SIDE). quantity and
 * eachAmount live in PanelItem. The showAmount overloads compute and cache amount, and the setData
 * methods parse typed input and fall back to zero.
 */
package com.garvetor.mobiletechbooks.model.services.hail;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.PanelItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class HailMatrixAddOn extends PanelItem {
    public static final int TYPE_BODY = 3;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_BODY_AS_OVER_SIDE = 5;
    public static final int TYPE_ADD_CUSTOM_PANEL = 6;

    @Expose
    @SerializedName("percent")
    private double percent;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose(deserialize = false, serialize = false)
    private double amount;

    private int type;

    public HailMatrixAddOn(String name, double percent) {
        super(name);
        this.percent = percent;
        this.quantity = 0;
        this.type = TYPE_BODY;
    }

    public HailMatrixAddOn(String name, int quantity, double eachAmount) {
        super(name);
        this.quantity = quantity;
        this.eachAmount = eachAmount;
        this.type = TYPE_BODY_AS_OVER_SIDE;
    }

    /**
     * Compares name, percent and the cached amount only; active, type and quantity are ignored, so
     * two lines can match before showAmount refreshes their amounts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HailMatrixAddOn)) {
            return false;
        }
        HailMatrixAddOn another = (HailMatrixAddOn) obj;
        if (!TextUtils.equals(this.getName(), another.getName())) {
            return false;
        }

        if (this.getPercent() != another.getPercent()) {
            return false;
        }

        if (this.getAmount() != another.getAmount()) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Only the quantity part depends on active; the percent part always counts. With percent 0.1,
     * amount 200, and an active quantity of 2 at 15 each, the result is 20 + 30 = 50, formatted
     * with the prefix.
     */
    public String showAmount(String prefix, double amount) {
        double multiplyValue = getPercent() * amount;
        this.amount = multiplyValue + (isActive() ? getQuantity() * getEachAmount() : 0);
        return CommonUtil.formatAmountToString(this.amount, prefix);
    }

    /**
     * Unlike the prefixed overload, this adds the quantity part whether or not the line is active.
     */
    public String showAmount(double amount) {
        double multiplyValue = percent * amount;
        this.amount = multiplyValue + getQuantity() * eachAmount;
        return CommonUtil.double2Str(this.amount);
    }

    /**
     * Stops at 1, so decrementing never empties the line; only setDataQuantity can set 0.
     */
    public void setQuantityMinute() {
        if (this.quantity > 1)
            this.quantity--;
    }

    public void setQuantityPlus() {
        this.quantity++;
    }

    /**
     * Negative input is clamped to 0, and unparseable input also yields 0.
     */
    public void setDataQuantity(String string) {
        try {
            int quantity = Integer.parseInt(string);
            this.quantity = Math.max(quantity, 0);
        } catch (Exception e) {
            this.quantity = 0;
        }
    }

    /**
     * Any failure to convert resets eachAmount to 0 rather than keeping the previous value.
     */
    public void setDataEachAmount(String string) {
        try {
            double eachAmount = CommonUtil.convertStringToDouble(string);
            this.eachAmount = eachAmount;
        } catch (Exception e) {
            this.eachAmount = 0;
        }
    }
}
