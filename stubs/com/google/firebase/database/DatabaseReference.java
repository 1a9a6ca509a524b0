// Stand-in for the Firebase client and server: reads the node at its path from the database file
// and hands it to the listener on the main thread, as Firebase delivers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

public class DatabaseReference {

    private final File mFile;
    private final String mPath;

    DatabaseReference(File file, String path) {
        mFile = file;
        mPath = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonNode node;
                try {
                    node = new ObjectMapper().readTree(mFile).path(mPath);
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + mFile + ": " + e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }
}
