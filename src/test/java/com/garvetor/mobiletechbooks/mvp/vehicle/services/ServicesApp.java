package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.backend.SessionRoutes;

/**
 * The way into a vehicle service editor as the user goes: sign in, open the vehicle editor on its
 * Services tab, tap a service. What the company holds (plan, defaults) is set on its record first.
 */
public final class ServicesApp {
    /** The company's pricing sections, empty: what a company has before it sets any rate. */
    private static final String PRICING = "{pricing:{hail:{},pdr:{},priceADent:{},removeInstall:{},paintAndBody:{},"
            + "wheels:{},glass:{},tint:{},interior:{},ppfVinyl:{},detail:{}}}";

    public final VehicleApp v = new VehicleApp();
    public VehicleActivity editor;

    public ServicesApp() {
        company(PRICING);
    }

    /** Adds the fields (JSON) to the signed-in user's company record, e.g. a plan. */
    public void company(String json) {
        JsonObject user = v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        JsonObject company = SessionRoutes.company(v.app.backend, user);
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> company.add(e.getKey(), e.getValue()));
    }

    public ServicesFragment openServices() {
        v.signIn();
        editor = v.openEditor(null, 1);
        ServicesFragment services = VehicleApp.find(editor, ServicesFragment.class);
        AppTestSupport.waitFor(() -> services != null && services.isAdded());
        return services;
    }

    /** The services the menu lists. */
    public java.util.List<ServiceType> listed() {
        ServicesFragment services = openServices();
        AppTestSupport.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) services.getView().findViewById(com.garvetor.mobiletechbooks.R.id.rcv_services)).getAdapter().getItemCount() > 0);
        androidx.recyclerview.widget.RecyclerView list = services.getView().findViewById(com.garvetor.mobiletechbooks.R.id.rcv_services);
        java.util.List<ServiceType> types = new java.util.ArrayList<>();
        for (ServiceDto dto : ((ServiceAdapter) list.getAdapter()).getDataList()) types.add(dto.getType());
        return types;
    }

    /** Taps the service in the menu and returns its editor once shown. */
    public <T> T open(ServiceType type, Class<T> screen) {
        ServicesFragment services = openServices();
        services.onOpenService(type, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, screen) != null);
        return VehicleApp.find(editor, screen);
    }

    public void stop() {
        v.stop();
    }
}
