/*
 * Tests that closing and then reopening an estimate from its detail menu is stored on the backend.
 * The test seeds a signed estimate and its client, and opens the detail. It then calls choose()
 * twice. Each call hands a menu entry to onMenuItemSelected and clicks the matching button in the
 * EstimateDialog. The waits poll the JsonObject that seed returned, so they depend on backend
 * writes updating that same object.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: closing a stored estimate from its menu, then reopening it, is saved on the backend. */
@RunWith(RobolectricTestRunner.class)
public class EstimateCloseTest {
    /**
     * The support's stop() runs after every test.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    /** Picks the menu entry, then the dialog's button of that type. */
    private static void choose(EstimateDetailFragment detail, MenuItem.MenuItemType item, EstimateDialog.TypeButtonDialog button) {
        // The menu entry is built directly and handed to onMenuItemSelected, as a tap in the
        // detail menu would.
        detail.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.ESTIMATE_DETAIL_OPEN, item));
        // The confirmation dialog is looked up under the tag "EstimateDialog" in the detail's
        // child fragment manager.
        AppTestSupport.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("EstimateDialog") != null);
        // findViewWithTag finds the dialog button whose tag is the given enum value.
        detail.getChildFragmentManager().findFragmentByTag("EstimateDialog").requireView().findViewWithTag(button).performClick();
    }

    @Test
    public void closeThenReopen() {
        // The estimate starts with a signature, so the reopen step can check that the signature is
        // cleared.
        JsonObject estimate = s.seed("estimates", "{\"number\":4,\"total\":120,\"signature\":\"sig.png\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}");
        // The client is also seeded in its own collection, not only embedded in the estimate.
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        EstimateDetailFragment detail = SalesTestSupport.openEstimate(main, estimate);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));

        choose(detail, MenuItem.MenuItemType.CLOSE_ESTIMATE, EstimateDialog.TypeButtonDialog.CLOSE_ESTIMATE);
        AppTestSupport.waitFor(() -> !estimate.get("status").getAsBoolean());
        // The first dialog must be gone first; otherwise the next choose() could find it and click
        // in a stale view.
        AppTestSupport.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("EstimateDialog") == null);
        choose(detail, MenuItem.MenuItemType.REOPEN_ESTIMATE, EstimateDialog.TypeButtonDialog.OK);
        // Reopening has to set the status back to true and leave an empty signature.
        AppTestSupport.waitFor(() -> estimate.get("status").getAsBoolean() && estimate.get("signature").getAsString().isEmpty());
    }
}
