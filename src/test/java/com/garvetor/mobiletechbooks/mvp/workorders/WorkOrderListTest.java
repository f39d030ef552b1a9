package com.garvetor.mobiletechbooks.mvp.workorders;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the work order list, and its selected work orders invoiced together. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    private JsonObject workOrder(int number, String vehicleId, double total) {
        return s.seed("workOrders", "{\"number\":" + number + ",\"total\":" + total + ",\"amount\":" + total
                + ",\"client\":" + SalesTestSupport.client("c1", "Ann Lee") + ",\"assignedTo\":[],\"checkList\":[]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle(vehicleId, "Honda", total) + "}");
    }

    @Test
    public void selectedWorkOrdersBecomeOneInvoice() throws InterruptedException {
        JsonObject first = workOrder(1, "v1", 100);
        JsonObject second = workOrder(2, "v2", 50);
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        WorkOrderListContentFragment list = SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rcvEstList);
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 3 && SalesTestSupport.shows(rows, "Ann Lee"));

        list.onSelected(true);
        list.onInVoiceWorkOrder(null);
        // Stops as soon as the invoice is stored, before the app opens it (the invoice screen is job 31).
        long end = System.currentTimeMillis() + 10_000;
        while (first.get("invoice") == null && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(1);
        }

        JsonObject invoice = s.app.backend.store.all("invoices").get(0);
        assertEquals(2, invoice.getAsJsonArray("vehicles").size());
        assertEquals(150, invoice.get("total").getAsDouble(), 0.001);
        assertEquals(invoice.get("_id"), first.get("invoice"));
        assertEquals(invoice.get("_id"), second.get("invoice"));
    }
}
