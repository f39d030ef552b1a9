/*
 * A panel with a name and an amount, both given Gson serialization names, plus a selection flag
 * and a normal or custom type that are marked to be skipped as local state. Names are returned
 * percent-decoded, and equality needs both the decoded name and the exact amount to match.
 */
package com.garvetor.mobiletechbooks.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;

public class PDRPanel implements Serializable {
    @Expose(serialize = false, deserialize = false)
    private boolean selected = false;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("amount")
    private double amount;

    /**
     * Holds TYPE_NORMAL or TYPE_CUSTOM; the no-argument constructor leaves it at 0, which matches
     * neither constant.
     */
    @Expose(serialize = false, deserialize = false)
    private int type; // normal, custom

    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_NORMAL = 1;
    @Expose(serialize = false, deserialize = false)
    public static final int TYPE_CUSTOM = 2;

    public PDRPanel(String name, double amount) {
        this.name = name;
        this.amount = amount;
        this.selected = false;
        this.type = PDRPanel.TYPE_NORMAL;
    }

    public PDRPanel() {
    }

    /**
     * A null name is replaced and stored as "", so this method never returns null. The field keeps
     * its encoded form and only the returned value is decoded, e.g. "Front%20Door" is returned as
     * "Front Door".
     */
    public String getName() {
        if (name == null) name = "";
        return Uri.decode(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Amounts are compared with exact double equality, so 20.0 and 20.000001 count as different
     * panels even when the names match.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof PDRPanel)) {
            return false;
        }
        PDRPanel thatPanel = (PDRPanel) that;
        return TextUtils.equals(this.getName(), thatPanel.getName())
                && this.getAmount() == thatPanel.getAmount();
    }

    public int getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String showAmount() {
        return CommonUtil.double2Str(amount);
    }

    /**
     * Copies only the amount and marks this panel selected; the name and type are kept as they
     * were.
     */
    public void setUpAllData(PDRPanel panel) {
        amount = panel.amount;
        selected = true;
    }

}
