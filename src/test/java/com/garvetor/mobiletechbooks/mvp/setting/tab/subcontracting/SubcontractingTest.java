/*
 * Exercises the Subcontracting tab, the second pager page of Settings, against the test backend.
 * In one case an owner invites a user by e-mail and then deactivates them; in the others a
 * subcontracted user switches into the other company and, in one of them, back again. Each switch
 * is judged by what PreferManager holds afterwards, namely the company name, the permission and
 * the token, while deactivation is judged by the subcontract record in the backend store.
 * subcontractingTab opens the page, and row builds a list row straight from the adapter, so rows
 * can be clicked without being laid out.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.SessionRoutes;

/** Job 43: invite and (de)activate a subcontractor; switch into a company that subcontracts you and back. */
@RunWith(RobolectricTestRunner.class)
public class SubcontractingTest {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    private FragmentActivity subcontractingTab() {
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        ((ViewPager) main.findViewById(R.id.vpSetting)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View row(FragmentActivity main, int list, int position) {
        ListView view = main.findViewById(list);
        // The row is built fresh by the adapter with no recycled view, so its buttons are the ones
        // the adapter binds for that position.
        return view.getAdapter().getView(position, null, view);
    }

    @Test
    public void ownerInvitesBySubcontractorsEmailAndTurnsThemOff() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Owner", "Test Shop", true);
        SessionRoutes.addUser(app.backend, "tech@sub.test", "pw", "Sub Tech", "Sub Shop", true);
        FragmentActivity main = subcontractingTab();
        EditText email = main.findViewById(R.id.edt_add_email);
        // With the field still empty, the click shows a prompt instead of sending an invite.
        main.findViewById(R.id.btn_add_new_email).performClick();
        AppTestSupport.waitFor(() -> MainScreen.showsText(main, "Please enter email."));
        // The bar leaves after its time (the next one waits for it).
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(MainScreen.showsText(main, "Please enter email."));
        email.setText("nobody@sub.test");
        main.findViewById(R.id.btn_add_new_email).performClick();
        // An address that belongs to no account is refused with a message naming that address.
        AppTestSupport.waitFor(() -> MainScreen.showsText(main, "No account uses nobody@sub.test"));

        email.setText("tech@sub.test");
        main.findViewById(R.id.btn_add_new_email).performClick();
        ListView subs = main.findViewById(R.id.lv_subcontractors);
        // Inviting an existing user adds exactly one row, which shows that user's name.
        AppTestSupport.waitFor(() -> subs.getAdapter().getCount() == 1);
        View tech = row(main, R.id.lv_subcontractors, 0);
        assertEquals("Sub Tech", ((TextView) tech.findViewById(R.id.item_sub_tv_name)).getText().toString());

        tech.findViewById(R.id.item_sub_btn_switch).performClick();
        JsonObject subcontract = app.backend.store.all("subcontracts").get(0);
        // The subcontract record is read live from the store, so the wait ends once the switch has
        // set its active flag to false on the server.
        AppTestSupport.waitFor(() -> !subcontract.get("active").getAsBoolean());
    }

    /** The signed-in user (of "Own Shop") works for "Big Shop" under a subcontract. */
    private JsonObject subcontractedToBigShop(boolean active) {
        // This is the signed-in user; the second user below owns the company that subcontracts
        // them.
        JsonObject me = SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Own Shop", true);
        JsonObject boss = SessionRoutes.addUser(app.backend, "boss@big.test", "pw", "Boss", "Big Shop", true);
        JsonObject subcontract = new JsonObject();
        // The record ties the other company's id to this user's _id, and the permission value 2 is
        // what switching in must copy into the preferences.
        subcontract.add("companyId", boss.get("companyId"));
        subcontract.add("userId", me.get("_id"));
        subcontract.addProperty("active", active);
        subcontract.add("permission", JsonParser.parseString("{\"value\":2}"));
        app.backend.store.insert("subcontracts", subcontract);
        return me;
    }

    @Test
    public void subcontractorSwitchesIntoTheCompanyAndBack() {
        JsonObject me = subcontractedToBigShop(true);
        FragmentActivity main = subcontractingTab();
        PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(main));
        // The token is kept so the test can show that switching companies issues a different one.
        String ownToken = prefs.getToken();
        ListView companies = main.findViewById(R.id.lv_companies);
        // Two rows are expected: the user's own company at index 0 and the subcontracting company
        // at index 1, which the later clicks rely on.
        AppTestSupport.waitFor(() -> companies.getAdapter().getCount() == 2);

        row(main, R.id.lv_companies, 1).findViewById(R.id.item_sub_check_box).performClick();
        AppTestSupport.waitFor(() -> "Big Shop".equals(prefs.getCompanyName()));
        assertEquals(2, prefs.getPermission());
        assertNotEquals(ownToken, prefs.getToken());
        // Working for Big Shop, the invite section is hidden.
        assertFalse(main.findViewById(R.id.edt_add_email).isShown());

        row(main, R.id.lv_companies, 0).findViewById(R.id.item_sub_check_box).performClick();
        AppTestSupport.waitFor(() -> "Own Shop".equals(prefs.getCompanyName()));
        // Back in the user's own company the permission is 100, and the returned user object
        // carries no originCompanyId.
        assertEquals(100, prefs.getPermission());
        assertFalse(me.has("originCompanyId"));
        // Switching back reloads the lists: wait for that load, so that it ends within the test.
        SwipeRefreshLayout loading = main.findViewById(R.id.sub_srl_refresh);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.btn_add_new_email).isShown() && !loading.isRefreshing());
    }

    @Test
    public void anInactiveSubcontractGivesNoPermission() {
        subcontractedToBigShop(false);
        FragmentActivity main = subcontractingTab();
        PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(main));
        ListView companies = main.findViewById(R.id.lv_companies);
        AppTestSupport.waitFor(() -> companies.getAdapter().getCount() == 2);
        row(main, R.id.lv_companies, 1).findViewById(R.id.item_sub_check_box).performClick();
        AppTestSupport.waitFor(() -> "Big Shop".equals(prefs.getCompanyName()));
        // An inactive subcontract still lets the user switch in, but the stored permission is then
        // -1.
        assertEquals(-1, prefs.getPermission());
    }
}
