/*
 * Holds the "users" array as a list of assignable users.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.ArrayList;
import java.util.List;

public class TechListResponse {

    @SerializedName("users")
    @Expose
    private List<AssignUser> techs;

    public List<AssignUser> getTechList() {
        // A missing key yields a fresh empty list on every call that is not stored; adding to it
        // does not change this response.
        return techs != null ? techs : new ArrayList<>();
    }
}
