/*
 * Holds one resource entry read by Gson, where each @SerializedName ties a JSON key to a field;
 * only the name, the image and the nested content list can be read back through getters.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TpaResources {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * The JSON key imageName fills this field, so renaming the field keeps the mapping but
     * renaming the key does not.
     */
    @SerializedName("imageName")
    @Expose
    private String image;

    /**
     * The JSON array under the key value becomes this list; if the key is absent, the list stays
     * null.
     */
    @SerializedName("value")
    @Expose
    private List<TpaResourcesContent> tpaResourcesContents;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<TpaResourcesContent> getTpaResourcesContents() {
        return tpaResourcesContents;
    }
}
