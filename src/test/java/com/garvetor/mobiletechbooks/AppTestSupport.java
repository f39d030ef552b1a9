package com.garvetor.mobiletechbooks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;
import stubs.backend.SessionRoutes;

/**
 * Runs the app as it starts: the backend stand-in on this machine, the app pointed at it through
 * the mtb.backend setting, the launcher activity, and the activities each screen opens.
 */
public final class AppTestSupport {
    public static final String EMAIL = "owner@shop.test";
    public static final String PASSWORD = "secret-1";

    public final Backend backend = Backend.start();

    /** The settings that point the app's outside hosts (backend, Places, storage, S3, the card reader's Stripe) here. */
    private static final String[] SETTINGS = {"mtb.backend", "mtb.places", "mtb.storage", "mtb.s3", "stripe.api"};

    public AppTestSupport() {
        for (String setting : SETTINGS) System.setProperty(setting, backend.baseUrl());
        // The S3 endpoint is written as its production value is, without a closing '/'.
        System.setProperty("mtb.s3", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        // LocalBroadcastManager is one per process: a new one, so that activities earlier tests
        // left open don't hear this test's broadcasts (the session-expiry one).
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            // ButterKnife ignores taps until the main looper runs its re-enable; a tap at the end
            // of an earlier test leaves that queued on a looper since reset, so clicks start enabled.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class
                    .getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // Information bars queue behind the one shown (SnackbarManager is one per process): a
            // bar an earlier test left showing, its timeout gone with that test's looper, would
            // hold back this test's bars.
            java.lang.reflect.Field bars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            bars.setAccessible(true);
            bars.set(null, null);
            // The card reader's Terminal is one per process too, holding an earlier test's listener.
            java.lang.reflect.Field terminal = com.stripe.stripeterminal.Terminal.class.getDeclaredField("sInstance");
            terminal.setAccessible(true);
            terminal.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user of a new company (no plan, no credits), as a test's own call adds it. */
    public AppTestSupport withUser(String email, String password, boolean admin) {
        SessionRoutes.addUser(backend, email, password, "Test Owner", "Test Shop", admin);
        return this;
    }

    public void stop() {
        settle();
        backend.stop();
        for (String setting : SETTINGS) System.clearProperty(setting);
    }

    /** Launches SplashActivity as the launcher does; returns it, or the activity it started. */
    public Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return splash.isFinishing() ? next(splash) : splash;
    }

    /** Starts the activity that from asked for (its last startActivity). */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signed out: from the pre-login page through the login screen, signs in; returns the login activity. */
    public Activity signIn(String email, String password) {
        Activity activity = launch();
        View continueButton = activity.findViewById(R.id.btnContinueLogin);
        if (continueButton != null) {
            continueButton.performClick();
            activity = next(activity);
        }
        ((EditText) activity.findViewById(R.id.edtLoginEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtLoginPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    /**
     * Lets the main looper (its clock moving a frame at a time, so that delayed work and layout
     * passes run) and the app's background calls run until done holds (20 s at most).
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            pause();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app's calls still running end, and their answers reach the screen, within this
     * test: an answer posted to the main looper after the test runs when the next test starts,
     * before that test's application exists.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 5_000;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            quiet = backgroundBusy() ? 0 : quiet + 1;
            pause();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether one of RxJava's threads, which the app's calls run on, is at work. */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread.getName().startsWith("Rx") && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    public static PreferManager prefs() {
        return new PreferManager(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    /** The image an object of the stand-in's S3 store holds; null when its bytes are none or no image. */
    public static Bitmap storedImage(com.google.gson.JsonObject object) {
        byte[] data = java.util.Base64.getDecoder().decode(object.get("data").getAsString());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The first fragment of that type anywhere in the activity (nested ones included). */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Whether a view's words read whole (needs native graphics): all of them laid out, broken only
     * between words, none left out for an ellipsis, on no more lines than the view shows, within
     * its height.
     */
    public static boolean readsWhole(TextView view) {
        Layout layout = view.getLayout();
        CharSequence text = view.getText();
        int last = layout.getLineCount() - 1;
        for (int i = 0; i < last; i++) {
            if (!Character.isWhitespace(text.charAt(layout.getLineEnd(i) - 1))) return false;
        }
        return layout.getLineEnd(last) == text.length() && layout.getEllipsisCount(last) == 0
                && layout.getLineCount() <= view.getMaxLines()
                && layout.getHeight() <= view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /** Writes what the activity shows to a PNG file (needs native graphics). */
    public static File screenshot(Activity activity, File dir, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
