// Stand-in for Firebase Realtime Database (com.google.firebase.database): a read that failed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(String.valueOf(e));
    }

    public String getMessage() {
        return message;
    }
}
