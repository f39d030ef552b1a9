package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: a work order opened from the list gets a tech assigned and is saved. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void techsAreAssignedAndSaved() {
        JsonObject wo = s.seed("workOrders", "{\"number\":1,\"total\":100,\"amount\":100,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"assignedTo\":[],\"checkList\":[]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle("v1", "Honda", 100) + "}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        SalesTestSupport.find(main, WorkOrderListFragment.class).openWorkOrderDetail(wo.get("_id").getAsString());
        WorkOrderDetailFragment detail = SalesTestSupport.waitForFragment(main, WorkOrderDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));

        detail.openAssigned(false);
        TechSelectFragment techs = SalesTestSupport.waitForFragment(main, TechSelectFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(techs.getView().findViewById(R.id.rcv_tech), "Test Owner"));
        ((RecyclerView) techs.getView().findViewById(R.id.rcv_tech)).getChildAt(0).performClick();
        techs.getView().findViewById(R.id.btn_done).performClick();
        TechAssignListFragment assign = SalesTestSupport.waitForFragment(main, TechAssignListFragment.class);
        assign.getView().findViewById(R.id.btn_done).performClick();
        AppTestSupport.waitFor(() -> wo.getAsJsonArray("assignedTo").size() == 1);
    }

    /** Add to invoice with a checklist item left: the checklist first, then the client's open invoice picked. */
    @Test
    public void checkedWorkOrderGoesOnThePickedInvoice() {
        JsonObject wo = s.seed("workOrders", "{\"number\":1,\"total\":100,\"amount\":100,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"assignedTo\":[],\"checkList\":[{\"name\":\"Wash\",\"status\":\"incomplete\"}]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle("v1", "Honda", 100) + "}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        JsonObject invoice = s.seed("invoices", "{\"number\":7,\"total\":0,\"vehicles\":[],\"workOrders\":0,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + "}");
        MainActivity main = (MainActivity) MainScreen.open(s.app, true); // the tour, which blocks Back, was taken
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        SalesTestSupport.find(main, WorkOrderListFragment.class).openWorkOrderDetail(wo.get("_id").getAsString());
        WorkOrderDetailFragment detail = SalesTestSupport.waitForFragment(main, WorkOrderDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));

        detail.getView().findViewById(R.id.add_to_invoice_btn).performClick();
        CheckListFragment checklist = SalesTestSupport.waitForFragment(main, CheckListFragment.class);
        RecyclerView items = checklist.getView().findViewById(R.id.recycler_check_list_check_list);
        AppTestSupport.waitFor(() -> ScreensTestSupport.layOut(items).getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.cb_check_list_item).performClick();
        ScreensTestSupport.frame();
        checklist.getView().findViewById(R.id.btn_check_list_done).performClick();
        AssignedFragment picker = SalesTestSupport.waitForFragment(main, AssignedFragment.class);
        RecyclerView invoices = picker.getView().findViewById(R.id.rv_assign_list);
        AppTestSupport.waitFor(() -> ScreensTestSupport.layOut(invoices).getChildCount() == 1);
        invoices.getChildAt(0).performClick();

        AppTestSupport.waitFor(() -> wo.has("invoice"));
        assertEquals(invoice.get("_id"), wo.get("invoice"));
        assertEquals("complete", wo.getAsJsonArray("checkList").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(100, invoice.get("total").getAsDouble(), 0.001);
    }
}
