// Stand-in for Firebase Realtime Database (com.google.firebase.database): the database is the remote config JSON that the
// stub backend serves at <rvc.backend.url>config (default http://127.0.0.1:8181/config).
package com.google.firebase.database;

import java.util.Collections;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp, which Firebase's getInstance requires.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}
