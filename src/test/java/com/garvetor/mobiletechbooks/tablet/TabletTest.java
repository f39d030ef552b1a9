package com.garvetor.mobiletechbooks.tablet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.SessionRoutes;

/** On a large screen the app opens the tablet activities: sign-in lands on TabletMainActivity, the tutorial on TabletTutorialActivity. */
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
}
