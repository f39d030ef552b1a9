/*
 * Signs in a stub user added through SessionRoutes.addUser, opens the main screen with
 * MainScreen.open(app, false), and checks the tour that appears first. One test pins Back to the
 * tour, jumps to the last page and taps tvTop, then pumps the looper and draws frames until home
 * shows; a second launch must open home straight away. The others check that the swipe hint sits
 * below the video in a tablet landscape layout, and that each page shows its own popup dialog
 * while the last page's schedule button starts a view intent.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.home.HomeFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.SessionRoutes;

/** Job 3: the tour after the first sign-in; Back is blocked; its last page leads home, once. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, and tearDown
     * stops it afterwards.
     */
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void tourShowsOnceAndItsLastPageLeadsHome() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, false);
        assertTrue(MainScreen.shown(main) instanceof OnboardingFragment);
        // Back must not leave the tour; the next assertion checks that the same fragment type is
        // still shown.
        main.onBackPressed();
        assertTrue(MainScreen.shown(main) instanceof OnboardingFragment);

        ViewPager pager = main.findViewById(R.id.viewPager);
        // With smoothScroll false the pager jumps straight to the last page (count minus one), and
        // idling the looper lets the page change settle before tvTop is clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvTop).performClick();
        // The page slides out as frames are drawn, then hands over to home.
        View root = main.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero width or height, which an
        // unlaid-out decor view would give.
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Runs at most 20 rounds of 100 ms, about two seconds of looper time, drawing the window
        // each round so the slide-out advances; it stops as soon as home is shown.
        for (int i = 0; i < 20 && !(MainScreen.shown(main) instanceof HomeFragment); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
        assertTrue(MainScreen.shown(main) instanceof HomeFragment);

        // The relaunch uses the same backend, so showing home here proves the tour is not
        // repeated.
        FragmentActivity again = (FragmentActivity) app.launch();
        assertTrue(MainScreen.shown(again) instanceof HomeFragment);
    }

    /** On a tablet the swipe hint stands below the video, as on a phone (it lay on the black player). */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletTheSwipeHintIsBelowTheVideo() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, false);
        ShadowLooper.idleMainLooper();
        View player = main.findViewById(R.id.youtube_player_view);
        // getLocationInWindow fills x at index 0 and y at index 1.
        int[] hint = new int[2];
        int[] video = new int[2];
        main.findViewById(R.id.tvSwipe).getLocationInWindow(hint);
        player.getLocationInWindow(video);
        // The hint's top must not be above the player's bottom edge; for example, a player at y
        // 100 with height 300 needs the hint at y 400 or lower.
        assertTrue(hint[1] >= video[1] + player.getHeight());
    }

    @Test
    public void eachPageShowsItsPopupWhileShownAndTheLastOneBooksADemo() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, false);
        TextView swipe = main.findViewById(R.id.tvSwipe);
        assertEquals("Swipe to take the tour", swipe.getText().toString());
        // After the tap and an idle looper, the latest dialog must be the showing OnboardingDialog
        // for the VIN scanning page.
        swipe.performClick();
        ShadowLooper.idleMainLooper();
        Dialog scanning = ShadowDialog.getLatestDialog();
        assertTrue(scanning instanceof OnboardingDialog && scanning.isShowing());
        assertEquals("VIN scanning", ((TextView) scanning.findViewById(R.id.tvPopUpTitle)).getText().toString());
        assertEquals("Scan the VIN barcode to fill in the vehicle's year, make and model.",
                ((TextView) scanning.findViewById(R.id.tvPopUpDescription)).getText().toString());

        ViewPager pager = main.findViewById(R.id.viewPager);
        // Moving to page 2 must close the earlier popup and show that page's own estimating popup.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertFalse(scanning.isShowing());
        assertEquals("Estimating", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPopUpTitle)).getText().toString());

        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        // The last page shows no popup of its own, so the latest dialog must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.btnSchedule).performClick();
        // getNextStartedActivity returns the intent that the schedule button started, which must
        // be a view action on the booking address.
        Intent demo = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, demo.getAction());
        assertEquals("https://scheduler.example/demo-booking", demo.getDataString());
    }
}
