/*
 * Wraps the "company" object of a reply; getCompany substitutes and keeps an empty CompanyData
 * when the key is missing, so callers need no null check.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.CompanyData;

public class GetCompanyResponse {

    @SerializedName("company")
    @Expose
    private CompanyData company;

    public CompanyData getCompany() {
        if (company == null)
            company=new CompanyData();
        return company;
    }
}
