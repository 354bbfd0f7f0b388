package com.google.firebase.firestore;

/** Firestore stand-in: a field the store fills with the time of the write. */
public class FieldValue {
    public static FieldValue serverTimestamp() {
        return new FieldValue();
    }
}
