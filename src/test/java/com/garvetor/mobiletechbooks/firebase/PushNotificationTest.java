/*
 * Signs a user in through AppTestSupport, takes the activity that sign-in opens, and then calls
 * the messaging service's two callbacks directly instead of through Firebase delivery. The token
 * step is checked twice: in the fake backend's users record and in the preference flag on the main
 * activity. The message step is checked through Robolectric's shadow of NotificationManager,
 * covering the notification's channel, its text and the activity its tap opens.
 */
package com.garvetor.mobiletechbooks.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: the messaging service as the host drives it. A new token goes to the user's record on
 * the server; a message shows a notification on channel "techrx" that opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aNewTokenReachesTheServerAndAMessageOpensTheMainScreen() {
        // The app set Firebase up from its own settings when it started.
        assertEquals("mobile-tech-books-local", FirebaseApp.getInstance().getOptions().getProjectId());
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The test waits for the login activity to finish before asking for the activity it
        // started.
        AppTestSupport.waitFor(login::isFinishing);
        BaseActivity main = (BaseActivity) AppTestSupport.next(login);

        MTBFirebaseMessagingService service = Robolectric.buildService(MTBFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        JsonObject user = app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        // The token reaches the record asynchronously, so the test waits for the field to appear
        // before reading its value.
        AppTestSupport.waitFor(() -> user.has("notificationsToken"));
        assertEquals("fcm-token-1", user.get("notificationsToken").getAsString());
        // Waiting on the preference flag as well ties the new token to the app's own record of a
        // finished update, not only to the server's copy.
        AppTestSupport.waitFor(() -> main.mPreferManager.updatedUpdateFcmTokenStatus());

        Bundle message = new Bundle();
        // These gcm.n. keys are the ones the Firebase messaging library reads as a notification's
        // enable flag, title and body when a RemoteMessage is built from a Bundle.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New lead");
        message.putString("gcm.n.body", "A customer asked for an estimate");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be shown for the one message. It must use the techrx
        // channel, and that channel must also be registered on the manager.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("techrx", shown.getChannelId());
        assertEquals("A customer asked for an estimate", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(manager.getNotificationChannel("techrx") != null);
        // The saved intent behind the notification's pending intent names the activity that a tap
        // opens.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
