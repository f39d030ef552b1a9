/*
 * Takes work orders through their detail screen under a SalesTestSupport harness. One test assigns
 * a tech to an existing order and saves it. The other builds a new order from a picked client and
 * a VIN typed in the vehicle editor, then adds it to the client's open invoice. Each test seeds
 * the backend, signs in, reaches the detail fragment from the Work Orders list, and checks the
 * JsonObjects the app writes back. The text helper finds a TextView by its exact text, so rows can
 * be tapped by what they show.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VINInputDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: a work order opened from the list gets a tech assigned (the services calculator lists the vehicle's services) and is saved. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailTest {
    /**
     * Each test gets a fresh harness, created per test instance and stopped in tearDown.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void techsAreAssignedAndSaved() {
        // The vehicle's JSON is edited by string replacement to put an assignedServices entry
        // worth 100 before assignedTo; the calculator is later checked for Towing.
        JsonObject wo = s.seed("workOrders", "{\"number\":1,\"total\":100,\"amount\":100,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"assignedTo\":[],\"checkList\":[]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle("v1", "Honda", 100).replace("\"assignedTo\"",
                "\"assignedServices\":[{\"name\":\"Misc:Towing\",\"value\":100}],\"assignedTo\"") + "}");
        // The client is also seeded on its own, apart from the copy inside the work order.
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        // The detail is opened directly by the seeded id rather than by tapping a row.
        SalesTestSupport.find(main, WorkOrderListFragment.class).openWorkOrderDetail(wo.get("_id").getAsString());
        WorkOrderDetailFragment detail = SalesTestSupport.waitForFragment(main, WorkOrderDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));

        // The vehicle row's Add techs; the one tech picked opens the calculator of the vehicle's services.
        detail.getView().findViewById(R.id.btnChangeTech).performClick();
        TechSelectFragment techs = SalesTestSupport.waitForFragment(main, TechSelectFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(techs.getView().findViewById(R.id.rcv_tech), "Test Owner"));
        ((RecyclerView) techs.getView().findViewById(R.id.rcv_tech)).getChildAt(0).performClick();
        // Done after picking the one tech moves on to the calculator.
        techs.getView().findViewById(R.id.btn_done).performClick();
        TechAssignDetailFragment calculator = SalesTestSupport.waitForFragment(main, TechAssignDetailFragment.class);
        // layOut lays out the calculator list so its rows exist before the text search.
        AppTestSupport.waitFor(() -> calculator.getView() != null
                && SalesTestSupport.shows(ScreensTestSupport.layOut(calculator.getView().findViewById(R.id.rcv_calculator)), "Towing"));
        TechAssignListFragment assign = SalesTestSupport.waitForFragment(main, TechAssignListFragment.class);
        // Done on the assign list saves the assignment, after which the seeded work order's
        // assignedTo holds one entry.
        assign.getView().findViewById(R.id.btn_done).performClick();
        AppTestSupport.waitFor(() -> wo.getAsJsonArray("assignedTo").size() == 1);
    }

    /** A new work order: client picked, vehicle entered; stored and shown as #0001, then added to the client's open invoice. */
    @Test
    public void newWorkOrderIsStoredThenAddedToThePickedInvoice() {
        s.seed("clients", SalesTestSupport.client("c1", "Ann"));
        JsonObject invoice = s.seed("invoices", "{\"number\":7,\"total\":0,\"vehicles\":[],\"workOrders\":0,\"client\":"
                + SalesTestSupport.client("c1", "Ann") + "}");
        s.app.backend.store.insert("vehicleCatalog", JsonParser.parseString(
                "{year:'2018',make:'Honda',model:'Accord',clas:'Car',vinPrefix:'1HGCV1F3'}").getAsJsonObject());
        MainActivity main = (MainActivity) MainScreen.open(s.app, true); // the tour, which blocks Back, was taken
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        // A NEW_WO menu item is handed to the list, which opens the detail for a new work order.
        SalesTestSupport.find(main, WorkOrderListFragment.class).onMenuItemSelected(
                new MenuItem(R.string.app_name, 0, MenuItem.MenuType.WORK_ORDER, MenuItem.MenuItemType.NEW_WO));
        WorkOrderDetailFragment detail = SalesTestSupport.waitForFragment(main, WorkOrderDetailFragment.class);
        detail.onChangeClient();
        ClientPickerFragment picker = SalesTestSupport.waitForFragment(main, ClientPickerFragment.class);
        // text returns null until a TextView reading exactly "Ann" exists, so the wait ends once
        // the picker shows that row.
        AppTestSupport.waitFor(() -> text(picker.getView(), "Ann") != null);
        text(picker.getView(), "Ann").performClick();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann"));
        // This action starts the vehicle editor, which is taken below as the next started
        // activity.
        detail.getView().findViewById(R.id.llActionSecond).performClick();
        VehicleActivity editor = (VehicleActivity) AppTestSupport.next(main);
        editor.findViewById(R.id.tv_vin_code).performClick();
        VINInputDialog entry = SalesTestSupport.waitForFragment(editor, VINInputDialog.class);
        ((TextView) entry.getView().findViewById(R.id.edt_vin_code)).setText("1HGCV1F34JA000001");
        entry.getView().findViewById(R.id.tv_vin_save).performClick();
        // The decoded model shows once the typed VIN matches the seeded catalog entry's prefix.
        AppTestSupport.waitFor(() -> "Accord".contentEquals(((TextView) editor.findViewById(R.id.tvModel)).getText()));
        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        // Back finishes the editor, and its result code and intent are passed to main through
        // receiveResult, with the editor's own intent.
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The detail shows #0001 once the order is stored with number 1, padded to four digits.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Work order #0001"));
        assertEquals(1, s.app.backend.store.all("workOrders").size());
        JsonObject wo = s.app.backend.store.all("workOrders").get(0);
        assertEquals("c1", wo.getAsJsonObject("client").get("_id").getAsString());
        assertEquals("1HGCV1F34JA000001", wo.getAsJsonObject("vehicle").get("vin").getAsString());
        // Add to invoice lists the client's open invoices; the seeded invoice is the only row, and
        // tapping it links the work order to it.
        detail.getView().findViewById(R.id.add_to_invoice_btn).performClick();
        AssignedFragment invoices = SalesTestSupport.waitForFragment(main, AssignedFragment.class);
        RecyclerView rows = invoices.getView().findViewById(R.id.rv_assign_list);
        AppTestSupport.waitFor(() -> ScreensTestSupport.layOut(rows).getChildCount() == 1);
        rows.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> wo.has("invoice"));
        assertEquals(invoice.get("_id"), wo.get("invoice"));
    }

    /**
     * A depth-first search returns root if it is a TextView whose text equals the string exactly;
     * otherwise it returns the first match among root's children in order. It returns null when
     * nothing matches, including for a view that is neither a TextView nor a ViewGroup.
     */
    private static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
