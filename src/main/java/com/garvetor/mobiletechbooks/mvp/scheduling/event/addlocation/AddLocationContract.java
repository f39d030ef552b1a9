/*
 * Pairs the add location screen with its presenter. For each of three place lookups (autocomplete,
 * nearby and one place's details), the view gets one success and one fail callback.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.PredictionPlace;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlace;
import java.util.List;

public interface AddLocationContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {

        void searchPlaceAutocompleteSuccess(List<PredictionPlace> places);

        void searchPlaceAutocompleteFail();

        /**
         * Nearby results arrive as full DetailPlace items, unlike autocomplete's PredictionPlace.
         */
        void searchPlaceNearBySuccess(List<DetailPlace> listPlace);

        void searchPlaceNearByFail();

        void getDetailPlaceSuccess(DetailPlace places);

        void getDetailPlaceFail();
    }
}
