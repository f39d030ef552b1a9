package com.garvetor.mobiletechbooks.mvp.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14 (vehicle editor) and job 24 (comparative pricing and NADA value). */
@RunWith(RobolectricTestRunner.class)
public class VehicleEditorTest {
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        v.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editorDecodesTheScannedVinAndKeepsTheVehicleForTheEstimate() {
        v.addAccord();
        v.signIn();
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 0);
        assertEquals(4, ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabCount());
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        assertEquals("Honda", text(editor, R.id.tvMake));

        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Vehicle kept = VehicleApp.prefs().getVehicleInfo();
        assertEquals(VehicleApp.VIN, kept.getVin());
        assertEquals("2018 Honda Accord", kept.getYear() + " " + kept.getMake() + " " + kept.getModel());
    }

    @Test
    public void compPricingListsThePanelsAndLooksUpTheValueByVin() {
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
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // No value is known for the VIN yet, then the server has one.
        comp.onGetNADAinfo();
        AppTestSupport.waitFor(() -> text(editor, R.id.value_content).equals(editor.getString(R.string.text_unavailable_vin)));
        JsonObject nada = new JsonObject();
        nada.addProperty("vin", VehicleApp.VIN);
        nada.addProperty("value", 20000);
        v.app.backend.store.insert("nadaValues", nada);
        comp.onGetNADAinfo();
        AppTestSupport.waitFor(() -> text(editor, R.id.value_content).equals(editor.getString(R.string.refresh)));
        assertTrue(text(editor, R.id.tv_amount).contains("0.00"));
    }
}
