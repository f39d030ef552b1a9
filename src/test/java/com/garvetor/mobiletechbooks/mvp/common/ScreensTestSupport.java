package com.garvetor.mobiletechbooks.mvp.common;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUiAutomation;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the shared-screen tests need beside AppTestSupport. */
public final class ScreensTestSupport {
    private ScreensTestSupport() {
    }

    /** Lets the app's clock run a frame, so views lay out and posted work runs. */
    public static boolean frame() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
    }

    /** Runs frames, drawing the activity's window each (a pager's slide moves as it is drawn), until done. */
    public static void drawnUntil(Activity activity, BooleanSupplier done) {
        View window = activity.getWindow().getDecorView();
        // As big as the window: a view outside the canvas is not drawn, nor its slide moved.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        AppTestSupport.waitFor(() -> {
            frame();
            window.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /**
     * A finger's tap on a swipe tab bar's tab, then frames drawn until its page has slid into place
     * (the pages slide as the screen is drawn; a finger's tap before then lands beside them).
     */
    public static void openTab(Activity activity, SwipeTabLayout tabs, int index) {
        SalesTestSupport.tap(activity, tabs.getMainTabLayout().getTabAt(index).view, 0.5f);
        drawnUntil(activity, () -> tabs.mVPContainer.getScrollX() == index * tabs.mVPContainer.getWidth());
    }

    /** The device turned: the activity is made again. Returns the new activity. */
    public static FragmentActivity turn(FragmentActivity activity) throws ReflectiveOperationException {
        Field controller = ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        ActivityController<?> made = (ActivityController<?>) controller.get(shadowOf(activity));
        RuntimeEnvironment.setQualifiers("+land");
        made.configurationChange();
        ShadowLooper.idleMainLooper();
        return (FragmentActivity) made.get();
    }

    /**
     * Turns the device on a MainActivity screen and goes back past the home screen the turn puts
     * on top, to the screen of that type, once its view is made; returns the turned activity.
     */
    public static FragmentActivity turnAndGoBackTo(FragmentActivity activity, Class<? extends Fragment> under)
            throws ReflectiveOperationException {
        FragmentActivity turned = turn(activity);
        turned.onBackPressed();
        AppTestSupport.waitFor(() -> frame() && AppTestSupport.find(turned, under) != null
                && AppTestSupport.find(turned, under).getView() != null);
        return turned;
    }

    /** A finger's tap at the view's middle, handed to the top window (a dialog's own, where one shows). */
    public static void tapOnTop(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        tapOnTop(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger's tap at that point of the screen, handed to the top window. */
    public static void tapOnTop(float x, float y) {
        long t = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    /**
     * Lays a list out at phone size and returns it. The top bar's placeholder layout fills the
     * whole screen of a FragmentWithNavigationBar, which leaves its content no height.
     */
    public static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360 * 3, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200 * 3, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /**
     * ButterKnife's click debouncing is one static flag, set again by a posted task; a test that
     * ends right after a click leaves it off for the next test of the same sandbox.
     */
    public static void enableClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks that the tab bar shows the tab at selected as the selected one: its box's fill and its
     * words' colour each differ from every other tab's, and each tab's words stand out from its
     * box (a contrast of 3 to 1 at least).
     */
    public static void assertShowsSelected(TabLayout tabs, int selected) {
        TabLayout.Tab chosen = tabs.getTabAt(selected);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            int words = words(tab).getCurrentTextColor();
            if (i != selected) {
                assertNotEquals("fill of tab " + selected + " and of tab " + i, fill(chosen), fill(tab));
                assertNotEquals("words of tab " + selected + " and of tab " + i, words(chosen).getCurrentTextColor(), words);
            }
            assertTrue("words of tab " + i + " on its box", contrast(ColorUtils.compositeColors(words, fill(tab)), fill(tab)) >= 3);
        }
    }

    /** Checks that each tab's words read whole (needs native graphics): AppTestSupport.readsWhole. */
    public static void assertTabsReadWhole(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = words(tabs.getTabAt(i));
            assertTrue(word.getText() + " is cut", AppTestSupport.readsWhole(word));
        }
    }

    private static double contrast(int a, int b) {
        double la = ColorUtils.calculateLuminance(a), lb = ColorUtils.calculateLuminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * The colour a tab's box is filled with in its present state: its own view's, or its custom
     * view's when that has a background; 0 for art of one look (an image).
     */
    private static int fill(TabLayout.Tab tab) {
        View custom = tab.getCustomView();
        Drawable background = custom != null && custom.getBackground() != null ? custom.getBackground() : tab.view.getBackground();
        Drawable shown = background == null ? null : background.getCurrent();
        if (shown instanceof GradientDrawable && ((GradientDrawable) shown).getColor() != null) {
            return ((GradientDrawable) shown).getColor().getDefaultColor();
        }
        return shown instanceof ColorDrawable ? ((ColorDrawable) shown).getColor() : 0;
    }

    /** The text of a tab's word: its custom view, or the tab's own text. */
    private static TextView words(TabLayout.Tab tab) {
        if (tab.getCustomView() instanceof TextView) return (TextView) tab.getCustomView();
        ViewGroup view = tab.view;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof TextView && view.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (TextView) view.getChildAt(i);
            }
        }
        throw new AssertionError("tab " + tab.getPosition() + " shows no words");
    }
}
