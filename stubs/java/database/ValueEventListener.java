/* Stand-in for Firebase Realtime Database's ValueEventListener (see DataStore). */
package database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
