/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (not Google's code), under the name
 * the app's files give it. The database is the JSON file that the system property
 * "firebase.database.file" names, read afresh on each read.
 */
package database;

public final class DataStore {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private DataStore() {
    }

    public static DataStore getInstance() {
        // A new instance per call, where Firebase returns the same default instance.
        return new DataStore();
    }

    public DataReference getReference(String path) {
        return new DataReference(System.getProperty(FILE_PROPERTY), path);
    }
}
