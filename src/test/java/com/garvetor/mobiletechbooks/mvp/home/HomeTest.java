/*
 * Checks the home screen's four shortcut tiles and its trial banner for different users. company()
 * registers a user of a new company in the stub backend, optionally with a permission value, and
 * returns the company object. The tests then add trial_end or rules to it before MainScreen.open
 * signs in. enabled() turns the tiles' enabled states into a string in SHORTCUTS order, so "0001"
 * means only the invoice tile is enabled.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.SessionRoutes;

/** Job 6: the home screen's shortcuts, gated by permission and the work-order rule, and the trial banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This order fixes the positions in the string enabled() builds: client, estimate, work order,
     * invoice.
     */
    private static final int[] SHORTCUTS = {R.id.home_fr_new_client, R.id.home_fr_new_estimate,
            R.id.home_fr_new_work_order, R.id.home_fr_new_invoice};
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A user of a new company; permission null keeps the admin's. */
    private JsonObject company(boolean admin, Integer permission) {
        JsonObject user = SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD,
                "Tech", "Test Shop", admin);
        // The permission is stored as an object of the form {"value": N}.
        if (permission != null) user.add("permission", JsonParser.parseString("{\"value\":" + permission + "}"));
        // The returned object is the one callers add trial and rule fields to.
        return SessionRoutes.company(app.backend, user);
    }

    private static String enabled(FragmentActivity main) {
        StringBuilder s = new StringBuilder();
        for (int id : SHORTCUTS) s.append(main.findViewById(id).isEnabled() ? '1' : '0');
        return s.toString();
    }

    @Test
    public void adminSeesEveryShortcutAndTheTrialDaysLeft() {
        // trial_end is in epoch seconds.
        int now = (int) (System.currentTimeMillis() / 1000);
        // The trial ends 3 days and one hour from now (262800 s). The extra hour keeps the
        // remainder above three whole days while the test runs, so the banner reads 3 days.
        company(true, null).addProperty("trial_end", now + 3 * 86400 + 3600);
        FragmentActivity main = MainScreen.open(app, true);
        assertTrue(MainScreen.shown(main) instanceof HomeFragment);
        TextView trial = main.findViewById(R.id.trial_end_tv);
        AppTestSupport.waitFor(() -> trial.getVisibility() == View.VISIBLE);
        assertEquals("3 days left in your trial", trial.getText().toString());
        assertEquals("1111", enabled(main));
        // The test clicks a different button from the home_fr_ tile ids; it must put the client
        // detail in the main container.
        main.findViewById(R.id.btn_new_client).performClick();
        assertTrue(MainScreen.shown(main) instanceof ClientDetailFragment);
    }

    @Test
    public void limitedPermissionAndTheEstimateOnlyRuleLeaveOnlyInvoices() {
        // Permission 3 together with an active onlyFromEstimate work-order rule leaves only the
        // invoice tile enabled.
        company(false, 3).add("rules", JsonParser.parseString("{\"workOrders\":{\"onlyFromEstimate\":{\"active\":true}}}"));
        FragmentActivity main = MainScreen.open(app, true);
        assertEquals("0001", enabled(main));
    }

    @Test
    public void permissionFourLeavesOnlyEstimatesAndAnEndedTrialShowsNoBanner() {
        // This trial ended one day ago.
        company(false, 4).addProperty("trial_end", (int) (System.currentTimeMillis() / 1000) - 86400);
        FragmentActivity main = MainScreen.open(app, true);
        long replied = System.currentTimeMillis() + 1000;
        // A hidden banner may already be hidden before the backend replies, so the test waits a
        // second of wall time instead of a view condition.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > replied);
        assertEquals("0100", enabled(main));
        assertEquals(View.GONE, main.findViewById(R.id.trial_end_tv).getVisibility());
    }
}
