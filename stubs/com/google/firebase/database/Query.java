// Stand-in for Firebase's Query (see FirebaseDatabase): reads a path once, children in the
// service's order, or ordered by one child's value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;

    Query(FirebaseDatabase database, List<String> path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key);
    }

    /**
     * Calls the listener once, on the main thread after this returns, with the data as it then is.
     * As the service's rules would, it cancels a read at or under a path listed, comma-separated,
     * in the system property "firebase.database.denied" (e.g. "Services/Users").
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String at = String.join("/", path) + "/";
        for (String denied : System.getProperty("firebase.database.denied", "").split(",")) {
            if (!denied.isEmpty() && at.startsWith(denied + "/")) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(new DatabaseError("Permission denied")));
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(
                new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.get(path), orderBy)));
    }
}
