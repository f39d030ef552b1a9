/*
 * Gson model for an estimate's integration data, holding the single "lead" key.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstimateIntegration implements Serializable {

    @Expose
    @SerializedName("lead")
    private String lead;
}
