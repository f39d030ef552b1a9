package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssembly;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;

import java.util.List;

/**
 * Every callback has an empty default body. An implementing screen handles only the results it
 * cares about, and any others are dropped without notice.
 */
public interface PartContact$View extends IView<PartContact$Presenter> {

    default void requestError(RestError restError) {
    }

    default void getPartOfferSuccess(List<PartOffer> partOffers) {
    }

    default void updatePartTermSuccess() {
    }

    default void onRequestCategoriesSuccess(List<PartCategory> partCategories, boolean isAlreadyMapping) {
    }

    default void onSearchPartDone(List<PartProduct> list, String partName, boolean isAlreadyMapping) {
    }

    default void getPartsSuccess(List<PartAssembly> partAssemblies) {
    }

     default void mappingPartDone(List<PartPanel> partPanels, boolean isDone) {
    }

    default void checkoutSuccess(GetPartCheckoutResponse getPartCheckoutResponse) {
    }

    default void checkoutDetailSuccess() {
    }
}
