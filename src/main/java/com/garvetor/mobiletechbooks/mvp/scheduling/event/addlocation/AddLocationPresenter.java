/*
 * Runs three place lookups for the add-location screen: text autocomplete, nearby search and place
 * details. Each method checks its input first and reports failure straight to the view if the
 * input is missing. Otherwise it asks the model for an observable, runs the request on the io
 * scheduler and delivers the reply on the main thread. It then turns the response status and
 * contents into a success or fail callback. Subscriptions go through addSubscription, so the base
 * presenter holds them, and createDummyView supplies a view whose callbacks do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.PredictionPlace;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlace;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddLocationPresenter extends BaseIPresenter<AddLocationModel, AddLocationContract.View> implements AddLocationContract.Presenter {

    @Inject
    public AddLocationPresenter(AddLocationModel model) {
        super(model);
    }

    @Override
    public AddLocationContract.View createDummyView() {
        return new AddLocationContract.View() {
            @Override
            public void searchPlaceAutocompleteSuccess(List<PredictionPlace> predictionPlaces) {
            }

            @Override
            public void searchPlaceAutocompleteFail() {
            }

            @Override
            public void searchPlaceNearBySuccess(List<DetailPlace> detailPlaces) {
            }

            @Override
            public void searchPlaceNearByFail() {
            }

            @Override
            public void getDetailPlaceSuccess(DetailPlace detailPlace) {
            }

            @Override
            public void getDetailPlaceFail() {
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {
            }
        };
    }

    public void searchPlaceAutocomplete(String input, Double lat, Double lng, String googleApiKey) {
        // TextUtils.isEmpty is true for both null and zero-length input, so neither sends a
        // request and the view gets the fail callback at once.
        if (TextUtils.isEmpty(input)) {
            getView().searchPlaceAutocompleteFail();
            return;
        }

        // subscribeOn and observeOn take effect regardless of their order here. The request runs
        // on an io thread, and the callbacks run on the main thread, where views may be touched.
        addSubscription(
                getModel().searchPlaceAutocomplete(input, lat, lng, googleApiKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            // The status is compared ignoring case. An OK status with a null or
                            // empty prediction list still counts as a failure, so the success
                            // callback always receives at least one prediction.
                            if (response.getStatus().equalsIgnoreCase("OK")) {
                                if (response.getPredictions() != null && !response.getPredictions().isEmpty()) {
                                    getView().searchPlaceAutocompleteSuccess(response.getPredictions());
                                } else {
                                    getView().searchPlaceAutocompleteFail();
                                }
                            } else {
                                getView().searchPlaceAutocompleteFail();
                            }
                        }, throwable -> {
                            // Request and parsing errors are logged and then reported to the view
                            // as a failed search.
                            throwable.printStackTrace();
                            getView().searchPlaceAutocompleteFail();
                        })
        );
    }

    public void searchPlaceNearby(Double lat, Double lng, String googleApiKey) {
        // The coordinates are boxed Doubles, and if either is missing the search stops before any
        // request is made.
        if (lat == null || lng == null) {
            getView().searchPlaceNearByFail();
            return;
        }

        addSubscription(
                getModel().searchPlaceNearBy(lat, lng, googleApiKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.getStatus().equalsIgnoreCase("OK")) {
                                // The first result is always skipped, so a list of size 0 or 1
                                // leaves nothing to show and counts as a failure.
                                if (response.getResults() == null || response.getResults().size() <= 1) {
                                    getView().searchPlaceNearByFail();
                                } else {
                                    // The view gets at most five places, taken from results 1 to
                                    // 5. For example, 9 results give subList(1, 6) with five
                                    // items, and 4 results give subList(1, 4) with three.
                                    if (response.getResults().size() >= 6) {
                                        getView().searchPlaceNearBySuccess(response.getResults().subList(1, 6));
                                    } else {
                                        getView().searchPlaceNearBySuccess(response.getResults().subList(1, response.getResults().size()));
                                    }
                                }
                            } else {
                                getView().searchPlaceNearByFail();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            getView().searchPlaceNearByFail();
                        }));
    }

    public void getDetailPlace(String placeId, String googleApiKey) {
        // A null or empty place id fails without sending a request.
        if (TextUtils.isEmpty(placeId)) {
            getView().getDetailPlaceFail();
            return;
        }

        addSubscription(
                getModel().getDetailPlace(placeId, googleApiKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.getStatus().equalsIgnoreCase("OK")) {
                                // Only the status is checked, and the result object is passed to
                                // the view as returned.
                                getView().getDetailPlaceSuccess(response.getResult());
                            } else {
                                getView().getDetailPlaceFail();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            getView().getDetailPlaceFail();
                        })
        );
    }
}
