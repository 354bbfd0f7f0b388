package com.google.firebase.firestore;

/** Part of the in-memory Firestore stand-in: the merge option, the only one the game uses. */
public class SetOptions {
    private SetOptions() {
    }

    public static SetOptions merge() {
        return new SetOptions();
    }
}
