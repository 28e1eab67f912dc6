// Stand-in for Firebase Realtime Database (com.google.firebase.database): receives the value read at a reference.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
