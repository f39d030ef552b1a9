/*
 * Gives the part screens one access point for part data. Search, categories, assemblies, offers,
 * checkout, checkout detail and terms updates go to the inherited ApiServices and return RxJava
 * Observables. The other methods read or write local state through the inherited PreferManager.
 * Each network method only forwards its arguments and returns the service's Observable, so nothing
 * is requested until a caller subscribes, and threading and error handling are left to the
 * subscriber.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.service.part.PartCheckoutRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.invoice.UpdateTermConditionPartResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartAssemblyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartCategoryResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartOfferResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.PartSearchResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PartModel extends BaseModel {

    /**
     * Built by dependency injection; both collaborators go to BaseModel, and the getApiServices
     * and getPreferManager calls below read them back from there.
     */
    @Inject
    public PartModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<PartSearchResponse> searchPart(String query,
                                                     String year,
                                                     String make,
                                                     String model,
                                                     String vin,
                                                     int typeTime) {

        Observable<PartSearchResponse> observable = getApiServices()
                .searchPart(query, year, make, model, vin, null);

        return observable;
    }

    /**
     * Arguments reach the service in the declared order: year, make, model, search, vin.
     */
    public Observable<GetListPartCategoryResponse> getPartCategories(String year,
                                                                     String make,
                                                                     String model,
                                                                     String search,
                                                                     String vin) {
        Observable<GetListPartCategoryResponse> observable = getApiServices()
                .getPartCategories(year, make, model, search, vin);

        return observable;
    }

    /**
     * The values are forwarded in this order: category path, year, make, model, search, then VIN.
     */
    public Observable<GetListPartAssemblyResponse> getParts(String categoryPath,
                                                              String year,
                                                              String make,
                                                              String model,
                                                              String search,
                                                              String vin
                                                              ) {
        Observable<GetListPartAssemblyResponse> observable = getApiServices()
                .getParts(categoryPath, year, make, model, search, vin);

        return observable;
    }


    /**
     * latitude and longitude are forwarded unchanged, in this order, ahead of seller and brand.
     */
    public Observable<GetListPartOfferResponse> getPartOffers(String sku, double latitude, double longitude, String seller, String brand) {

        Observable<GetListPartOfferResponse> observable = getApiServices()
                .getPartOffers(sku, latitude, longitude, seller, brand);

        return observable;
    }

    /**
     * The same request object goes to the service; filling it in is the caller's job.
     */
    public Observable<GetPartCheckoutResponse> partCheckout(PartCheckoutRequest request) {

        Observable<GetPartCheckoutResponse> observable = getApiServices()
                .partCheckout(request);

        return observable;
    }

    /**
     * Looks up an order by its checkout token alone.
     */
    public Observable<GetPartCheckoutDetailResponse> partCheckoutDetail(String checkoutToken) {

        Observable<GetPartCheckoutDetailResponse> observable = getApiServices()
                .partCheckoutDetail(checkoutToken);

        return observable;
    }

    /**
     * orderId and the param map are sent as given; the caller chooses the map's keys and values.
     */
    public Observable<UpdateTermConditionPartResponse> updatePartTermCondition(String orderId, HashMap<String, Object> param) {

        return getApiServices()
                .updatePartTermCondition(orderId, param);
    }

    /**
     * Takes no argument, so how the stored open count changes is decided inside PreferManager;
     * getPartServiceOpenTimes reads it back.
     */
    public void setPartServiceOpenTimes() {
        getPreferManager().setPartServiceOpenTimes();
    }

    public int getPartServiceOpenTimes() {
        return getPreferManager().getPartServiceOpenTimes();
    }

    /**
     * Only read here; nothing in this class changes this count.
     */
    public int getPartSearchInfoShowDialogTimes() {
        return getPreferManager().getPartSearchInfoShowDialogTimes();
    }

    /**
     * Pairs with setServicePart below; both delegate to PreferManager.
     */
    public List<Part> getServicePart(){
        return getPreferManager().getServicePart();
    }

    public List<PartOrder> getPartOrders() {
        return getPreferManager().getPartOrders();
    }

    /**
     * PreferManager's boolean result is returned unchanged for the caller to check.
     */
    public boolean setPartOrders(List<PartOrder> partOrders) {
        return getPreferManager().setPartOrders(partOrders);
    }

    /**
     * Vehicle info comes from PreferManager, not from the API.
     */
    public Vehicle getVehicleInfo() {
        return getPreferManager().getVehicleInfo();
    }

    public void setServicePart(List<Part> list) {
        getPreferManager().setServicePart(list);
    }

    /**
     * The code string is handed to PreferManager as given.
     */
    public void setUserAgreeTerm(String code){
        getPreferManager().setUserAgreeTerm(code);
    }
}
