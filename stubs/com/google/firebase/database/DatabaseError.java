// Stand-in for the Firebase client and server: why a read failed.
package com.google.firebase.database;

public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public Exception toException() {
        return new RuntimeException(mMessage);
    }
}
