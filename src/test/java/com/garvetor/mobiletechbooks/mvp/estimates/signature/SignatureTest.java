/*
 * Drives the signature screen end to end: it signs in through the shared sales support and
 * launches the signature activity with the extras an estimate detail sends. It then draws one
 * stroke on the pad with synthetic touch events and presses save. After the activity finishes, the
 * test checks that the result is OK and that the returned name equals the key of the first object
 * the stub backend stored. It also checks that the stored PNG holds a dark, opaque pixel, then
 * reopens the same screen in view mode and waits for the stored signature to appear.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Job 26: a drawn signature is uploaded to the photo store and its file name returned. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own support
     * object, signed-in app and stub backend.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the stroke is drawn and uploaded
    public void drawnSignatureIsUploadedAndNamed() {
        MainActivity main = s.signIn();
        // The extras the estimate detail sends (EstimateDetailFragment.openSignatureActivity).
        Intent intent = new Intent(main, SignatureActivity.class)
                .putExtra("SIGNATURE_VIEW_MODE", false)
                .putExtra("SIGNATURE_INTRO_CONTENT_KEY", "I approve the work")
                .putExtra("SIGNATURE_TOTAL_KEY", 120.0)
                .putExtra("SIGNATURE_CURRENCY_KEY", "USD")
                .putStringArrayListExtra("SIGNATURE_NUMBER", new ArrayList<>(Collections.singletonList("3")))
                .putExtra("SIGNATURE_SHOW_PRICE", true)
                .putExtra("SIGNATURE_FROM", "Estimate")
                .putExtra("SIGNATURE_CLOSE_INVOICE", true)
                .putExtra("KEY_REQUIRE_SIGNATURE", true);
        // setup() takes the activity through create, start, post-create and resume, and visible()
        // attaches its window, so the pad is laid out before it receives touches.
        Activity signature = Robolectric.buildActivity(SignatureActivity.class, intent).setup().visible().get();
        AppTestSupport.waitFor(() -> true);

        View pad = signature.findViewById(R.id.goSignatureView);
        // All events share this down time. Each event's own time is t plus an offset, so the
        // stroke's timeline is ordered.
        long t = SystemClock.uptimeMillis();
        // The stroke starts at (20, 20) in the pad's coordinates.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves steps 15 right and 5 down every 10 ms, so move 10 lands at
            // (170, 70) at t + 100.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        // The lift happens at the last move's point, 20 ms later, which closes the stroke before
        // save is pressed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 70, 0));
        signature.findViewById(R.id.btnSave).performClick();

        // Saving uploads and then finishes the activity, so the result is read only once finishing
        // has begun.
        AppTestSupport.waitFor(signature::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        // The activity returns the uploaded file's name under this extra, and it must equal the
        // "key" of the first stored object.
        String name = shadowOf(signature).getResultIntent().getStringExtra("KEY_SIGNATURE_S3");
        assertEquals(name, s.app.backend.store.all("s3objects").get(0).get("key").getAsString());
        // The stroke is dark, so it reads on white (it was the platform's faint yellow).
        Bitmap png = AppTestSupport.storedImage(s.app.backend.store.all("s3objects").get(0));
        // This reads every pixel row by row, with the row stride equal to the bitmap width.
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // A pixel passes only if it is nearly opaque and its channels sum below 150. Black (0+0+0)
        // passes; a yellow of (255, 255, 0) sums to 510 and fails.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.alpha(p) > 200 && Color.red(p) + Color.green(p) + Color.blue(p) < 150));

        // View signature: the same screen in view mode shows the stored signature.
        Activity view = Robolectric.buildActivity(SignatureActivity.class, new Intent(intent)
                .putExtra("SIGNATURE_VIEW_MODE", true).putExtra("VIEW_SIGNATURE", name)).setup().visible().get();
        // Copying the first intent keeps every extra and overrides only the mode and the name. The
        // wait ends only once the ImageView has a drawable.
        AppTestSupport.waitFor(() -> ((ImageView) view.findViewById(R.id.ivSignature)).getDrawable() != null);
    }
}
