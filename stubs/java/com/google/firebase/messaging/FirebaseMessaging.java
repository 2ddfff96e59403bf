/* Stand-in for Firebase Cloud Messaging (not Google's code): it keeps the subscribed topics; no server is reached. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The topics subscribed to, in place of the server's record. */
    public final Set<String> topics = new ConcurrentSkipListSet<>();

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp, as Firebase's components are. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any string is stored and the task succeeds at once, where the library first checks the
        // topic name's form.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
