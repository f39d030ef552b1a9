/*
 * Wraps the Gson-mapped "packages" object, which holds two lists of PpfPackageRemoteData under the
 * JSON keys ppf and vinyl. hasData reports whether either list has entries, which lets callers
 * tell a usable pricing from an empty one.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPackageRemoteData;

import java.io.Serializable;
import java.util.List;

public class PPFPricing implements Serializable {

    @SerializedName("packages")
    @Expose
    private PackagePricing packagePricing;

    /*-------------- LOGIC MODEL -----------*/

    public PackagePricing getPackagePricing() {
        return this.packagePricing;
    }

    public void setPackagePricing(PackagePricing packagePricing) {
        this.packagePricing = packagePricing;
    }

    /**
     * True only when the packages object is present and at least one of its two lists is non-null
     * and non-empty. For example, a null ppf list with one vinyl entry gives true, and two empty
     * lists give false.
     */
    public boolean hasData() {
        return this.packagePricing != null && ((packagePricing.getPackageVinylDetails() != null && !packagePricing.getPackageVinylDetails().isEmpty())
                || (packagePricing.getPackagePPFDetails() != null && !packagePricing.getPackagePPFDetails().isEmpty()));
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing PPFPricing
     * instance.
     */
    public static class PackagePricing implements Serializable {

        @SerializedName("ppf")
        @Expose
        private List<PpfPackageRemoteData> packagePPFDetails;

        @SerializedName("vinyl")
        @Expose
        private List<PpfPackageRemoteData> packageVinylDetails;

        public List<PpfPackageRemoteData> getPackagePPFDetails() {
            return packagePPFDetails;
        }

        public void setPackagePPFDetails(List<PpfPackageRemoteData> packagePPFDetails) {
            this.packagePPFDetails = packagePPFDetails;
        }

        public List<PpfPackageRemoteData> getPackageVinylDetails() {
            return packageVinylDetails;
        }

        public void setPackageVinylDetails(List<PpfPackageRemoteData> packageVinylDetails) {
            this.packageVinylDetails = packageVinylDetails;
        }

    }
}
