/* Stand-in for Firebase Realtime Database's DatabaseError (see DataStore). */
package database;

/**
 * Carries only a message; Firebase's error also has a code and details.
 */
public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
