/*
 * Default price-a-dent configuration read from JSON: links to info, PDF and logo, a description,
 * two addon lists, the dimension tables and two numeric settings. The JSON keys differ from the
 * field names here, so info maps to infoUrl, url to pdfUrl and logo to logoUrl. It exposes
 * everything read-only through IPriceADentDefaultProperties.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.properties.IPriceADentDefaultProperties;

import java.io.Serializable;
import java.util.List;

public class PriceADentDefault implements IPriceADentDefaultProperties, Serializable {

    @SerializedName("info")
    @Expose
    private String infoUrl;

    @SerializedName("url")
    @Expose
    private String pdfUrl;

    @SerializedName("logo")
    @Expose
    private String logoUrl;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;

    /**
     * A second addon list kept apart from addons; both are null when absent.
     */
    @SerializedName("secondAddons")
    @Expose
    private List<Addon> secondAddons = null;

    @SerializedName("data")
    @Expose
    private List<PriceADentData> priceADentDatas = null;

    /**
     * Stored as a double here, while CompanyDentCustom reads the same key as an int.
     */
    @SerializedName("measurement")
    @Expose
    private double measurement;

    @SerializedName("smallDing")
    @Expose
    private double smallDing;

    @Override
    public List<Addon> getAddonList() {
        return addons;
    }

    @Override
    public List<PriceADentData> getPriceADentDataList() {
        return priceADentDatas;
    }

    @Override
    public double getMeasurement() {
        return measurement;
    }

    @Override
    public double getSmallDing() {
        return smallDing;
    }

    @Override
    public List<Addon> getSecondAddons() {
        return secondAddons;
    }

    @Override
    public String getInfoUrl() {
        return infoUrl;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getPdfUrl() {
        return pdfUrl;
    }
}
