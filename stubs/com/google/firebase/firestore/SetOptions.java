package com.google.firebase.firestore;

/** Firestore stand-in: the merge option, the only one the game uses. */
public class SetOptions {
    public static SetOptions merge() {
        return new SetOptions();
    }
}
