/*
 * Keeps the working list of wheel service entries for one vehicle, loads it from preferences and
 * writes it back to them. initWheelData builds the list by merging stored wheels into the default
 * set and then appends one extra blank Wheel at the end, which clearAllData also re-adds. Edits go
 * through updateWheelItem, addCustomWheel, removeCustomWheel and resetDataListWheel, and the view
 * is told to refresh through updateData. Every method that touches wheelList needs initWheelData
 * or clearAllData to have run first, because the list starts out null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WheelsPresenter extends BaseIPresenter<ServiceModel, WheelsContract.View> implements WheelsContract.Presenter {
    /**
     * Ends with the blank Wheel appended on load or reset, so list positions include that last
     * entry.
     */
    private List<Wheel> wheelList;
    private String mCurrency;

    @Inject
    public WheelsPresenter(ApiManager apiManager
            , PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    /**
     * Returns a view whose callbacks all do nothing.
     */
    @Override
    public WheelsContract.View createDummyView() {
        return new WheelsContract.View() {
            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void updateData() {

            }
        };
    }

    public List<Wheel> getListWheelInLocal() {
        return wheelList;
    }

    public void initWheelData(@NonNull Context context) {
        getListWheelFromLocal(context);
    }

    /**
     * Caches the currency unit from preferences and reads it again while the cached value is null
     * or empty.
     */
    public String getCurrency(@NonNull Context context) {
        if (mCurrency == null || mCurrency.isEmpty()) {
            mCurrency = mPreferManager.getClientCurrencyUnit(context);
        }
        return mCurrency;
    }

    /**
     * Updates every entry that matches by checkWheel, or by a case-insensitive name match when the
     * incoming wheel is custom, then saves the list.
     */
    public void updateWheelItem(Wheel currentWheel) {
        for (Wheel wheel : wheelList) {
            if (wheel.checkWheel(currentWheel) ||
                    (currentWheel.isCustomWheel() && currentWheel.getName().equalsIgnoreCase(wheel.getName()))) {
                wheel.copyWheel(currentWheel);
            }
        }
        saveDataToLocal();
    }

    /**
     * Adds getAmount over every entry, including the trailing blank one, and gives 0 when the list
     * is null or empty.
     */
    public double getTotal() {
        double total = 0D;
        if (wheelList != null && !wheelList.isEmpty()) {
            for (Wheel wheel : wheelList) {
                total += wheel.getAmount();
            }
        }
        return total;
    }

    public void addCustomWheel() {
        Wheel wheel = new Wheel(true);
        wheel.setDamageType("no damage");
        // Inserts just before the trailing blank entry, so with 5 entries the new wheel lands at
        // index 4.
        wheelList.add(wheelList.size() - 1, wheel);
        getView().updateData();
    }

    public void removeCustomWheel(int position) {
        // The position indexes wheelList directly, so it must count the same entries the view
        // shows.
        wheelList.remove(position);
        saveDataToLocal();
        getView().updateData();
    }

    public void saveDataListToLocal() {
        saveDataToLocal();
    }

    /**
     * Sets each wheel matched by one of the given names back to a fresh Wheel with the same side
     * and name.
     */
    public void resetDataListWheel(List<String> wheelList) {
        for (String name : wheelList) {
            for (Wheel wheel : this.wheelList) {
                if (wheel.checkWheel(name)) {
                    wheel.copyWheel(new Wheel(wheel.getSide(), wheel.getName()));
                }
            }
        }
    }

    public void clearAllData(@NonNull Context context) {
        wheelList = Wheel.initialWheels(context);
        wheelList.add(new Wheel());
        saveDataListToLocal();
        getView().updateData();
    }

    private void getListWheelFromLocal(@NonNull Context context) {
        List<Wheel> storedWheels = mPreferManager.getServiceWheels();
        if (storedWheels.isEmpty()) {
            wheelList = Wheel.initialWheels(context);
        } else {
            mapDataLocalToDefault(context, storedWheels);
        }
        wheelList.add(new Wheel());
    }

    /**
     * For each default wheel, copies in the first stored wheel that matches, then appends all
     * stored custom wheels marked for the custom layout. For example, 4 defaults plus stored data
     * holding one match and two customs gives 6 entries.
     */
    private void mapDataLocalToDefault(@NonNull Context context, List<Wheel> wheels) {
        if (wheelList != null) {
            wheelList.clear();
        } else {
            wheelList = new ArrayList<>(); //Init list data
        }
        List<Wheel> defaultWheels = Wheel.initialWheels(context);
        for (Wheel defaultWheel : defaultWheels) {
            for (Wheel wheelLocal : wheels) {
                if (defaultWheel.checkWheel(wheelLocal)) {
                    defaultWheel.copyWheel(wheelLocal);
                    break;
                }
            }
            wheelList.add(defaultWheel);
        }
        for (Wheel wheel : wheels) {
            if (wheel.isCustomWheel()) {
                wheel.setCustomLayout(true);
                wheelList.add(wheel);
            }
        }
    }

    /**
     * Stores only custom wheels that have a non-empty name and non-custom wheels that report data.
     */
    public void saveDataToLocal() {
        List<Wheel> wheelTmp = new ArrayList<>();
        for (Wheel wheel : wheelList) {
            if ((wheel.isCustomWheel() && !TextUtils.isEmpty(wheel.getName())) ||
                    (!wheel.isCustomWheel() && wheel.isHasData())) {
                wheelTmp.add(wheel);
            }
        }
        mPreferManager.setServiceWheels(wheelTmp);
    }
}
