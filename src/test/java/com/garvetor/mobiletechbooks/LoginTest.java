package com.garvetor.mobiletechbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 (launch and route) and job 2 (sign in) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void signedOutLaunchShowsPreLoginThenLogin() {
        Activity first = app.launch();
        assertNotNull(first.findViewById(R.id.btnContinueLogin));
        first.findViewById(R.id.btnContinueLogin).performClick();
        assertTrue(AppTestSupport.next(first) instanceof LoginActivity);
    }

    @Test
    public void signInSavesTheSessionAndOpensMain() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The sign-in answer arrives from a background call, so waitFor runs the main looper until
        // the login activity finishes; only then is the activity it started read.
        AppTestSupport.waitFor(login::isFinishing);
        Activity main = AppTestSupport.next(login);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        // Admins are stored with permission 100; the next launch goes straight to the main screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getAll().containsValue(100));
        // launch returns the splash or the activity the splash started, so anything but
        // LoginActivity means the saved session skipped the login screen.
        assertFalse(app.launch() instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        Activity login = app.signIn(AppTestSupport.EMAIL, "wrong");
        // The dialog is added only after the server answers, so the test waits for it instead of
        // looking right away.
        AppTestSupport.waitFor(() -> dialog(login) != null);
        assertFalse(login.isFinishing());
        // The message is matched anywhere in the string form of the dialog's arguments bundle.
        assertTrue(String.valueOf(dialog(login).getArguments()).contains("Invalid email or password"));
    }

    /**
     * Returns the first DialogFragment among the activity's top-level fragments, or null when
     * there is none; nested fragments are not searched.
     */
    private static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }
}
