package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firestore server, which no registry serves: documents are kept in memory by their path
 * ("Users/abc", "Users/abc/purchase/order1"); tasks are the real play-services-tasks ones.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }
}
