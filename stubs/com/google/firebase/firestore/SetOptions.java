package com.google.firebase.firestore;

/** Firestore stand-in: the merge option. */
public class SetOptions {
    public static SetOptions merge() {
        return new SetOptions();
    }
}
