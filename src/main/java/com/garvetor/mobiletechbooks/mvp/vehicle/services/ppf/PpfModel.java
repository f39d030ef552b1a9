/*
 * Supplies PPF service data as lazy RxJava Observables, built from the bundled ppf_service.json
 * asset parsed with Gson and cached in one field that every request method shares. Each request
 * loads the asset only if nothing is cached yet, then returns part or all of the parsed object.
 * requestPpf also merges the service saved in PreferManager and the vehicle's default PPF pricing
 * into that cached object. reset and switchPricingType drop the cache, so the next load starts
 * again from the asset.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

import android.content.Context;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class PpfModel extends ServiceModel {

    /**
     * Cached parsed asset: null until the first load, and again after reset or switchPricingType.
     * Later loads return this same object, so changes made to it stay until it is cleared.
     */
    private PPF ppf;

    public PpfModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    private void setPpfFromJsonLocal(Context context) {
        // Reuses the cached object, so the asset is parsed at most once between resets.
        if (ppf != null) {
            return;
        }
        JSONObject jsonObject = AssetsUtils.readJsonObjectFromFile(context, "ppf_service.json");
        Gson gson = new Gson();
        ppf = gson.fromJson(jsonObject.toString(), PPF.class);
    }

    public void reset() {
        ppf = null;
    }

    public Observable<List<PpfPackage>> requestPpfPackages(Context context) {
        // fromCallable defers the asset read until subscription, so it runs on whatever scheduler
        // the subscriber chooses.
        return Observable.fromCallable(() -> {
            setPpfFromJsonLocal(context);
            return ppf.getPackages();
        });
    }

    public Observable<List<PpfPanel>> requestPpfPanels(Context context) {
        return Observable.fromCallable(() -> {
            setPpfFromJsonLocal(context);
            return ppf.getPanels();
        });
    }

    public Observable<List<PpfMaterial>> requestPpfMaterials(Context context) {
        return Observable.fromCallable(() -> {
            setPpfFromJsonLocal(context);
            return ppf.getMaterials();
        });
    }

    public Observable<List<Note>> requestPpfNotes(Context context) {
        return Observable.fromCallable(() -> {
            setPpfFromJsonLocal(context);
            return ppf.getNotes();
        });
    }

    public Observable<PPF> requestPpf(Context context) {
        return Observable.fromCallable(() -> {
            setPpfFromJsonLocal(context);
            // A fresh PPF is the target for the saved service; if none is saved, it is passed to
            // mapCache still empty.
            PPF ppfController = new PPF();
            try {
                // Restore the saved PPF service, if any
                if (getPreferManager().getPPFService() != null) {
                    ppfController = ppfController.map(getPreferManager().getPPFService());
                }
            } catch (Throwable throwable) {
                // Even when restoring the saved service fails, the cache mapping and default
                // pricing are still applied to the cached object before the error is rethrown. A
                // later request then returns that partly merged object, while this subscriber gets
                // onError.
                ppf.mapCache(ppfController);
                if (getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing().hasData()) {
                    ppf.mapDefaultPricingToPPF(getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing());
                }
                throw throwable;
            }
            ppf.mapCache(ppfController);
            if (getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing().hasData()) {
                ppf.mapDefaultPricingToPPF(getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing());
            }
            return ppf;
        });
    }

    public Observable<PPF> switchPricingType(Context context, PricingType type) {
        return Observable.fromCallable(() -> {
            // Clears the saved service and the cache, so the new pricing type is applied to a
            // fresh copy of the asset and earlier saved choices are discarded.
            getPreferManager().setPPFService(null);
            ppf = null;
            setPpfFromJsonLocal(context);
            ppf.setPricingType(type);
            if (getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing().hasData()) {
                ppf.mapDefaultPricingToPPF(getPreferManager().getVehicleFromLocal().getPricing().getPpfPricing());
            }
            return ppf;
        });
    }

}
