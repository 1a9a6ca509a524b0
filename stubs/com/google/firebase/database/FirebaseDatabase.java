// Stand-in for the Firebase client and server: the Firebase Realtime Database is read from a local
// JSON file laid out like a Firebase export. The system property firebase.database names the file;
// without it, stubs/database.json.
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(new File(System.getProperty("firebase.database", "stubs/database.json")), path);
    }
}
