package com.garvetor.mobiletechbooks.mvp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.ShowEmailFeatureDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.SessionRoutes;

/** The shared layouts as the jobs tap them: dialog buttons, the list's option button, the detail's actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp")
public class SharedScreensTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /** Job 4: the logout question is a white card over the dimmed screen; its Cancel is on screen and keeps the user signed in. */
    @Test
    public void logoutCancelIsOnScreenAndKeepsTheSession() {
        MainActivity main = s.signIn();
        main.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.MAIN_MENU, MenuItem.MenuItemType.LOGOUT));
        EstimateDialog dialog = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        ViewGroup buttons = dialog.requireView().findViewById(R.id.ll_button);
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) buttons.getParent()).getBackground()).getColor());
        assertTrue(dialog.requireView().getBackground() != null);
        View cancel = buttons.getChildAt(1);
        assertEquals(EstimateDialog.TypeButtonDialog.CANCEL, cancel.getTag());
        assertTrue(cancel.getWidth() > 0 && cancel.getRight() <= buttons.getWidth());
        cancel.performClick();
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && !dialog.isAdded());
        assertTrue(AppTestSupport.prefs().isLogin());
    }

    /** Job 4: OK on the logout question drops the company's reminder templates, so the next session doesn't offer them (they stayed). */
    @Test
    public void logoutDropsTheCompanysReminderTemplates() {
        SessionRoutes.company(s.app.backend, s.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL))
                .add("reminderTemplate", JsonParser.parseString("[{name:'Ready',value:'Your car is ready'}]"));
        MainActivity main = s.signIn();
        assertEquals(1, AppTestSupport.prefs().getReminderTemplate().size());
        main.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.MAIN_MENU, MenuItem.MenuItemType.LOGOUT));
        EstimateDialog dialog = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        ViewGroup buttons = dialog.requireView().findViewById(R.id.ll_button);
        View ok = buttons.getChildAt(0);
        assertEquals(EstimateDialog.TypeButtonDialog.OK, ok.getTag());
        ScreensTestSupport.tapOnTop(ok);
        AppTestSupport.waitFor(() -> !AppTestSupport.prefs().isLogin());
        assertTrue(AppTestSupport.prefs().getReminderTemplate().isEmpty());
    }

    /** Job 7: the option button shows where the screen builds a right menu (the estimate list, which it opens), not on Home, Clients or Leads. */
    @Test
    public void listOptionButtonOpensTheRightMenu() {
        MainActivity main = s.signIn();
        for (MenuItem.MenuItemType none : new MenuItem.MenuItemType[] {MenuItem.MenuItemType.HOME, MenuItem.MenuItemType.CLIENTS, MenuItem.MenuItemType.LEAD}) {
            SalesTestSupport.open(main, none);
            assertFalse(none.name(), main.findViewById(R.id.flContainer).findViewById(R.id.flOptionMenu).isShown());
        }
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        EstimateListFragment list = SalesTestSupport.waitForFragment(main, EstimateListFragment.class);
        View option = list.requireView().findViewById(R.id.flOptionMenu);
        assertTrue(option.isShown());
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.flRightMenu).getParent();
        option.performClick();
        // the drawer slides in as the screen is drawn
        ScreensTestSupport.drawnUntil(main, () -> drawer.isDrawerOpen(GravityCompat.END));
    }

    /**
     * Job 11: the new e-mail feature notice is a white card over the dimmed list; a finger's tap on its Don't show
     * again (handed to the top window, the notice's own) keeps the notice away.
     */
    @Test
    public void emailFeatureNoticeCanBeTurnedOff() {
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        ShowEmailFeatureDialog notice = SalesTestSupport.waitForFragment(main, ShowEmailFeatureDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && notice.getView() != null);
        ViewGroup buttons = notice.requireView().findViewById(R.id.ll_button);
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) buttons.getParent()).getBackground()).getColor());
        assertTrue(Color.alpha(((ColorDrawable) notice.requireView().getBackground()).getColor()) > 0);
        View never = buttons.findViewWithTag(EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN);
        assertTrue(never.getWidth() > 0 && never.getRight() <= buttons.getWidth());
        ScreensTestSupport.tapOnTop(never);
        assertEquals(3, AppTestSupport.prefs().getNewEmailFeatureDialog());
    }

    /** Job 12: an open estimate with an approved vehicle shows Convert to work order, which goes on to the signature. */
    @Test
    public void convertToWorkOrderCanBeTapped() {
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        JsonObject estimate = s.seed("estimates", "{\"number\":4,\"total\":120,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120).replace("Undecided", "Approved") + "]}");
        MainActivity main = s.signIn();
        EstimateDetailFragment detail = SalesTestSupport.openEstimate(main, estimate);
        View convert = detail.requireView().findViewById(R.id.convert_to_work_order_btn);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && convert.isShown());
        convert.performClick();
        assertEquals(SignatureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
