package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateContentListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: an estimate opened from the list shows its client. */
@RunWith(RobolectricTestRunner.class)
public class EstimateDetailTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void listOpensTheEstimateDetail() {
        JsonObject estimate = s.seed("estimates", "{\"number\":3,\"total\":120,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        SalesTestSupport.waitForFragment(main, EstimateContentListFragment.class);
        SalesTestSupport.find(main, EstimateListFragment.class).openEstimateDetail(estimate.get("_id").getAsString(), "");

        EstimateDetailFragment detail = SalesTestSupport.waitForFragment(main, EstimateDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
    }
}
