/*
 * Exercises the vehicle editor under Robolectric through a VehicleApp, which seeds the backend
 * store, signs in and launches VehicleActivity the way an estimate does. Some tests open the
 * editor straight from the signed-in main screen. Others first store an estimate, open the editor
 * from that estimate's detail, then hand the editor's result back to main through its shadow so
 * the estimate saves the vehicle. openEstimate sets both the main and estimate fields, so done()
 * and misc() only work after openEstimate has run in the same test. Assertions read the stored
 * JSON objects and the app's preferences.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14 (vehicle editor) and job 24 (comparative pricing and NADA value). */
@RunWith(RobolectricTestRunner.class)
public class VehicleEditorTest {
    private final VehicleApp v = new VehicleApp();
    /**
     * Set only by openEstimate; done() delivers the editor's result to it, so it stays null in
     * tests that never call openEstimate.
     */
    private MainActivity main;
    /**
     * The object the store's insert returned; tests read the app's later saves from it, so they
     * expect updates to land in this same object.
     */
    private JsonObject estimate;

    @After
    public void tearDown() {
        v.stop();
    }

    /**
     * The view is cast to TextView, so an id of another view type fails with a ClassCastException
     * and a missing id fails with a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editorDecodesTheScannedVinAndKeepsTheVehicleForTheEstimate() {
        // The catalog entry must exist before the editor opens, since the scanned VIN starts with
        // its prefix and is decoded against it.
        v.addAccord();
        v.signIn();
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 0);
        // There are four tabs, indexed as the tests use them: 1 for services, 2 for photos and 3
        // for comparative pricing.
        assertEquals(4, ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabCount());
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        assertEquals("Honda", text(editor, R.id.tvMake));

        // Back is how the editor hands over its vehicle. It finishes with RESULT_OK, and the
        // decoded vehicle is read back from preferences, not from the result intent.
        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Vehicle kept = VehicleApp.prefs().getVehicleInfo();
        assertEquals(VehicleApp.VIN, kept.getVin());
        assertEquals("2018 Honda Accord", kept.getYear() + " " + kept.getMake() + " " + kept.getModel());
    }

    @Test
    public void compPricingListsThePanelsAndLooksUpTheValueByVin() {
        // The panel rows are added to the object that addAccord returned, before sign-in, so they
        // are in place when the editor loads the vehicle.
        JsonObject accord = v.addAccord();
        accord.add("comparative", VehicleApp.array("[{panel:'Hood',hours:2.5,part:100,paint:30,alum:'N',hss:'N'},"
                + "{panel:'Roof',hours:4,part:0,paint:50,alum:'Y',hss:'N'}]"));
        v.signIn();
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 0);
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabAt(3).select();

        CompPricingFragment comp = VehicleApp.find(editor, CompPricingFragment.class);
        RecyclerView rows = comp.getView().findViewById(R.id.rcv_comp_pricing);
        // The header, then one row a panel.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand gives the list real children, so getChildAt(0) below
        // returns the first row, which holds the amount and the step buttons.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // No value is known for the VIN yet, then the server has one.
        comp.onGetNADAinfo();
        AppTestSupport.waitFor(() -> text(editor, R.id.value_content).equals(editor.getString(R.string.text_unavailable_vin)));
        // The value record is keyed by the same VIN the editor was opened with, and its 20000 is
        // what the amount below formats as $20,000.00.
        JsonObject nada = new JsonObject();
        nada.addProperty("vin", VehicleApp.VIN);
        nada.addProperty("value", 20000);
        v.app.backend.store.insert("nadaValues", nada);
        // The lookup is called a second time so that it reads the record just inserted.
        comp.onGetNADAinfo();
        AppTestSupport.waitFor(() -> text(editor, R.id.value_content).equals(editor.getString(R.string.refresh)));
        TextView amount = rows.getChildAt(0).findViewById(R.id.tv_amount);
        assertEquals("$20,000.00", amount.getText().toString());
        // A step down shows 95% of the value.
        rows.getChildAt(0).findViewById(R.id.turn_down).performClick();
        assertEquals("95%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // 20,000 × 0.95 = 19,000, so one step down from 100% shows $19,000.00 in the same amount
        // view.
        assertEquals("$19,000.00", amount.getText().toString());
    }

    /** The misc service's first row, once shown. */
    private static View miscRow(VehicleActivity editor) {
        // Opens the misc service through the services fragment's own method rather than a tap,
        // passing no item and false.
        VehicleApp.find(editor, ServicesFragment.class).onOpenService(ServiceType.MISC, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, MiscFragment.class) != null
                && VehicleApp.find(editor, MiscFragment.class).getView() != null);
        RecyclerView rows = VehicleApp.find(editor, MiscFragment.class).getView().findViewById(R.id.rv_misc);
        // Exactly one row is expected, because openEstimate gives the company a single misc offer.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        // The manual layout creates the row so that getChildAt(0) can return it.
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(0);
    }

    /**
     * Signed in, on the detail of a stored estimate of Ann Lee's holding those vehicles (JSON); the
     * company offers a misc item, Towing at 50.
     */
    private EstimateDetailFragment openEstimate(String vehicles) {
        v.addAccord();
        v.app.backend.store.all("companies").get(0).add("misc", VehicleApp.array("[{_id:'m1',name:'Towing',amount:50}]"));
        JsonObject draft = JsonParser.parseString("{number:5,status:true,currency:'usd',dateCreated:'2026-12-01T10:00:00.000Z',"
                + "vehicles:" + vehicles + ",client:" + SalesTestSupport.client("c1", "Ann Lee") + "}").getAsJsonObject();
        JsonObject client = JsonParser.parseString(SalesTestSupport.client("c1", "Ann Lee")).getAsJsonObject();
        for (JsonObject o : new JsonObject[] {draft, client}) {
            // The estimate and the client both take the signed-in user's companyId, so they belong
            // to the company the user signs in to.
            o.addProperty("company", v.app.backend.store.all("users").get(0).get("companyId").getAsString());
        }
        estimate = v.app.backend.store.insert("estimates", draft);
        v.app.backend.store.insert("clients", client);
        // Sign-in follows the seeding, so the app starts with the estimate and client already in
        // the store.
        main = (MainActivity) v.signIn();
        EstimateDetailFragment detail = SalesTestSupport.openEstimate(main, estimate);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
        return detail;
    }

    /** Back from the service, then from the editor; the estimate gets the editor's result. */
    private void done(VehicleActivity editor) {
        editor.onBackPressed();
        // The condition is true from the start, so this wait asserts nothing; it only stands
        // between the two back presses.
        AppTestSupport.waitFor(() -> true);
        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        // The result is handed to main through its shadow, using the editor's launch intent,
        // result code and result intent, as a finished startActivityForResult would deliver it.
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The first misc item of the estimate's first vehicle, as stored. */
    private JsonObject misc() {
        // Follows vehicles[0].misc[0]; it throws if either array is empty, so callers first wait
        // for the vehicle to be stored.
        return estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonArray("misc").get(0).getAsJsonObject();
    }

    /** Job 12 → 14: the footer's "vehicle info" on a stored estimate, a VIN typed and a service ticked. */
    @Test
    public void vehicleAddedToAStoredEstimateIsSavedWithIt() {
        EstimateDetailFragment detail = openEstimate("[]");
        // llActionSecond inside the cwedf_content footer is the vehicle info action, and it starts
        // the editor from main.
        detail.getView().findViewById(R.id.cwedf_content).findViewById(R.id.llActionSecond).performClick();
        VehicleActivity editor = (VehicleActivity) AppTestSupport.next(main);
        editor.findViewById(R.id.tv_vin_code).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, VINInputDialog.class) != null);
        VINInputDialog entry = VehicleApp.find(editor, VINInputDialog.class);
        ((TextView) entry.getView().findViewById(R.id.edt_vin_code)).setText(VehicleApp.VIN);
        entry.getView().findViewById(R.id.tv_vin_save).performClick();
        // The model field showing the decoded model is the sign the typed VIN was saved and
        // decoded.
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Ticks the one misc row as active before leaving the editor.
        miscRow(editor).findViewById(R.id.cb_misc_active).performClick();
        done(editor);

        // The wait also asks for an _id, so it passes only once the vehicle in the estimate
        // carries a stored id.
        AppTestSupport.waitFor(() -> estimate.getAsJsonArray("vehicles").size() == 1 && estimate.getAsJsonArray("vehicles")
                .get(0).getAsJsonObject().has("_id"));
        JsonObject stored = estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals(VehicleApp.VIN + " Accord", stored.get("vin").getAsString() + " " + stored.get("model").getAsString());
        assertEquals("Towing", misc().get("name").getAsString());
        assertTrue(misc().get("active").getAsBoolean());
    }

    /** Job 12 → 14: a stored vehicle reopened from its row, its service price changed. */
    @Test
    public void vehicleReopenedFromTheEstimateIsSavedInPlace() {
        EstimateDetailFragment detail = openEstimate("[{_id:'v1',year:'2018',make:'Honda',model:'Accord',vin:'" + VehicleApp.VIN
                + "',status:'Undecided',total:50,misc:[{_id:'m1',name:'Towing',amount:50,active:true}]}]");
        RecyclerView list = detail.getView().findViewById(R.id.rv_vehicle);
        // The adapter count is awaited first, then the list is laid out by hand so its one row can
        // be clicked through its header.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.viewHeader).performClick();
        VehicleActivity editor = (VehicleActivity) AppTestSupport.next(main);
        ((TextView) miscRow(editor).findViewById(R.id.et_misc_amount)).setText("80");
        done(editor);

        // Saving in place means the amount becomes 80 while the estimate still holds a single
        // vehicle with the same _id v1, not a second copy.
        AppTestSupport.waitFor(() -> misc().get("amount").getAsDouble() == 80);
        assertEquals(1, estimate.getAsJsonArray("vehicles").size());
        assertEquals("v1", estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("_id").getAsString());
    }
}
