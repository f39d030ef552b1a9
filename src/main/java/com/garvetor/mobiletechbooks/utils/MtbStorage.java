/*
 * Holds app-wide filter and sort state in one eagerly created instance. The state covers the
 * selected clients, technicians, currencies and payment types, a client search text, a sort key,
 * two sort positions and a lazily created Vehicle. init must run before setDefaultMtbListCurrency,
 * because that method reads the company currency through the stored PreferManager.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MtbStorage {

    private static final MtbStorage INSTANCE = new MtbStorage();

    private PreferManager preferManager;
    private Vehicle vehicle;

    /**
     * Callers read and write these flags directly. Every "all" flag starts true except the
     * currency one.
     */
    public boolean isCheckAllClient = true;
    public boolean isCheckALLTech = true;
    public boolean isCheckAllCurrency = false;
    public boolean isCheckAllPayment = true;
    public String textClient = "";
    public String textSort = "-dateCreated";
    public int positionSortLeft = 0;
    public int positionSortRight = 1;


    /**
     * The getters hand these lists out by reference, so callers edit the shared selection in
     * place.
     */
    private List<String> arrClient = new ArrayList<>();
    private List<String> arrTech = new ArrayList<>();
    private List<String> arrCurrency = new ArrayList<>();
    private List<String> arrPayment = new ArrayList<>();


    public static synchronized MtbStorage getInstance() {
        return INSTANCE;
    }

    private MtbStorage() {
    }

    public void init(Context context, PreferManager preferManager) {
        context.getString(R.string.make_feature);
        context.getString(R.string.make_all);
        this.preferManager = preferManager;

    }

    /**
     * Replaces any current selection with just the company currency, or leaves the selection empty
     * when none is stored.
     */
    public void setDefaultMtbListCurrency() {
        arrCurrency.clear();
        String defaultCurrency = preferManager.getCompanyCurrency();
        if (null != defaultCurrency) {
            arrCurrency.add(defaultCurrency);
        }
    }


    /**
     * Created on first request and then returned to every later caller of the singleton.
     */
    public Vehicle getVehicle() {
        if (vehicle == null) {
            vehicle = new Vehicle();
        }
        return vehicle;
    }


    public List<String> getArrClient() {
        return arrClient;
    }

    public List<String> getArrTech() {
        return arrTech;
    }

    public List<String> getArrPayment() {
        return arrPayment;
    }


    /**
     * Lowercases each stored code in place using the default locale, so the list itself changes;
     * under an English locale "USD" becomes "usd". A null stored through setArrCurrency is
     * replaced here by a new empty list.
     */
    public List<String> getArrCurrency() {
        Locale locale = Locale.getDefault();
        if (null != arrCurrency) {
            for (int i = 0; i < arrCurrency.size(); i++) {
                arrCurrency.set(i, arrCurrency.get(i).toLowerCase(locale));
            }
        }

        return arrCurrency == null ? arrCurrency = new ArrayList<>() : arrCurrency;
    }

    /**
     * Stores the given list itself, not a copy. A null is accepted, and the getter handles it.
     */
    public void setArrCurrency(List<String> arrCurrency) {
        this.arrCurrency = arrCurrency;
    }

}
