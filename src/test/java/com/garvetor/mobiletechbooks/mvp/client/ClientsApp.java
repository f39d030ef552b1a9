package com.garvetor.mobiletechbooks.mvp.client;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The way of the clients, leads and scheduling tests into the running app: sign in against the
 * backend stand-in, then open a screen from the drawer as its row does.
 */
public final class ClientsApp {
    public final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
    public MainActivity main;

    /** The signed-in user's company id, which the stand-in files each record under. */
    public String companyId() {
        return app.backend.store.findBy("users", "email", AppTestSupport.EMAIL).get("companyId").getAsString();
    }

    /** The signed-in user's company record, as the stand-in serves it. */
    public JsonObject company() {
        return app.backend.store.find("companies", companyId());
    }

    /** Stores a record of the user's company (JSON with lenient quotes). */
    public JsonObject add(String collection, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        if (!o.has("company")) o.addProperty("company", companyId());
        return app.backend.store.insert(collection, o);
    }

    public MainActivity signIn() {
        FragmentActivity login = (FragmentActivity) app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        // The onboarding tour (job 3) was taken already: the main screen opens on home.
        prefs().setShowOnboarding(false);
        main = (MainActivity) AppTestSupport.next(login);
        return main;
    }

    public static PreferManager prefs() {
        return AppTestSupport.prefs();
    }

    /** Picks the drawer row of that type and waits for its screen. */
    public <T extends Fragment> T open(MenuItem.MenuItemType type, Class<T> screen) {
        for (MenuItem item : MenuItemGenerator.getMenuItemByType(prefs(), MenuItem.MenuType.MAIN_MENU)) {
            if (item.getMenuItemType() == type) main.onMenuItemSelected(item);
        }
        AppTestSupport.waitFor(() -> find(main, screen) != null);
        return find(main, screen);
    }

    /** Lets a frame pass (the clock moves 20 ms), so that lists lay out their rows. */
    public static void frame() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The first fragment of that type anywhere in the activity (nested ones included). */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        return AppTestSupport.find(activity, type);
    }

    public void stop() {
        app.stop();
    }
}
