package com.garvetor.mobiletechbooks.mvp.onboarding;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.SessionRoutes;

/** Job 3: the tour after the first sign-in; Back is blocked; its last page leads home, once. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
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
        main.onBackPressed();
        assertTrue(MainScreen.shown(main) instanceof OnboardingFragment);

        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvTop).performClick();
        // The page slides out as frames are drawn, then hands over to home.
        View root = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20 && !(MainScreen.shown(main) instanceof HomeFragment); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
        assertTrue(MainScreen.shown(main) instanceof HomeFragment);

        FragmentActivity again = (FragmentActivity) app.launch();
        assertTrue(MainScreen.shown(again) instanceof HomeFragment);
    }
}
