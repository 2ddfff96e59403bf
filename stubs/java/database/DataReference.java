/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see DataStore). A read answers on
 * the main looper, as Firebase does: the node's snapshot, or a cancelled read when the file is
 * missing or unreadable.
 */
package database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DataReference {
    private final String file;
    private final String path;

    DataReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            if (file == null) {
                throw new IOException("No database file: set the system property " + DataStore.FILE_PROPERTY);
            }
            Object node = new JSONTokener(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)).nextValue();
            // An empty path or a leading slash looks up the key "" and gives a null node, where
            // Firebase reads the root or ignores the slash.
            for (String key : path.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            mainHandler.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }
}
