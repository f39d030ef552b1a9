package com.garvetor.mobiletechbooks.mvp.estimates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewConfiguration;

import com.garvetor.mobiletechbooks.customview.wheel.widget.WheelView;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.sort.SortFilterDialog;
import java.util.Arrays;
import java.util.stream.Collectors;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.ESTWOIV3DMenuDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateContentListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

    @Test
    public void sortByTotalAscendingReordersTheList() {
        ScreensTestSupport.enableClicks();
        double[] totals = {120, 80, 300};
        for (int n = 1; n <= 3; n++) {
            s.seed("estimates", "{\"number\":" + n + ",\"total\":" + totals[n - 1] + ",\"client\":"
                    + SalesTestSupport.client("c" + n, "Client " + n) + "}");
        }
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        EstimateContentListFragment list = SalesTestSupport.waitForFragment(main, EstimateContentListFragment.class);
        AppTestSupport.waitFor(() -> numbers(list).equals(Arrays.asList(3, 2, 1)));

        list.getParentFragment().getView().findViewById(R.id.btnSort).performClick();
        SortFilterDialog sort = SalesTestSupport.waitForFragment(main, SortFilterDialog.class);
        AppTestSupport.waitFor(() -> sort.getView() != null);
        ((WheelView) sort.getView().findViewById(R.id.nbpk_left)).setCurrentItem(2); // Total
        ((WheelView) sort.getView().findViewById(R.id.nbpk_right)).setCurrentItem(0); // Ascending
        sort.getView().findViewById(R.id.btnSort).performClick();
        AppTestSupport.waitFor(() -> numbers(list).equals(Arrays.asList(2, 1, 3)));
    }

    /** Opens the list of one estimate (its row is the list's second, past the search row). */
    private RecyclerView listOfOne(MainActivity main) {
        s.seed("estimates", "{\"number\":1,\"total\":120,\"client\":" + SalesTestSupport.client("c1", "Ann Lee") + "}");
        RecyclerView rows = SalesTestSupport.listRows(main, MenuItem.MenuItemType.ESTIMATES, EstimateContentListFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(rows, "Ann Lee"));
        return rows;
    }

    /** A tap on a row opens its estimate (the row let the tap go: the long-press menu opened instead). */
    @Test
    @Config(qualifiers = "w411dp-h820dp") // a phone; on the default small screen the footer's buttons cover the row
    public void aTapOnARowOpensItsEstimate() {
        MainActivity main = s.signIn();
        SalesTestSupport.tap(main, listOfOne(main).getChildAt(1), 0.2f);
        assertNotNull(SalesTestSupport.find(main, EstimateDetailFragment.class));
    }

    /** A finger held on a row shows the row's menu, and opens nothing as it lifts. */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void aLongPressOnARowShowsItsMenu() {
        MainActivity main = s.signIn();
        SalesTestSupport.touch(main, listOfOne(main).getChildAt(1), 0.2f, 0.5f, 0, ViewConfiguration.getLongPressTimeout() + 100);
        assertNotNull(SalesTestSupport.find(main, ESTWOIV3DMenuDialog.class));
        assertNull(SalesTestSupport.find(main, EstimateDetailFragment.class));
    }

    /** The header's status tabs (Open, Closed, All) of the list opened from the drawer. */
    private TabLayout statusTabs(MainActivity main) {
        SalesTestSupport.listRows(main, MenuItem.MenuItemType.ESTIMATES, EstimateContentListFragment.class);
        return SalesTestSupport.find(main, EstimateListFragment.class).requireView().findViewById(R.id.tabEstimateSelector);
    }

    /**
     * On a phone each status tab's word reads whole (Open and Closed were broken over two clipped
     * lines), and the selected tab looks unlike the others from the start (Open), the look moving
     * to the tab a finger taps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void statusTabsReadWholeAndShowTheSelectedOne() {
        MainActivity main = s.signIn();
        TabLayout tabs = statusTabs(main);
        assertEquals(3, tabs.getTabCount());
        ScreensTestSupport.assertTabsReadWhole(tabs);
        ScreensTestSupport.assertShowsSelected(tabs, 0);
        SalesTestSupport.tap(main, tabs.getTabAt(1).getCustomView(), 0.5f);
        ScreensTestSupport.assertShowsSelected(tabs, 1);
    }

    /** The listed estimates' numbers, past the search row. */
    private static java.util.List<Integer> numbers(EstimateContentListFragment list) {
        return list.getOriginalListData().stream().skip(1).map(EstimateList::getNumber).collect(Collectors.toList());
    }
}
