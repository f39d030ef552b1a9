package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.google.gson.JsonObject;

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
}
