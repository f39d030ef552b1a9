/*
 * Runs the app with large-screen landscape qualifiers and checks the tablet behaviour. Sign-in
 * must land on the tablet main activity, and the tutorial must open as its tablet activity. Each
 * service editor must put its diagram beside the list. An estimate's "Add vehicle" button must
 * keep its height and open the footer sheet. The first test uses the shared AppTestSupport field,
 * and the others create their own support objects and stop them in finally blocks.
 */
package com.garvetor.mobiletechbooks.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.footer.EstimateDetailFooterFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.SessionRoutes;

/**
 * On a large screen the app opens the tablet activities: sign-in lands on TabletMainActivity, the tutorial on
 * TabletTutorialActivity; the service editors put their diagram beside the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-land")
public class TabletTest {
    /**
     * Only the first test uses this instance; tearDown stops it after every test.
     */
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void largeScreenOpensTheTabletActivities() {
        // The user must exist in the backend's store before MainScreen.open signs in with
        // AppTestSupport's email and password.
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        // Compares the exact class, so a plain main activity, or any subclass, fails.
        assertEquals(TabletMainActivity.class, main.getClass());
        MainScreen.pick(main, MenuItem.MenuItemType.TUTORIAL);
        // next() yields the activity that main started after the tutorial was picked.
        Activity tutorial = AppTestSupport.next(main);
        assertEquals(TabletTutorialActivity.class, tutorial.getClass());
    }

    @Test
    public void theServiceEditorsShowTheirDiagramBesideTheList() {
        ServicesApp s = new ServicesApp();
        try {
            ServicesFragment services = s.openServices();
            for (ServiceType type : new ServiceType[]{ServiceType.PDR, ServiceType.HAIL, ServiceType.RI_RR, ServiceType.PARTS,
                    ServiceType.PAINT_BODY, ServiceType.WHEELS, ServiceType.GLASS, ServiceType.TINT}) {
                // The wait is on wall-clock time: just over 1.6 s between taps keeps clear of the
                // menu's 1.5 s limit, so eight editors take at least about 12.8 s.
                long opened = System.currentTimeMillis();
                // The menu takes one tap each 1.5 s.
                AppTestSupport.waitFor(() -> System.currentTimeMillis() - opened > 1600);
                services.onOpenService(type, null, false);
                // One back-stack entry on the child manager shows that the editor was pushed.
                AppTestSupport.waitFor(() -> services.getChildFragmentManager().getBackStackEntryCount() == 1);
                ViewGroup visual = services.getChildFragmentManager().findFragmentById(R.id.rootContainer).requireView()
                        .findViewById(R.id.content_visual);
                // The diagram counts as shown once content_visual holds exactly one child.
                AppTestSupport.waitFor(() -> visual.getChildCount() == 1);
                // Popping at once brings the back stack back to zero, so the next editor's wait
                // for one entry means that editor and not a leftover.
                services.getChildFragmentManager().popBackStackImmediate();
            }
        } finally {
            s.stop();
        }
    }

    /**
     * Under an estimate's vehicle of two services, "Add vehicle" keeps its full height (the list
     * squeezed it to nothing); scrolled to and tapped, it opens the sheet over a dimmed backdrop, whose
     * Vehicle info opens the vehicle editor.
     */
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land") // a 7" tablet: the header leaves the list room
    public void addVehicleKeepsItsHeightUnderAVehicleOfTwoServices() {
        SalesTestSupport s = new SalesTestSupport();
        try {
            // The replace inserts a glass service of 50 and a Towing misc item of 100 ahead of the
            // helper's "assignedTo" key, making the two services behind the total of 150. If the
            // helper's JSON had no "assignedTo", nothing would be inserted.
            JsonObject estimate = s.seed("estimates", "{\"number\":5,\"total\":150,\"client\":" + SalesTestSupport.client("c1", "Ann")
                    + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 150).replace("\"assignedTo\"",
                    "\"glass\":{\"glassPricing\":0,\"amount\":50},\"misc\":[{\"_id\":\"m1\",\"name\":\"Towing\",\"amount\":100}],\"assignedTo\"") + "]}");
            s.seed("clients", SalesTestSupport.client("c1", "Ann"));
            MainActivity main = s.signIn();
            EstimateDetailFragment detail = SalesTestSupport.openEstimate(main, estimate);
            View add = detail.requireView().findViewById(R.id.btn_add_vehicle);
            // "MISC" being shown means the vehicle's services have been drawn before the button is
            // measured.
            AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && add.isShown() && SalesTestSupport.shows(detail.getView(), "MISC"));
            // Passing true asks for the scroll at once, so the button is in view before the frame
            // below lays it out again.
            add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
            ScreensTestSupport.frame();
            // A positive minimum is required, since otherwise any height at all would pass the
            // first check.
            assertTrue(add.getHeight() >= add.getMinimumHeight() && add.getMinimumHeight() > 0);

            SalesTestSupport.tap(main, add, 0.5f);
            EstimateDetailFooterFragment footer = SalesTestSupport.waitForFragment(main, EstimateDetailFooterFragment.class);
            AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && footer.getView() != null);
            // Twenty further frames pass before the backdrop is measured, so the sheet's layout
            // has settled.
            for (int i = 0; i < 20; i++) ScreensTestSupport.frame();
            // The sheet's dimmed backdrop covers the whole screen, over the detail.
            View screen = main.findViewById(R.id.flContainer);
            View backdrop = footer.requireView().findViewById(R.id.rl_footer_background);
            // Equal heights mean the backdrop spans the whole screen container, not just the space
            // below the detail.
            assertEquals(screen.getHeight(), backdrop.getHeight());
            SalesTestSupport.tap(main, footer.requireView().findViewById(R.id.llActionSecond), 0.5f);
            assertEquals(TabletVehicleActivity.class, AppTestSupport.next(main).getClass());
        } finally {
            s.stop();
        }
    }
}
