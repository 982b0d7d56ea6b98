// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage).
// FirebaseApp cannot start here (no Google services settings), so messages are only made by hand.
package com.google.firebase.messaging;

/**
 * A push message, with its notification part or null.
 */
public class RemoteMessage {

    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message.
     */
    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
