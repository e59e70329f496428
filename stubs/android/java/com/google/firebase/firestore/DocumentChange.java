// Stand-in for Firestore's document change: a document added to, changed in or removed from a query's result.
package com.google.firebase.firestore;

public class DocumentChange {
    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
