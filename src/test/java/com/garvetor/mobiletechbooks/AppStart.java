package com.garvetor.mobiletechbooks;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app under Robolectric against the backend stand-in, from the
 * launcher through sign-in, writing a PNG of each screen it shows to target/screens/. Signs in as
 * the user given by -Dstart.email/-Dstart.password, which it adds to the stand-in first (default
 * owner@shop.test / secret-1). Not part of `mvn test`: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AppStart {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void start() throws Exception {
        String email = System.getProperty("start.email", AppTestSupport.EMAIL);
        String password = System.getProperty("start.password", AppTestSupport.PASSWORD);
        app.withUser(email, password, true);
        File dir = new File("target/screens");

        Activity first = app.launch();
        System.out.println("screen: " + AppTestSupport.screenshot(first, dir, "1-" + first.getClass().getSimpleName()));
        Activity login = app.signIn(email, password);
        System.out.println("screen: " + AppTestSupport.screenshot(login, dir, "2-" + login.getClass().getSimpleName()));
        AppTestSupport.waitFor(login::isFinishing);
        Activity main = AppTestSupport.next(login);
        long shownAt = System.currentTimeMillis();
        AppTestSupport.waitFor(() -> System.currentTimeMillis() - shownAt > 1000);
        System.out.println("screen: " + AppTestSupport.screenshot(main, dir, "3-" + main.getClass().getSimpleName()));
    }
}
