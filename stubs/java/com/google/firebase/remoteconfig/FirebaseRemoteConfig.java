/*
 * Stand-in for Firebase Remote Config (not Google's code). A fetch reads the JSON object in the
 * file that the system property "firebase.remoteconfig.file" names, in place of the server; a
 * missing or unreadable file is a failed fetch. Values are kept as strings, as on the server.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    private final FirebaseApp app;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp, as Firebase's components are. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Every fetch reads the file again, so the minimum fetch interval has nothing to throttle. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads the config file and activates its values; the task fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        // The file is read on the calling thread, so the task is already complete when returned,
        // unlike the library's network fetch.
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty(FILE_PROPERTY);
        try {
            if (path == null) {
                throw new IOException("No config file: set the system property " + FILE_PROPERTY);
            }
            JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            // Values are added or overwritten but never removed, whereas the library's activation
            // replaces the whole active set.
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                activated.put(key, config.getString(key));
            }
            // Always true; the library gives false when the fetched values were already active.
            source.setResult(true);
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
