package com.garvetor.mobiletechbooks.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.FCMTokenRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Firebase messaging service that reports refreshed push tokens to the backend and turns incoming
 * notification messages into a system notification. Dependencies are injected in onCreate, so both
 * callbacks can rely on the login state and API service held in the fields. A token is sent only
 * while the user is logged in, and the outcome is stored as a status flag in preferences.
 * Notifications are shown only for logged-in users and only when the message carries a
 * notification payload.
 */
public class MTBFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = getClass().getSimpleName();
    @Inject
    PreferManager mPreferManager;
    @Inject
    ApiServices mApiServices;


    @Override
    public void onCreate() {
        // Injection must happen before super.onCreate so the injected fields are set before any
        // callback reads them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "FCM_token=> " + token);
        if (mPreferManager.isLogin()) {
            // The request runs on an IO thread and its result is handled on the main thread; the
            // status flag becomes the response's success value, or false on any error.
            mApiServices.updateFCMToken(new FCMTokenRequest(mPreferManager.getUserId(), token))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> mPreferManager.setUpdateFcmTokenStatus(response.success),
                            e -> mPreferManager.setUpdateFcmTokenStatus(false));
        } else {
            // When logged out nothing is sent, and the status flag records that the token was not
            // delivered.
            mPreferManager.setUpdateFcmTokenStatus(false);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived: ");
        // Data-only messages, whose notification part is null, and messages arriving while logged
        // out produce no notification.
        if (remoteMessage.getNotification() != null && mPreferManager.isLogin()) {
            sendNotification(remoteMessage.getNotification());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(@NonNull RemoteMessage.Notification remoteMessageNotification) {
        Intent intent = ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.MAIN);
        // CLEAR_TOP brings an existing main activity to the front and removes activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT makes this pending intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String body = remoteMessageNotification.getBody();
        String title = remoteMessageNotification.getTitle();

        android.net.Uri defaultSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the Oreo channel below must use this same id, or the notification has no
        // matching channel.
        String channelId = "techrx";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundURI)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // A fixed id of 0 means each new notification replaces the one currently shown.
        int notificationId = 0;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so repeating this on every
            // message does not fail.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "MTB",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
