package com.garvetor.mobiletechbooks.mvp.estimates;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateContentListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the estimate list from the drawer, searched. */
@RunWith(RobolectricTestRunner.class)
public class EstimateListTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void drawerOpensTheCompanysEstimatesAndSearchNarrowsThem() {
        s.seed("estimates", "{\"number\":1,\"total\":120,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}");
        s.seed("estimates", "{\"number\":2,\"total\":80,\"client\":" + SalesTestSupport.client("c2", "Bob Ray")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v2", "Ford", 80) + "]}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        EstimateContentListFragment list = SalesTestSupport.waitForFragment(main, EstimateContentListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rcvEstList);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(rows, "Bob Ray") && SalesTestSupport.shows(rows, "Ann Lee"));

        list.onSearchData("Ann");
        AppTestSupport.waitFor(() -> !SalesTestSupport.shows(rows, "Bob Ray"));
        assertTrue(SalesTestSupport.shows(rows, "Ann Lee"));
    }
}
