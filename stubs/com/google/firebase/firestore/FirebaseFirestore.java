package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the Firestore server, which no registry serves: documents in memory by path; real tasks. */
public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public class CollectionReference {
        private final String path;

        CollectionReference(String path) {
            this.path = path;
        }

        public DocumentReference document(String id) {
            return new DocumentReference(path + "/" + id);
        }

        public Task<QuerySnapshot> get() {
            List<DocumentSnapshot> found = new ArrayList<>();
            documents.forEach((key, fields) -> {
                if (key.startsWith(path + "/") && key.lastIndexOf('/') == path.length()) {
                    found.add(new DocumentSnapshot(fields));
                }
            });
            // Each task here is already complete, unlike the Firestore client's, so getResult
            // works at once.
            return Tasks.forResult(new QuerySnapshot(found));
        }
    }

    public class DocumentReference {
        private final String path;

        DocumentReference(String path) {
            this.path = path;
        }

        public CollectionReference collection(String path) {
            return new CollectionReference(this.path + "/" + path);
        }

        /** Every SetOptions is a merge. */
        public Task<Void> set(Map<String, Object> data, SetOptions options) {
            Map<String, Object> fields = documents.computeIfAbsent(path, key -> new HashMap<>());
            // A FieldValue becomes the device clock's Date here, not the server's write time that
            // Firestore stores.
            data.forEach((key, value) -> fields.put(key, value instanceof FieldValue ? new Date() : value));
            return Tasks.forResult(null);
        }

        public Task<DocumentSnapshot> get() {
            return Tasks.forResult(new DocumentSnapshot(documents.get(path)));
        }
    }
}
