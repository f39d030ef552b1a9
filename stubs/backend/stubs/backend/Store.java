/*
 * Stand-in backend's memory: named collections of JSON records, kept for the run. Records get an
 * "_id" when inserted. Only a test's own call seeds it (users, plans, credits).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** access_token -> user id */
    private final Map<String, String> tokens = new LinkedHashMap<>();

    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(collections.computeIfAbsent(collection, k -> new ArrayList<>()));
    }

    public synchronized JsonObject insert(String collection, JsonObject record) {
        if (!record.has("_id") || record.get("_id").isJsonNull()) {
            record.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        }
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(record);
        return record;
    }

    public synchronized JsonObject find(String collection, String id) {
        for (JsonObject o : collections.computeIfAbsent(collection, k -> new ArrayList<>())) {
            if (o.has("_id") && o.get("_id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The first record whose field equals value. */
    public synchronized JsonObject findBy(String collection, String field, String value) {
        for (JsonObject o : collections.computeIfAbsent(collection, k -> new ArrayList<>())) {
            JsonElement e = o.get(field);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Copies changes' fields onto the record; returns it, or null when there is none. */
    public synchronized JsonObject update(String collection, String id, JsonObject changes) {
        JsonObject o = find(collection, id);
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("_id")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    public synchronized boolean delete(String collection, String id) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>()).removeIf(
                o -> o.has("_id") && o.get("_id").getAsString().equals(id));
    }

    public synchronized String newToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", id);
    }
}
