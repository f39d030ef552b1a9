package com.garvetor.mobiletechbooks.mvp.common;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** What the shared-screen tests need beside AppTestSupport. */
public final class ScreensTestSupport {
    private ScreensTestSupport() {
    }

    /** Lets the app's clock run a frame, so views lay out and posted work runs. */
    public static boolean frame() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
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
}
