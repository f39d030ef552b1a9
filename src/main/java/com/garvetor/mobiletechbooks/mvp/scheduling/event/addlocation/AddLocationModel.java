/*
 * Builds requests for the Places autocomplete, nearby search and place details calls through
 * ApiServices, and returns them as Observables for the presenter to subscribe to.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.AutocompleteResponse;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlaceResponse;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.nearby.NearbyResponse;

import javax.inject.Inject;

import rx.Observable;

public class AddLocationModel extends BaseModel {

    @Inject
    public AddLocationModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<AutocompleteResponse> searchPlaceAutocomplete(String searchKey, Double lat, Double lng, String googleApiKey) {
        // Formats the fix as "lat,lng", e.g. lat 10.5 and lng 106.7 give "10.5,106.7". If either
        // coordinate is null, an empty string is sent.
        String location = (lat == null || lng == null) ? "" : (lat.toString() + "," + lng.toString());
        // The fixed 5000 is passed as the second argument, unlike the 500 used for the nearby
        // search.
        return getApiServices().searchPlaceAutoComplete(searchKey, 5000, location, googleApiKey);
    }

    public Observable<NearbyResponse> searchPlaceNearBy(Double lat, Double lng, String googleApiKey) {
        // Uses the same "lat,lng" formatting and empty-string fallback as searchPlaceAutocomplete.
        String location = (lat == null || lng == null) ? "" : (lat.toString() + "," + lng.toString());
        return getApiServices().searchPlaceNearBy(500, location, googleApiKey);
    }

    public Observable<DetailPlaceResponse> getDetailPlace(String placeId, String googleApiKey) {
        // Only the place id and key are sent, so the id must come from an autocomplete or nearby
        // result.
        return getApiServices().getDetailPlace(placeId, googleApiKey);
    }
}
