/*
 * Signs a user in against AppTestSupport's backend, then swaps the stored token for one the
 * backend does not know, so the next getNADAInfo call is refused with a 401. The main activity
 * answers by showing an EstimateDialog that carries the server's message, and pressing the
 * dialog's first button clears the login and opens LoginActivity. The second test lets the refusal
 * arrive while the activity is stopped and checks that the dialog appears once the activity
 * resumes.
 */
package com.garvetor.mobiletechbooks.interactor.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetNADAInfoResponse;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 4: a call the server refuses as signed out (401) tells the user and returns to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the first EstimateDialog among the activity's support fragments, or null while none
     * is added, so waitFor conditions can call it again and again.
     */
    private static EstimateDialog dialog(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof EstimateDialog) return (EstimateDialog) f;
        }
        return null;
    }

    @Test
    public void anExpiredSessionShowsTheServersMessageThenSignsOut() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        BaseActivity main = (BaseActivity) AppTestSupport.next(login);
        // The server no longer knows the session the app holds.
        main.mPreferManager.setToken("token-the-server-dropped");
        boolean[] heard = new boolean[1];
        main.mApiManager.getNADAInfo("1FTEW1EP5JFA00001", new ApiCallback<GetNADAInfoResponse>() {
            @Override
            public void success(GetNADAInfoResponse response) {
                heard[0] = true;
            }

            @Override
            public void failure(RestError error) {
                heard[0] = true;
            }
        });
        // Both checks are needed: the fragment can be added before its view exists, and the button
        // is later looked up inside that view.
        AppTestSupport.waitFor(() -> dialog(main) != null && dialog(main).getView() != null);
        assertTrue(String.valueOf(dialog(main).getArguments()).contains("Session expired"));
        // Neither callback fires, because the expiry is handled through the broadcast and not
        // passed back to the caller.
        assertFalse(heard[0]);

        ((ViewGroup) dialog(main).getView().findViewById(R.id.ll_button)).getChildAt(0).performClick();
        // Clicking the first child of the dialog's button row signs out. The test waits for the
        // stored login to clear, then expects LoginActivity to be the next started activity.
        AppTestSupport.waitFor(() -> !main.mPreferManager.isLogin());
        assertTrue(AppTestSupport.next(main) instanceof LoginActivity);
    }

    /** The session is refused while the user is away from the app: the message waits for the user's return (it crashed the app). */
    @Test
    public void anExpiryHeardInTheBackgroundShowsOnReturn() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        // The activity is built by hand from the intent that sign-in started, so the test can
        // drive its lifecycle one step at a time.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        main.mPreferManager.setToken("token-the-server-dropped");
        boolean[] expired = new boolean[1];
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                expired[0] = true;
            }
        }, new IntentFilter("expire_session"));
        // No callback is given, since only the broadcast and the dialog matter in this case.
        main.mApiManager.getNADAInfo("1FTEW1EP5JFA00001", null);
        // The user leaves the app (Home) before the server answers.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Once the instance state is saved, a fragment transaction commit would throw. So the
        // broadcast is heard here while the dialog is held back.
        AppTestSupport.waitFor(() -> expired[0]);

        // Restarting and resuming stands for the user's return, and the message that was held now
        // shows.
        controller.restart().resume();
        AppTestSupport.waitFor(() -> dialog(main) != null && dialog(main).getView() != null);
        assertTrue(String.valueOf(dialog(main).getArguments()).contains("Session expired"));
    }
}
