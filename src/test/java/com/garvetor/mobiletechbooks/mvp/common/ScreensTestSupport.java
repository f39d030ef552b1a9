package com.garvetor.mobiletechbooks.mvp.common;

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
