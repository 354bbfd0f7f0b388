package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Part of the in-memory Firestore stand-in: one document of the store. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(firestore, this.path + "/" + path);
    }

    /** Every SetOptions is a merge: the document's other fields stay. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        Map<String, Object> fields = firestore.documents.computeIfAbsent(path, key -> new HashMap<>());
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.put(entry.getKey(), entry.getValue() instanceof FieldValue ? new Date() : entry.getValue());
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.documents.get(path)));
    }
}
