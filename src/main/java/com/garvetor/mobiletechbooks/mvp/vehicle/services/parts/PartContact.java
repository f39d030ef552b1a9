/*
 * Declares the two sides of the parts screens: a View whose callbacks receive results, and a
 * Presenter that covers part search, categories, offers, building and saving parts, part orders
 * and checkout, and bulk operations over a list of panels. Several request and callback pairs
 * carry the same flag by name: requestGetCategories and onRequestCategoriesSuccess share
 * autoSearchPart, and mappingPartPanel and mappingPartDone share isNotifyServiceUpdate. Many
 * presenter methods take the caller's PartPanel list as an argument rather than holding their own.
 * Because each View method has a default body, a screen implements only the callbacks it uses.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.Context;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssemblyProduct;
import com.garvetor.mobiletechbooks.model.services.parts.PartImage;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.base.IPresenter;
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
 * Parts screens contract.
 */
public interface PartContact {
    /**
     * Every callback has an empty default body. An implementing screen handles only the results it
     * cares about, and any others are dropped without notice.
     */
    interface View extends IView<Presenter> {

        /**
         * The one failure callback in this contract; every request shares it, so a screen that
         * overrides nothing here drops every error silently.
         */
        default void requestError(RestError restError) {
        }

        default void getPartOfferSuccess(List<PartOffer> partOffers) {
        }

        default void updatePartTermSuccess() {
        }

        /**
         * autoSearchPart has the same name as the flag that requestGetCategories takes.
         */
        default void onRequestCategoriesSuccess(List<PartCategory> partCategories, boolean autoSearchPart) {
        }

        /**
         * Results and an error text arrive together in the same call, so a screen must check both.
         */
        default void onSearchPartDone(List<PartProduct> list, String error, boolean isSearch) {
        }

        default void getPartsSuccess(List<PartAssembly> partAssemblies) {
        }

         /**
          * isNotifyServiceUpdate has the same name as the second flag of mappingPartPanel.
          */
         default void mappingPartDone(List<PartPanel> partPanels, boolean isNotifyServiceUpdate) {
        }

        default void checkoutSuccess(GetPartCheckoutResponse getPartCheckoutResponse) {
        }

        default void checkoutDetailSuccess() {
        }
    }

    /**
     * The parts work the screens ask of their presenter.
     */
    interface Presenter extends IPresenter {
        void reloadOEMPartSearchLocal(List<PartProduct> items, String panelName);
        void searchPart(String keyword, int page, String panelName);
        List<PartProduct> getQuickAccessItems();
        void setPartServiceOpenTimes();
        boolean isShowPartSearchInfoDialog();
        /**
         * Looks up a panel in the list passed in, not in any list the presenter holds.
         */
        PartPanel getPartPanelByName(String partName, List<PartPanel> partPanels);
        /**
         * Its result is delivered through mappingPartDone.
         */
        void mappingPartPanel(boolean shouldAddNewPartOrder, boolean isNotifyServiceUpdate);
        void requestGetCategories(boolean refreshing, boolean autoSearchPart);
        void requestParts(String categoryId);
        void requestOffer(double lon, double lat, String sku, String brand);
        List<PartImage> getImageList(@NonNull List<PartAssembly> assemblies);
        /**
         * index and partName are passed together, so a caller must supply both.
         */
        List<PartAssemblyProduct> getProductList(@NonNull List<PartAssembly> assemblies, int index, String partName);
        List<PartCategory> getPartCategoriesByPanelName(@NonNull List<PartPanel> parts, String partName);
        int getVehicleType();
        void savePart(Part item, PartOffer offer);
        Part buildOEMPart(PartProduct product, String panelName, String partType, String offerToken);
        Part buildNonOEMPart(String panelName, String partName, String partType);
        String getClientCurrencyUnit(@NonNull Context context);
        int getPermission();
        PartOrder getPartOrderByType(String type);
        void requestCheckoutPart(@NonNull PartOrder partOrder);
        void requestCheckoutDetail(String url, PartOrder partOrder);
        void updatePartTermCondition();
        boolean savePartOrder(List<PartOrder> partOrders);
        /**
         * Returns a raw double array, so callers must know which position holds which figure.
         */
        double[] getAmountAndStatisticAllPart(@NonNull List<PartPanel> partPanels);
        void makeAllPartReceived(@NonNull List<PartPanel> partPanels);
        void selectAllPart(@NonNull List<PartPanel> partPanels, boolean isSelect);
        boolean isEmptyPart(@NonNull List<PartPanel> partPanels);
        boolean hasSelectedPart(@NonNull List<PartPanel> partPanels);
        void deleteParts(@NonNull List<PartPanel> partPanels);
        void updatePartList(@NonNull List<PartPanel> panels, Part part);
        void onUpdatePartStorage(List<PartPanel> partPanels);
        boolean orderHasSupplier(String type);
    }
}
