package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


/**
 * The vehicle part's way into the running app: sign in, then open the vehicle editor the way an
 * estimate does, with the vehicles the backend stand-in knows.
 */
public final class VehicleApp {
    public static final String VIN = "1HGCV1F34JA000001";

    public final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
    public Activity main;

    /** A vehicle the server decodes and prices: 2018 Honda Accord, VINs starting 1HGCV1F3. */
    public JsonObject addAccord() {
        JsonObject v = JsonParser.parseString("{year:'2018',make:'Honda',model:'Accord',clas:'Car',doors:['4'],"
                + "vinPrefix:'1HGCV1F3'}").getAsJsonObject();
        return app.backend.store.insert("vehicleCatalog", v);
    }

    /**
     * Signs in as the company's owner. The company has its pricing settings (empty: the app's
     * defaults), which the vehicle screens price with.
     */
    public Activity signIn() {
        JsonObject company = app.backend.store.all("companies").get(0);
        if (!company.has("pricing")) company.add("pricing", new JsonObject());
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        main = AppTestSupport.next(login);
        return main;
    }

    /** The editor as the estimate's "add vehicle" opens it, on the scanned VIN (null for none). */
    public VehicleActivity openEditor(String vin, int tab) {
        return openEditor(vin, tab, false);
    }

    /** addVinManually: the scanner's "add manually" answer, which opens the VIN entry. */
    public VehicleActivity openEditor(String vin, int tab, boolean addVinManually) {
        Intent intent = ActivityUtils.buildIntentByActivityType(main, ActivityUtils.ActivityType.VEHICLE);
        intent.putExtra("ext_add_vin_code_manually", addVinManually);
        intent.putExtra("ext_select_vin_code", vin);
        intent.putExtra("ext_select_vin", vin != null);
        intent.putExtra("ext_default_tab", tab);
        intent.putExtra("estimate", true);
        main.startActivityForResult(intent, 115);
        return (VehicleActivity) AppTestSupport.next(main);
    }

    public static PreferManager prefs() {
        return AppTestSupport.prefs();
    }

    /** The first fragment of that type anywhere in the activity (nested ones included). */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        return AppTestSupport.find(activity, type);
    }

    public static JsonArray array(String json) {
        return JsonParser.parseString(json).getAsJsonArray();
    }

    public void stop() {
        app.stop();
    }
}
