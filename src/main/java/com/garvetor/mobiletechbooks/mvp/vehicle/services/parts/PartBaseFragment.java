/*
 * Base class for part screens that act as PartContact.View. Loading and error callbacks are
 * forwarded to the dialog helpers of FragmentWithNavigationBar. Every success callback is an empty
 * default, so a subclass overrides only the ones its presenter calls.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssembly;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;

import java.util.List;

public abstract class PartBaseFragment extends FragmentWithNavigationBar implements PartContact.View {

    @Override
    public void requestError(RestError restError) {
        // The RestError is shown in a dialog; subclasses that need other handling must override
        // this.
        showRestErrorDialog(restError);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    /**
     * This callback and the five other success callbacks below are deliberately empty, so an
     * unhandled result is silently ignored.
     */
    @Override
    public void getPartOfferSuccess(List<PartOffer> partOffers) {
    }


    @Override
    public void onRequestCategoriesSuccess(List<PartCategory> partCategories, boolean autoSearchPart) {
    }

    @Override
    public void getPartsSuccess(List<PartAssembly> partAssemblies) {
    }

    @Override
    public void mappingPartDone(List<PartPanel> partPanels, boolean isNotifyServiceUpdate) {
    }

    @Override
    public void checkoutSuccess(GetPartCheckoutResponse getPartCheckoutResponse) {
    }

    @Override
    public void checkoutDetailSuccess() {
    }
}
