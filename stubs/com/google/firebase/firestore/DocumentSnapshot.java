package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Firestore stand-in: a document's fields as read. */
public class DocumentSnapshot {
    /**
     * Dotted names stay literal keys, unlike Firestore's nested paths.
     */
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) data.get(field);
        return value == null ? null : value.longValue();
    }
}
