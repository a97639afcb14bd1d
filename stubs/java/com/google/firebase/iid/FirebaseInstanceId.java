// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, not served here; the
// served firebase-messaging no longer holds it). It hands on to the served FirebaseMessaging.
// Used by the other-version classes only.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Starts getting the push token and returns it when it is already known, or null while it is
     * still being made.
     */
    public String getToken() {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        return token.isComplete() && token.isSuccessful() ? token.getResult() : null;
    }
}
