// Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase.messaging.FirebaseMessaging).
// FirebaseApp cannot start without the project's Google services settings, which this project does
// not have, so there is no registration token: getToken's task fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * The messaging client of the default Firebase app.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * A failed task: without Firebase settings no token can be had.
     */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("Firebase is not set up in this build, so there is no token"));
    }
}
