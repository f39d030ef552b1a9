/*
 * Holds one factor entry for display: the name, icon URL and path given at construction, plus an
 * optional local name and icon, a has-data flag and running totals of hours and prices. Callers
 * fill in those extra values through setters.
 */
package com.garvetor.mobiletechbooks.model.api.services.detail;

import java.io.Serializable;

public class FactorConditionalData implements Serializable {
    /**
     * This starts false, and localIcon, totalHours and totalPrices start at zero until a caller
     * sets them. None of these values is derived from another here.
     */
    private boolean hasData;
    private int localIcon;
    private double totalHours;
    private double totalPrices;
    private String path;
    private String name;
    private String localName;
    private String iconUrl;

    /**
     * Only this constructor sets path. There is no setter, so the path stays fixed for the
     * object's life.
     */
    public FactorConditionalData(String name, String iconUrl, String path) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(double totalHours) {
        this.totalHours = totalHours;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }
}
