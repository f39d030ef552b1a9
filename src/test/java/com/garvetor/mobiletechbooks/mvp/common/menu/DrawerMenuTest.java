/*
 * Tests for the left drawer. One test drives the real UI: after sign-in it clicks the Clients row
 * and waits until the fragment in the main container is the client list. The other test needs no
 * activity. It builds a PreferManager over the default shared preferences, sets permission values,
 * and uses visible() to check which MenuItemGenerator main-menu types are not hidden. row() and
 * current() are helpers for the UI test.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;

import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the drawer opens its screens; MenuItemGenerator's permission rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: every row of the screens lays out
public class DrawerMenuTest {
    /**
     * A fresh support object per test; its user is the one that signIn() uses.
     */
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        // The support is stopped after every test, including failed ones.
        app.stop();
    }

    @Test
    public void drawerEntryOpensItsScreen() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The drawer belongs to the activity that the login starts, so that activity is taken only
        // once the login is finishing.
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        RecyclerView menu = ((ViewGroup) main.findViewById(R.id.flLeftMenu)).findViewById(R.id.rcvMenu);
        // row() throws an AssertionError naming the title if no laid-out menu row carries it.
        View clients = row(menu, main.getString(R.string.clients));
        clients.findViewById(R.id.clMenuItemRoot).performClick();
        // current() returns null while the container is empty, and the constant-first equals just
        // stays false until the client list fragment is shown.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && "ClientListFragment".equals(current(main)));
    }

    @Test
    public void statementsNeedPermission100AndTechniciansSeeNoClients() {
        // PreferManager wraps the application's default shared preferences, which
        // MenuItemGenerator reads through it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        PreferManager preferManager = new PreferManager(prefs);
        preferManager.setPermission(100);
        assertTrue(visible(preferManager).contains(MenuItem.MenuItemType.STATEMENTS));
        // The same PreferManager is reused, so the generator sees the second permission value,
        // which replaces the first.
        preferManager.setPermission(3);
        List<MenuItem.MenuItemType> shown = visible(preferManager);
        assertFalse(shown.contains(MenuItem.MenuItemType.STATEMENTS));
        assertFalse(shown.contains(MenuItem.MenuItemType.CLIENTS));
        assertFalse(shown.contains(MenuItem.MenuItemType.ESTIMATES));
        assertTrue(shown.contains(MenuItem.MenuItemType.WORK_ORDERS));
        // With the second permission, the entry that getCurrentItemSelected picks from the
        // generated main menu is HOME.
        assertEquals(MenuItem.MenuItemType.HOME, MenuItemGenerator.getCurrentItemSelected(
                MenuItemGenerator.getMenuItemByType(preferManager, MenuItem.MenuType.MAIN_MENU)).getMenuItemType());
    }

    private static List<MenuItem.MenuItemType> visible(PreferManager preferManager) {
        List<MenuItem.MenuItemType> types = new ArrayList<>();
        // Types are collected in the generator's order, and hidden entries are skipped.
        for (MenuItem item : MenuItemGenerator.getMenuItemByType(preferManager, MenuItem.MenuType.MAIN_MENU)) {
            if (!item.isHidden()) types.add(item.getMenuItemType());
        }
        return types;
    }

    private static View row(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.tvMenuTitle);
            // contentEquals allows the row's CharSequence title to be compared with the resource
            // String.
            if (text != null && title.contentEquals(text.getText())) return menu.getChildAt(i);
        }
        throw new AssertionError("no menu row " + title);
    }

    private static String current(FragmentActivity activity) {
        // Only the fragment in flContainer counts, not fragments elsewhere in the activity.
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return f == null ? null : f.getClass().getSimpleName();
    }
}
