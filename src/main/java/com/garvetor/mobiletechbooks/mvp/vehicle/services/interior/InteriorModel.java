/*
 * Gives the interior screens their data. The API and preference managers go up to the shared
 * service base. The default interior panels come from the assets manager, and the stored interior
 * is read, saved and cleared through the preference manager. The assets manager is the only state
 * kept here, so each call goes straight to its manager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.List;

/**
 * The vehicle's stored interior service and the default interior panels from the assets.
 */
public class InteriorModel extends ServiceModel {
    private final AssetsManager mAssetsManager;

    public InteriorModel(ApiServices apiServices, PreferManager preferManager, AssetsManager assetsManager) {
        super(apiServices, preferManager);
        mAssetsManager = assetsManager;
    }

    public List<InteriorPanel> getDefaultPanels(Context context) {
        return mAssetsManager.getDefaultInteriorPanels(context);
    }

    /**
     * A fresh panel with the default items and notes, used for custom panels.
     */
    public InteriorPanel getDefaultPanelDetail(Context context) {
        return mAssetsManager.getDefaultInteriorPanelDetail(context);
    }

    public Interior getInterior() {
        return getPreferManager().getInteriorService();
    }

    public void saveInterior(Interior interior) {
        getPreferManager().setInteriorService(interior);
    }

    /**
     * Removes the stored interior through the preference manager, whereas saveInterior overwrites
     * it.
     */
    public void clearInteriorData() {
        getPreferManager().clearInteriorService();
    }
}
