/*
 * Holds the in-memory list of miscellaneous vehicle items for the misc screen, fills it from the
 * model's server call, and lets the view reset, total, validate and store it. Every method reaches
 * the list through getListMisc, which creates it on first use, so loading, clearing, totalling and
 * name checks all work on one shared instance. Server results replace the list's contents in
 * place, and the view is then told through setUpMiscSuccess. clearAllData also wipes the model's
 * stored misc data, while updateDateMiscToStore writes a filtered copy of a given list back to the
 * model.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.model.Supplement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class setup data
 */
public class MiscPresenter extends BaseIPresenter<MiscModel, MiscContract.View>
        implements MiscContract.Presenter {


    /**
     * Backing list, null until the first getListMisc call; the rest of the class reads it only
     * through that getter.
     */
    private List<MiscVehicle> listMisc;

    @Inject
    public MiscPresenter(MiscModel model) {
        super(model);
    }

    /**
     * Creates the list on first call and afterwards returns that same instance, because
     * setUpdateDataDefault and clearAllData change it in place rather than replacing it.
     */
    public List<MiscVehicle> getListMisc() {
        if (listMisc == null) {
            listMisc = new ArrayList<>();
        }
        return listMisc;
    }

    @Override
    public void start() {

    }

    @Override
    public MiscContract.View createDummyView() {
        // View whose callbacks all do nothing.
        return new MiscContract.View() {

            @Override
            public void handleExpiredSession(String msg) {

            }

            @Override
            public void setUpMiscSuccess() {

            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    /**
     * gets list misc from server
     */
    @SuppressLint("CheckResult")
    public void getListMiscFromServer() {
        // The loading indicator is shown before the request and is hidden only in the success
        // branch.
        getView().showLoading();
        getModel().getMiscFromServer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(miscs -> {
                    setUpdateDataDefault(miscs);
                    getView().setUpMiscSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    // When isExpiredSession returns true, onFail is not called for this error.
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * replace the current list with the given data
     *
     * @param listMiscFromSever data
     */
    public void setUpdateDataDefault(List<MiscVehicle> listMiscFromSever) {
        // Clears and refills the same list instance; a null argument makes ArrayList.addAll throw
        // a NullPointerException.
        if (!getListMisc().isEmpty()) {
            getListMisc().clear();
        }
        getListMisc().addAll(listMiscFromSever);
    }

    /**
     * clear all misc data; custom items are removed, the others are reset
     */
    public void clearAllData() {
        getModel().setMiscData(null);
        // The index advances only when an item is kept, because remove(i) shifts the next item
        // into slot i; for [customA, B], i=0 removes customA, B moves to 0 and is reset, then i
        // becomes 1 and the loop ends.
        int i = 0;
        while (i < getListMisc().size()) {
            MiscVehicle miscItem = getListMisc().get(i);
            if (miscItem.isCustomMisc()) {
                getListMisc().remove(i);
            } else {
                i++;
                // Non-custom items stay in the list but are reset: inactive, supplement inactive
                // with amount 0, and no description.
                miscItem.setActive(false);
                miscItem.getSupplement().setActive(false);
                miscItem.getSupplement().setAmount(0);
                miscItem.setDescription(null);
            }
        }
        getView().setUpMiscSuccess();
    }

    /**
     * calculate total
     */
    public double getMiscTotal() {
        // Sums getAmount over active items only, e.g. active 10.5 and 4 with inactive 7 gives
        // 14.5; an empty list gives 0.
        double amount = 0d;
        for (MiscVehicle miscItem : getListMisc()) {
            if (miscItem.isActive()) {
                amount += miscItem.getAmount();
            }
        }
        return amount;
    }

    public boolean isNameBlank() {
        for (int i = 0; i < getListMisc().size(); i++) {
            MiscVehicle miscItem = getListMisc().get(i);
            // Returns true at the first item that is active and whose name is null or empty;
            // unnamed inactive items are ignored.
            if (TextUtils.isEmpty(miscItem.getName()) && miscItem.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * store the active items that have a name in the model
     *
     * @param listMiscUpdate items to filter
     */
    public void updateDateMiscToStore(List<MiscVehicle> listMiscUpdate) {
        // Builds a new list holding the same item references; only items that are active and named
        // are kept, and the result replaces the model's misc data.
        List<MiscVehicle> data = new ArrayList<>();
        for (MiscVehicle miscVehicle : listMiscUpdate) {
            if (miscVehicle.isActive() && !TextUtils.isEmpty(miscVehicle.getName()))
                data.add(miscVehicle);
        }

        getModel().setMiscData(data);
    }

    public String getCurrencyUnit(@NonNull Context context) {
        return getModel().getClientCurrencyUnit(context);
    }

    /**
     * create a custom misc object
     *
     * @return custom misc object
     */
    public MiscVehicle createCustomMisc() {
        // A custom item starts active with an empty name, so isNameBlank returns true once it is
        // in the list until a name is set.
        MiscVehicle miscCustom = new MiscVehicle(null, "", 0d, new Supplement(), "");
        miscCustom.setActive(true);
        miscCustom.setCustomMisc(true);

        return miscCustom;
    }
}
