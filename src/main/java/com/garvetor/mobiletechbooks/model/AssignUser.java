/*
 * A Gson-mapped user entity built on BaseEntity. It holds an admin flag, email, permission, an
 * events color and subcontracts. Equality depends only on the id. Helper methods derive initials
 * and a display color from the stored name and color string.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class AssignUser extends BaseEntity {
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "admin")
    private boolean admin;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "email")
    private String email;

    /**
     * Marked excluded from both directions of JSON mapping, so with a Gson instance that honors
     * Expose this value exists only through setAmount.
     */
    @Expose(serialize = false, deserialize = false)
    private double amount;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "permission")
    private Permission permission;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "eventsColor")
    private String eventsColor;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "subcontracts")
    private List<SubContract> subcontracts;

    public AssignUser(String id) {
        super(id);
    }

    public AssignUser(String id, String name) {
        super(id, name);
    }

    /**
     * Compares only the ids with TextUtils.equals, so two users whose ids are both null count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof AssignUser)) return false;
        AssignUser other = (AssignUser) obj;
        return TextUtils.equals(get_id(), other.get_id());
    }

    /**
     * Lazily stores an empty list, so callers never get null, and adding to the returned list
     * changes this user.
     */
    public List<SubContract> getSubcontracts() {
        if (subcontracts == null) {
            subcontracts = new ArrayList<>();
        }
        return subcontracts;
    }

    public void setSubcontracts(List<SubContract> subcontracts) {
        this.subcontracts = subcontracts;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public String getEventsColor() {
        return eventsColor;
    }

    public void setEventsColor(String eventsColor) {
        this.eventsColor = eventsColor;
    }

    /**
     * Builds initials from the first character of each space-separated word, so "Body Shop Tech"
     * gives "BST". Empty pieces from repeated spaces are skipped. A null or empty name is returned
     * unchanged.
     */
    public String getShortCutName() {
        if (!TextUtils.isEmpty(getName())) {
            String[] nameArrays = getName().split(" ");
            if (nameArrays != null && nameArrays.length > 0) {
                String rs = "";
                for (String name : nameArrays) {
                    if (name.length() > 0) {
                        rs += name.charAt(0);
                    }
                }
                return rs;
            }
        }
        return getName();
    }

    /**
     * Prepends "#" to the stored hex text, so "FF0000" parses as red. An empty value or a parse
     * failure falls back to base_blue.
     */
    public int getColor(Context context) {
        if (!TextUtils.isEmpty(getEventsColor())) {
            try {
                String tmp = "#" + getEventsColor();
                return Color.parseColor(tmp);
            } catch (Exception e) {
                return context.getColor(R.color.base_blue);
            }
        } else {

            return context.getColor(R.color.base_blue);
        }
    }
}
