/*
 * Data access for the remove-and-install service. Stored service state, vehicle info and pricing
 * defaults are read and written through PreferManager. The default panel list comes from
 * AssetsManager, and panel rates are fetched from the API as an rx Observable. Local reads and
 * writes return directly; only the server call is asynchronous.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveAndInstallPanelsResponse;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RemoveAndInstallModel extends BaseModel {

    private AssetsManager mAssetsManager;

    @Inject
    public RemoveAndInstallModel(ApiServices apiServices,
                                 PreferManager preferManager,
                                 AssetsManager assetsManager) {

        super(apiServices, preferManager);
        mAssetsManager = assetsManager;
    }

    public Vehicle getVehicleInfo() {
        return getPreferManager().getVehicleInfo();
    }

    public RemoveInstall getRemoveAndInstall() {
        return getPreferManager().getRemoveInstall();
    }

    public List<RemoveInstallPanel> getRemoveAndInstallDefault(@NonNull Context context) {
        return mAssetsManager.getDefaultRIPanels(context);
    }

    /**
     * Argument order differs: this method takes (make, year, model) but the API call takes (make,
     * model, year). The response passes through ResponseTransformer and is then reduced to its
     * panel list.
     */
    public Observable<List<RemoveInstallPanel>> getRIRRRateFromServer(String make, String year, String model) {
        return getApiServices().getRatingRemoveAndInstall(make, model, year)
                .compose(ResponseTransformer.<RemoveAndInstallPanelsResponse>create(getPreferManager()))
                .flatMap(removeAndInstallPanelsResponse -> Observable.just(removeAndInstallPanelsResponse.getRemoveInstallPanels()));
    }

    public void saveRemoveAndInstallService(RemoveInstall removeInstall) {
        getPreferManager().setRemoveInstall(removeInstall);
    }

    /**
     * Walks from the locally stored vehicle to its pricing and then to its remove-install pricing,
     * so every link in that chain must be present.
     */
    public double getLaborRateLocal() {
        return getPreferManager().getVehicleFromLocal().getPricing().getRemoveInstallPricing().getLaborRateRI();
    }

    /**
     * Follows the same path as getLaborRateLocal and returns the stored riPricing value.
     */
    public int getDefaultRIRRPricing() {
        return getPreferManager().getVehicleFromLocal().getPricing().getRemoveInstallPricing().getRiPricing();
    }

    /**
     * Removes the RemoveInstall that saveRemoveAndInstallService stored.
     */
    public void clearLocal() {
        getPreferManager().clearRemoveInstall();
    }
}
