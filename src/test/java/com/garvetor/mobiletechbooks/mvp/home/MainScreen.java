/*
 * Test helpers for the main screen. open signs in, waits for the login screen to finish and
 * returns the activity that follows it. pick taps a left-drawer row through the drawer controller.
 * showsText searches the window's whole view tree for a text. shown settles pending work and
 * returns the fragment in the main container.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Signs in through the launcher and returns the main screen it opens. */
public final class MainScreen {
    private MainScreen() {
    }

    public static FragmentActivity open(AppTestSupport app, boolean tourSeen) {
        // When tourSeen is true, the onboarding flag is written after login finishes but before
        // next(login) is called. Default preferences are shared across the package, so the login
        // activity's context reaches the same store.
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        if (tourSeen) {
            new PreferManager(PreferenceManager.getDefaultSharedPreferences(login)).setShowOnboarding(false);
        }
        return (FragmentActivity) AppTestSupport.next(login);
    }

    /** Taps a row of the left drawer, as the user does. */
    public static void pick(FragmentActivity main, MenuItem.MenuItemType type) {
        ((MainActivity) main).getDrawerMenuController().mLeftMenuSlide
                .onItemClick(new MenuItem(0, 0, MenuItem.MenuType.MAIN_MENU, type), 0);
        // This advances the main looper's clock by 300 ms and runs the work due in that time, so
        // the drawer click's posted and delayed tasks complete.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Whether a TextView on the screen (bars and snackbars included) shows text. */
    public static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares characters, so styled text matches as well. Visibility is not
        // checked, so hidden views also count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // The search is depth-first and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static Fragment shown(FragmentActivity main) {
        ShadowLooper.idleMainLooper();
        // Idling the looper first lets a click post its commit; executing pending transactions
        // then applies that commit before the container is read.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }
}
