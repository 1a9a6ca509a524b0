// Stand-in for the Firebase client and server: receives a node's value or the reason it failed.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError error);
}
