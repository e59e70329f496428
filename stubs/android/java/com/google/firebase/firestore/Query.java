// Stand-in for Firestore's query: equality filters and ordering over one collection of the in-memory store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(String path, List<Object[]> filters, List<Object[]> orders) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, Beans.encode(value)});
        return new Query(path, f, orders);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return new Query(path, filters, o);
    }

    /** The listener gets the matching documents at once (all as changes), then a snapshot per change, on the main looper. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MAIN, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return Store.INSTANCE.listen(this, executor, listener);
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            if (!data.containsKey((String) f[0]) || !Objects.equals(data.get((String) f[0]), f[1])) return false;
        }
        return true;
    }

    /** Orders by the orderBy fields (a missing or null value first), then by document id. */
    int compare(DocumentSnapshot a, DocumentSnapshot b) {
        // Documents lacking an orderBy field stay in the result here, sorted first; Firestore
        // leaves them out of the query.
        for (Object[] o : orders) {
            int c = compareValues(a.data.get((String) o[0]), b.data.get((String) o[0]));
            if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
        }
        return a.getId().compareTo(b.getId());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) return ((Comparable) a).compareTo(b);
        // Values of different types are ordered by class name in this stub; Firestore uses its
        // fixed order of value types.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
