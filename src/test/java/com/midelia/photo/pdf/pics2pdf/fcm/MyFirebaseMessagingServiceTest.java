/*
 * Drives the messaging service directly under Robolectric. A message without a notification part
 * must post nothing. One with a title and body must post a single auto-cancelling notification
 * whose tap leads through the splash screen to the PDF list.
 */
package com.midelia.photo.pdf.pics2pdf.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push messages, handed to the service the manifest registers for MESSAGING_EVENT.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** A message shows its title and body on notification_channel; tapping it opens the app from its splash. */
    @Test
    public void messageShowsNotificationThatOpensTheApp() throws Exception {
        // Built with the MESSAGING_EVENT action and created, so onCreate has run before any
        // message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT")).create().get();
        // A message with no notification payload.
        service.onMessageReceived(new RemoteMessage(null));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notifications);
        // Checked before the second message, so the later count of 1 belongs to that message
        // alone.
        assertEquals(0, manager.size());

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Title", "Body")));
        assertEquals(1, manager.size());
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("notification_channel", notification.getChannelId());
        // The channel must exist as well as be named, because on Android 8 and later a
        // notification on a missing channel is not shown.
        assertNotNull(notifications.getNotificationChannel("notification_channel"));
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // getSavedIntent reads the intent the PendingIntent wraps, without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // A single follow from the splash must land on the list, so the splash starts the list
        // directly.
        assertTrue(AppTestSupport.follow(AppTestSupport.launch(tap)) instanceof PdfListActivity);
    }
}
