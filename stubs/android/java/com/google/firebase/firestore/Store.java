// Stand-in for the Firestore backend: the in-memory documents of this process and the live snapshot listeners.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Unlike the Firestore service, nothing here is shared between devices. Each write runs under this
 * object's lock and re-runs the query of every listener on that collection path. The resulting
 * snapshot is queued on that listener's executor, and a snapshot still queued when remove() is
 * called is dropped.
 */
final class Store {
    static final Store INSTANCE = new Store();

    /** collection path -> document id -> fields; a stored field map is never changed afterwards. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Writes (merging into the old fields when asked) or deletes (data null); listeners hear only of real changes. */
    synchronized void write(String path, String id, Map<String, Object> data, boolean merge) {
        Map<String, Map<String, Object>> docs = collections.get(path);
        if (docs == null) {
            docs = new HashMap<>();
            collections.put(path, docs);
        }
        Map<String, Object> old = docs.get(id);
        if (data != null && merge && old != null) {
            Map<String, Object> merged = new LinkedHashMap<>(old);
            merged.putAll(data);
            data = merged;
        }
        if (Objects.equals(old, data)) return;
        if (data == null) docs.remove(id);
        else docs.put(id, data);
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.query.path.equals(path)) l.refresh(false);
        }
    }

    synchronized ListenerRegistration listen(Query query, Executor executor, EventListener<QuerySnapshot> target) {
        Listener l = new Listener(query, executor, target);
        listeners.add(l);
        l.refresh(true);
        return l;
    }

    private synchronized void unlisten(Listener l) {
        l.removed = true;
        listeners.remove(l);
    }

    private final class Listener implements ListenerRegistration {
        final Query query;
        final Executor executor;
        final EventListener<QuerySnapshot> target;
        Map<String, Map<String, Object>> last = new HashMap<>();
        volatile boolean removed;

        Listener(Query query, Executor executor, EventListener<QuerySnapshot> target) {
            this.query = query;
            this.executor = executor;
            this.target = target;
        }

        /** Runs the query again and hands a snapshot to the executor when anything changed (always the first time). */
        void refresh(boolean first) {
            List<QueryDocumentSnapshot> docs = new ArrayList<>();
            Map<String, Map<String, Object>> docsOfPath = collections.get(query.path);
            if (docsOfPath != null) {
                for (Map.Entry<String, Map<String, Object>> e : docsOfPath.entrySet()) {
                    if (query.matches(e.getValue())) docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
                }
            }
            docs.sort(query::compare);
            Map<String, Map<String, Object>> now = new HashMap<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot d : docs) {
                now.put(d.getId(), d.data);
                if (!d.data.equals(last.get(d.getId()))) {
                    changes.add(new DocumentChange(last.containsKey(d.getId()) ? DocumentChange.Type.MODIFIED : DocumentChange.Type.ADDED, d));
                }
            }
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(e.getKey(), e.getValue())));
                }
            }
            last = now;
            if (changes.isEmpty() && !first) return;
            final QuerySnapshot snapshot = new QuerySnapshot(docs, changes);
            executor.execute(() -> {
                if (!removed) target.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            unlisten(this);
        }
    }
}
