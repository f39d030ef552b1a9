/*
 * Exercises the filter screen the estimate list opens. openFilters adds a NewFilterFragment for
 * estimates to the main container, records its listener's date and count in the shared applied
 * array, and expands the date and currency sections until both lists have rows. One test picks the
 * first date row and checks both the callback and the saved preference. Another writes saved
 * filters, checks that they come back checked, then resets them. A third checks which client tab
 * shows as selected. rows and checked read only rows that have been laid out, which is why the
 * class uses a tall screen.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.android.material.tabs.TabLayout;

import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The list filters (date, client, currency, estimated by) as the estimate list opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: every row of the screens lays out
public class FilterTest {
    /**
     * Each test instance gets its own app with the test user registered; tearDown stops it.
     */
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
    /**
     * Slot 0 holds the applied date range (null when none is applied) and slot 1 the filter count.
     * Both stay null until apply is pressed.
     */
    private final Object[] applied = new Object[2];

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private NewFilterFragment openFilters(FragmentActivity main) {
        NewFilterFragment filters = NewFilterFragment.newInstance(MenuItem.MenuType.ESTIMATE);
        // Of the listener's eight arguments, only the date and the count are kept.
        filters.setOnFilterListener((clients, techs, currencies, payments, packages, unknown, date, count) -> {
            applied[0] = date;
            applied[1] = count;
        });
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), filters, true);
        // frame() runs on every poll, so the loop keeps advancing the main looper until the
        // fragment's view exists.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && filters.getView() != null);
        filters.getView().findViewById(R.id.tv_expand_filter_date).performClick();
        ScreensTestSupport.frame(); // clicks are debounced until the next main-looper turn
        filters.getView().findViewById(R.id.tv_expand_filter_currency).performClick();
        // The wait ends once both expanded sections show at least one row; rows() reports 0 while
        // a section's list is absent.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows(filters.getView(), R.id.date_frame_layout) > 0
                && rows(filters.getView(), R.id.currency_frame_layout) > 0);
        return filters;
    }

    @Test
    public void pickedDateRangeIsSavedAndCounted() {
        FragmentActivity main = MainScreen.open(app, false);
        NewFilterFragment filters = openFilters(main);

        RecyclerView dates = filters.getView().findViewById(R.id.date_frame_layout).findViewById(R.id.rcv_data);
        // The test expects the first date row to be the "Today" range.
        dates.getChildAt(0).findViewById(R.id.cb_item).performClick();
        ScreensTestSupport.frame();
        // The assertions follow the click with no wait, so they rely on apply calling the listener
        // during the click.
        filters.getView().findViewById(R.id.btnApplyFilter).performClick();

        DateRange today = (DateRange) applied[0];
        assertNotNull(today);
        assertEquals("Today", today.getTypeDay());
        // The only active filter is the date, so the count is 1, boxed as an Integer.
        assertEquals(1, applied[1]);
        PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(main));
        // The saved string parses back into a range with the same start as the one the listener
        // received.
        DateRange saved = DateRange.getDateRangeFromString(prefs.getFilterDate());
        assertEquals(today.getStartDate(), saved.getStartDate());
        // The end runs to the last second of the day, so the range covers all of today.
        assertTrue(today.getEndDate().endsWith("23:59:59"));
    }

    @Test
    public void savedFiltersComeBackAndResetClearsThem() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        // These preferences are written before openFilters, so the fragment finds them when it
        // builds its rows.
        PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(main));
        prefs.setFilterCurrency(Arrays.asList("EUR"));
        // The saved form is type, start and end joined by "@-@"; here it is a custom range from 2
        // to 5 January.
        prefs.setFilterDate("Custom@-@2024-01-02 00:00:00@-@2024-01-05 23:59:59");
        NewFilterFragment filters = openFilters(main);

        // the saved custom range comes back on the custom row, the saved currency alone is chosen
        View date = filters.getView().findViewById(R.id.date_frame_layout);
        // The label comes from resources, so the check does not depend on the locale.
        assertTrue(checked(date).contains(main.getString(R.string.custom)));
        View currency = filters.getView().findViewById(R.id.currency_frame_layout);
        // The list must equal exactly ["EUR"], so any other checked currency fails the test.
        assertEquals(Arrays.asList("EUR"), checked(currency));

        filters.getView().findViewById(R.id.tvReset).performClick();
        ScreensTestSupport.frame();
        filters.getView().findViewById(R.id.btnApplyFilter).performClick();
        assertNull(applied[0]);
        // After reset and apply, the listener gets no date and the saved date is removed.
        assertNull(prefs.getFilterDate());
        // reset goes back to the company currency alone
        List<String> currencies = prefs.getFilterCurrency();
        assertEquals(1, currencies.size());
        // The comparison ignores case, so the stored code and the company's currency may differ in
        // letter case.
        assertTrue(currencies.get(0).equalsIgnoreCase(prefs.getCompanyCurrency()));
    }

    @Test
    public void clientTabsShowTheSelectedOne() {
        FragmentActivity main = MainScreen.open(app, false);
        NewFilterFragment filters = openFilters(main);
        filters.getView().findViewById(R.id.tv_expand_filter_client).performClick();
        TabLayout tabs = filters.getView().findViewById(R.id.tab_client);
        // The tap below is placed on the tab's view, so the wait lasts until the second tab has a
        // measured width.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && tabs.getTabAt(1).view.getWidth() > 0);

        // All is shown selected as the filter opens; a finger's tap on Retail selects it.
        ScreensTestSupport.assertShowsSelected(tabs, 0);
        SalesTestSupport.tap(main, tabs.getTabAt(1).view, 0.5f);
        ScreensTestSupport.assertShowsSelected(tabs, 1);
    }

    private static int rows(View root, int frame) {
        RecyclerView list = root.findViewById(frame).findViewById(R.id.rcv_data);
        // getChildCount counts only the row views laid out now, not every adapter item.
        return list == null ? 0 : list.getChildCount();
    }

    private static List<String> checked(View frame) {
        RecyclerView list = frame.findViewById(R.id.rcv_data);
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A CompoundButton is a TextView, so the cast below reads the row's label.
            android.widget.CompoundButton box = list.getChildAt(i).findViewById(R.id.cb_item);
            // Only checked boxes are collected, in on-screen row order.
            if (box != null && box.isChecked()) names.add(((TextView) box).getText().toString());
        }
        return names;
    }
}
