/*
 * Receives Firebase Cloud Messaging messages and, when one carries a notification payload, shows
 * its title and body as a system notification that opens SplashActivity when tapped.
 * onMessageReceived pulls the payload out and hands it to showNotification, which builds the
 * notification, makes sure its channel exists and posts it.
 */
package com.midelia.photo.pdf.pics2pdf.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            try {
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            } catch (Exception e) {
                // Any failure while building or posting is only logged, so one bad message cannot
                // crash the service.
                Timber.e(e);
            }
        }
    }

    public void showNotification(String title, String body) {

        Intent intent = new Intent(this, SplashActivity.class);

        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire only once, and newer Android versions require an
        // explicit mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,

                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        // This channel id must match the id of the channel created below, or the notification is
        // not shown on Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setAutoCancel(true);
        // The first entry is the delay before vibrating, and the rest alternate on and off, all in
        // milliseconds.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentTitle(title);

        notificationBuilder.setContentText(body);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0. Creating a channel whose id already
        // exists leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new message replace the notification that is already showing.
        notificationManager.notify(0, notificationBuilder.build());

    }
}
