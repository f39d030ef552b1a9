/*
 * Gson body linking a glass certificate path to a user, with the path sent as "glassCertificate"
 * and the id as "_id"; the constructor takes userId first, then certPath.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.service.glass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlassCertificateRequest {

    @Expose
    @SerializedName("glassCertificate")
    private String certPath;

    @Expose
    @SerializedName("_id")
    private String userId;

    public GlassCertificateRequest(String userId, String certPath) {
        this.userId = userId;
        this.certPath = certPath;
    }
}
