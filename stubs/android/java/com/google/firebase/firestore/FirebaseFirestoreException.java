// Stand-in for Firestore's error type (the in-memory store never reports one to listeners).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
