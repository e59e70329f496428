// Stand-in for Firestore's document reference in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** Merges the given fields (a Map or a bean) into the document, creating it if needed. */
    public Task<Void> set(Object data, SetOptions options) {
        Store.INSTANCE.write(collectionPath, id, Beans.toMap(data), true);
        return Tasks.forResult(null);
    }

    /** Deletes the document; its sub-collections stay. */
    public Task<Void> delete() {
        Store.INSTANCE.write(collectionPath, id, null, false);
        return Tasks.forResult(null);
    }
}
