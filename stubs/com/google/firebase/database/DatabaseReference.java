// Stand-in for the Firebase client and server: reads the node at its path from the database file
// and hands it to the listener on the main thread, as Firebase delivers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;

public class DatabaseReference {

    private final File mFile;
    private final String mPath;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    DatabaseReference(File file, String path) {
        mFile = file;
        mPath = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                JsonNode node;
                try {
                    node = DataSnapshot.MAPPER.readTree(mFile).path(mPath);
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + mFile + ": " + e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        }, listener, SystemClock.uptimeMillis());
        return listener;
    }

    /** Drops the listener's read if it has not been delivered yet. */
    public void removeEventListener(ValueEventListener listener) {
        mHandler.removeCallbacksAndMessages(listener);
    }
}
