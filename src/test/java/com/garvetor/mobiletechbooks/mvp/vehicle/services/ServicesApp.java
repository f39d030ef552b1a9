package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.IntStream;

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

    /** An estimate of the company for a client, with one vehicle (v1, a Honda) and no services. */
    public JsonObject estimate() {
        String company = v.app.backend.store.all("companies").get(0).get("_id").getAsString();
        String ann = SalesTestSupport.client("c1", "Ann");
        v.app.backend.store.insert("clients", JsonParser.parseString(ann.replace("}", ",company:'" + company + "'}")).getAsJsonObject());
        return v.app.backend.store.insert("estimates", JsonParser.parseString("{number:6,status:true,currency:'usd',"
                + "dateCreated:'2026-12-01T10:00:00.000Z',vehicles:[" + SalesTestSupport.vehicle("v1", "Honda", 0) + "],company:'"
                + company + "',client:" + ann + "}").getAsJsonObject());
    }

    /** The estimate's vehicle row tapped, and the service tapped in the Services tab the editor opens on. */
    public <T> T openFromEstimate(MainActivity main, EstimateDetailFragment sheet, ServiceType type, Class<T> screen) {
        RecyclerView vehicles = sheet.requireView().findViewById(R.id.rv_vehicle);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && vehicles.getChildCount() == 1);
        // The estimate takes a tap 1.5 s after its last one (BaseFragment.canClick).
        AppTestSupport.waitFor(() -> {
            SalesTestSupport.tap(main, vehicles.getChildAt(0).findViewById(R.id.viewHeader), 0.5f);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        editor = (VehicleActivity) AppTestSupport.next(main);
        ServicesFragment services = SalesTestSupport.waitForFragment(editor, ServicesFragment.class);
        RecyclerView list = services.requireView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.getChildCount() > 0);
        List<ServiceDto> listed = ((ServiceAdapter) list.getAdapter()).getDataList();
        int row = IntStream.range(0, listed.size()).filter(i -> listed.get(i).getType() == type).findFirst().getAsInt();
        list.scrollToPosition(row);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.findViewHolderForAdapterPosition(row) != null);
        SalesTestSupport.tap(editor, list.findViewHolderForAdapterPosition(row).itemView, 0.5f);
        return SalesTestSupport.waitForFragment(editor, screen);
    }

    /** The editor left with back from its Services tab, and its result handed to the estimate. */
    public void leaveTo(MainActivity main) {
        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    public void stop() {
        v.stop();
    }
}
