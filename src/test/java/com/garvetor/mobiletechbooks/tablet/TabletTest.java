package com.garvetor.mobiletechbooks.tablet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;

import android.view.ViewGroup;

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
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void largeScreenOpensTheTabletActivities() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        assertEquals(TabletMainActivity.class, main.getClass());
        MainScreen.pick(main, MenuItem.MenuItemType.TUTORIAL);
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
                long opened = System.currentTimeMillis();
                // The menu takes one tap each 1.5 s.
                AppTestSupport.waitFor(() -> System.currentTimeMillis() - opened > 1600);
                services.onOpenService(type, null, false);
                AppTestSupport.waitFor(() -> services.getChildFragmentManager().getBackStackEntryCount() == 1);
                ViewGroup visual = services.getChildFragmentManager().findFragmentById(R.id.rootContainer).requireView()
                        .findViewById(R.id.content_visual);
                AppTestSupport.waitFor(() -> visual.getChildCount() == 1);
                services.getChildFragmentManager().popBackStackImmediate();
            }
        } finally {
            s.stop();
        }
    }
}
