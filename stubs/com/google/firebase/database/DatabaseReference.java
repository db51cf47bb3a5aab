// Stand-in for Firebase's DatabaseReference (see FirebaseDatabase): a path in the JSON tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null);
    }

    /** As the service does, refuses a path with '.', '#', '$', '[' or ']'; '/' separates keys. */
    public DatabaseReference child(String path) {
        if (path.matches("(?s).*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
        List<String> full = new ArrayList<>(this.path);
        full.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(database, full);
    }

    public void setValue(Object value) {
        database.set(path, value == null ? null : FirebaseDatabase.leaf(value));
    }

    public void removeValue() {
        database.set(path, null);
    }
}
