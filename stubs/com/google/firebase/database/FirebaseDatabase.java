// Stand-in for Firebase Realtime Database, which no registry serves: one JSON tree kept in a file
// on this machine. The file's path is the system property "firebase.database.file"
// (target/firebase/database.json by default); when the file does not exist yet the tree starts
// from stubs/database-seed.json. Every change is written back to the file.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    static final String SEED = "stubs/database-seed.json";
    private static FirebaseDatabase instance;
    private final File file;
    final Map<String, Object> root;

    private FirebaseDatabase(File file) {
        this.file = file;
        try {
            File source = file.exists() ? file : new File(SEED);
            String json = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
            root = toTree(JsonParser.parseString(json).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database file", e);
        }
    }

    /** One instance per database file: a changed "firebase.database.file" opens that file. */
    public static synchronized FirebaseDatabase getInstance() {
        File file = new File(System.getProperty("firebase.database.file", "target/firebase/database.json"));
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** A copy of the value at a path: null, a String, Long, Double, Boolean, or a Map of children. */
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    /** Sets the value at a path, creating the nodes on the way; null removes it. */
    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("The root cannot be replaced");
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value != null) {
            node.put(last, value);
        } else {
            node.remove(last);
            // A parent left with no children disappears.
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        }
        save();
    }

    private void save() {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Files.write(file.toPath(), gson.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the database file", e);
        }
    }

    /** Whole numbers become Long, other numbers Double, as the service gives them back. */
    static Object leaf(Object value) {
        if (value instanceof Number) {
            BigDecimal number = new BigDecimal(value.toString());
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        throw new IllegalArgumentException("Unsupported value: " + value);
    }

    private static Map<String, Object> toTree(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement element = entry.getValue();
            if (element.isJsonObject()) {
                map.put(entry.getKey(), toTree(element.getAsJsonObject()));
            } else if (element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                map.put(entry.getKey(), primitive.isNumber() ? leaf(primitive.getAsBigDecimal())
                        : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString());
            }
        }
        return map;
    }
}
