/*
 * Represents one named side of a paint item with an active flag, stored in JSON under name and
 * active. equals needs the same name and the same flag, while hashCode uses only the name, so
 * equal sides always share a hash. PaintItem.equals relies on this equality when it checks its
 * sides list with contains.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaintSide implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("active")
    private boolean active;

    public PaintSide(String name, boolean active) {
        this.name = name;
        this.active = active;
    }

    @Override
    public int hashCode() {
        return getName() != null ? 31 + getName().hashCode() : 31;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PaintSide)) {
            return false;
        }
        PaintSide paintSide = (PaintSide) obj;

        // The comparison is case-sensitive, and two null names count as equal.
        if (!TextUtils.equals(getName(), paintSide.getName())) {
            return false;
        }
        if (isActive() != paintSide.isActive()) {
            return false;
        }
        return true;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
