/*
 * Checks the work orders list under a SalesTestSupport harness: invoicing selected work orders,
 * opening a row with a tap on its right part, allowing only one open swipe at a time, the
 * assignment tabs, and the header's total and count. Each test seeds work orders through
 * workOrder, signs in, opens the Work Orders menu item and waits on the list. The list data and
 * the rows hold one more entry than there are seeded work orders, with a non-order entry at index
 * 0, so the first work order sits at index 1.
 */
package com.garvetor.mobiletechbooks.mvp.workorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 28: the work order list, and its selected work orders invoiced together. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListTest {
    /**
     * Each test gets a fresh harness, created per test instance and stopped in tearDown.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Seeds a work order for one shared client, with the total also used as the amount and as the
     * vehicle's total, nobody assigned and an empty checklist. The seeded object is returned so
     * tests can read fields the app writes to it later, such as invoice.
     */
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
        // Two work orders give three entries, and the wait also needs a row showing the client's
        // name, so the rows have been bound.
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 3 && SalesTestSupport.shows(rows, "Ann Lee"));

        list.onSelected(true);
        // Selecting and then invoicing with a null argument makes one invoice from the selected
        // work orders.
        list.onInVoiceWorkOrder(null);
        // Stops as soon as the invoice is stored, before the app opens it (the invoice screen is job 31).
        long end = System.currentTimeMillis() + 10_000;
        // The loop polls for up to 10 seconds, idling the main looper on each pass so the app's
        // callbacks run, and ends once the first work order has an invoice field.
        while (first.get("invoice") == null && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(1);
        }

        // If no invoice was stored within the time limit, get(0) throws.
        JsonObject invoice = s.app.backend.store.all("invoices").get(0);
        assertEquals(2, invoice.getAsJsonArray("vehicles").size());
        // Both vehicles go onto the invoice and the totals add up: 100 + 50 = 150, compared within
        // 0.001.
        assertEquals(150, invoice.get("total").getAsDouble(), 0.001);
        // Both seeded work orders point back to the same invoice id.
        assertEquals(invoice.get("_id"), first.get("invoice"));
        assertEquals(invoice.get("_id"), second.get("invoice"));
    }

    /** A tap on a closed row's right part (over its amount) opens the work order: the actions under the row take no tap. */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void aTapOnARowsRightPartOpensItsWorkOrder() {
        workOrder(1, "v1", 100);
        MainActivity main = s.signIn();
        RecyclerView rows = SalesTestSupport.listRows(main, MenuItem.MenuItemType.WORK_ORDERS, WorkOrderListContentFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(rows, "Ann Lee"));
        // 0.9f places the tap at the row's right part, over the amount, and index 1 is the seeded
        // work order's row.
        SalesTestSupport.tap(main, rows.getChildAt(1), 0.9f);
        assertNotNull(SalesTestSupport.find(main, WorkOrderDetailFragment.class));
        // There is still one work order, so the tap opened the order without adding another.
        assertEquals(1, s.app.backend.store.all("workOrders").size());
    }

    /** Swiping a second row open closes the first: the rows share one swipe state. */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void swipingARowOpenClosesTheOther() {
        workOrder(1, "v1", 100);
        workOrder(2, "v2", 50);
        MainActivity main = s.signIn();
        RecyclerView rows = SalesTestSupport.listRows(main, MenuItem.MenuItemType.WORK_ORDERS, WorkOrderListContentFragment.class);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 3);
        SwipeLayout first = (SwipeLayout) rows.getChildAt(1), second = (SwipeLayout) rows.getChildAt(2);
        // Each swipe starts 0.9 across and halfway down its row and moves left by 60% of the row's
        // width, enough to open it.
        SalesTestSupport.touch(main, first, 0.9f, 0.5f, -first.getWidth() * 0.6f, 0);
        SalesTestSupport.touch(main, second, 0.9f, 0.5f, -second.getWidth() * 0.6f, 0);
        assertEquals(SwipeLayout.Status.Open, second.getOpenStatus());
        // Opening the second row closed the first.
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
    }

    /** The header's tabs: Unassigned lists the work orders nobody is assigned to, Assigned to me the user's own. */
    @Test
    public void tabsFilterByAssignment() {
        // The signed-in user's id is looked up by the test email, so the second work order can be
        // assigned to that user.
        String me = s.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL).get("_id").getAsString();
        workOrder(1, "v1", 100);
        workOrder(2, "v2", 50).add("assignedTo",
                JsonParser.parseString("[{\"user\":{\"_id\":\"" + me + "\",\"name\":\"Test Owner\"},\"amount\":50}]"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        WorkOrderListContentFragment list = SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 3);
        TabLayout tabs = SalesTestSupport.find(main, WorkOrderListFragment.class).getView().findViewById(R.id.tabEstimateSelector);

        // Tab 1 is Unassigned and tab 2 holds the user's own work orders.
        assertTrue(SalesTestSupport.shows(tabs.getTabAt(1).getCustomView(), "Unassigned"));
        tabs.getTabAt(1).select();
        // With Unassigned selected, work order 1 is the only entry after index 0; with the user's
        // tab selected, work order 2 is.
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 2 && list.getOriginalListData().get(1).getNumber() == 1);
        tabs.getTabAt(2).select();
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 2 && list.getOriginalListData().get(1).getNumber() == 2);
    }

    /** The header sums the listed work orders (in the list's currency) and counts them. */
    @Test
    public void headerTotalsAndCountsTheListedWorkOrders() {
        workOrder(1, "v1", 100);
        workOrder(2, "v2", 50);
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        EstimateHeaderListFragment header = SalesTestSupport.waitForFragment(main, EstimateHeaderListFragment.class);
        // 100 + 50 shows as $150.00, and the count field shows 2 for the two listed orders.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(header.getView(), "$150.00"));
        assertEquals("2", ((TextView) header.getView().findViewById(R.id.tvTotalAmountApproved)).getText().toString());
    }
}
