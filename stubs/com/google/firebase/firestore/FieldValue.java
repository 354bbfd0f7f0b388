package com.google.firebase.firestore;

/** Part of the in-memory Firestore stand-in: a field the store fills with the time of the write. */
public class FieldValue {
    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue();
    }
}
