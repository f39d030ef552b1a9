package com.garvetor.mobiletechbooks.mvp;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateContentListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The sales screens' tests: a signed-in owner on the main screen, records of the owner's company. */
public final class SalesTestSupport {
    public final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    /** Signs in and returns the main screen. */
    public MainActivity signIn() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        return (MainActivity) AppTestSupport.next(login);
    }

    /** Picks a drawer entry, as the drawer does. */
    public static void open(MainActivity main, MenuItem.MenuItemType type) {
        main.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.MAIN_MENU, type));
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Opens the list from the drawer, with the e-mail feature notice turned off (it would cover
     * the list for a finger), and returns its rows once the content fragment shows them.
     */
    public static RecyclerView listRows(MainActivity main, MenuItem.MenuItemType type, Class<? extends Fragment> content) {
        AppTestSupport.prefs().setNewEmailFeatureDialog(3);
        open(main, type);
        return waitForFragment(main, content).requireView().findViewById(R.id.rcvEstList);
    }

    /** Opens the estimate's detail from the drawer's estimate list, as the list does; returns it. */
    public static EstimateDetailFragment openEstimate(MainActivity main, JsonObject estimate) {
        open(main, MenuItem.MenuItemType.ESTIMATES);
        waitForFragment(main, EstimateContentListFragment.class);
        find(main, EstimateListFragment.class).openEstimateDetail(estimate.get("_id").getAsString(), "");
        return waitForFragment(main, EstimateDetailFragment.class);
    }

    /** The shown fragment of that type, at any depth, or null. */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    public static <T> T waitForFragment(FragmentActivity activity, Class<T> type) {
        AppTestSupport.waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    /** Whether some text view under root shows text containing part. */
    public static boolean shows(View root, String part) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(part)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), part)) return true;
        }
        return false;
    }

    /**
     * A finger on the activity's window at the view's point (fx, fy: parts of its width and
     * height): down, moved dx pixels sideways in steps, held holdMs, lifted; then past the
     * double-tap wait, so that a tap is confirmed.
     */
    public static void touch(Activity activity, View view, float fx, float fy, float dx, long holdMs) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx, y = at[1] + view.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dx != 0 && i <= 5; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
    }

    /** A tap at the view's point fx of its width, halfway down. */
    public static void tap(Activity activity, View view, float fx) {
        touch(activity, view, fx, 0.5f, 0, 0);
    }

    public String companyId() {
        return app.backend.store.findBy("users", "email", AppTestSupport.EMAIL).get("companyId").getAsString();
    }

    /** A record of the company in a sales collection, as the app would have saved it. */
    public JsonObject seed(String collection, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        o.addProperty("company", companyId());
        if (!o.has("status")) o.addProperty("status", true);
        if (!o.has("dateCreated")) o.addProperty("dateCreated", "2026-12-01T10:00:00.000Z");
        if (!o.has("currency")) o.addProperty("currency", "usd");
        return app.backend.store.insert(collection, o);
    }

    /** A client as the documents carry it. */
    public static String client(String id, String name) {
        return "{\"_id\":\"" + id + "\",\"name\":\"" + name + "\",\"email\":\"" + name.toLowerCase() + "@client.test\"}";
    }

    public static String vehicle(String id, String make, double total) {
        return "{\"_id\":\"" + id + "\",\"year\":\"2020\",\"make\":\"" + make + "\",\"model\":\"Civic\",\"vin\":\"1HGCM82633A00435" + id.length()
                + "\",\"status\":\"Undecided\",\"total\":" + total + ",\"assignedTo\":[]}";
    }

    public static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    public void stop() {
        app.stop();
    }
}
