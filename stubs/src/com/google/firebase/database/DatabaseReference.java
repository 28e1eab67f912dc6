// Stand-in for Firebase Realtime Database (com.google.firebase.database): a path in the config JSON. A single-value read fetches
// the JSON off the main thread and answers on the main looper (onCancelled when the backend does not answer).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /**
     * Segments are not checked here; Firebase rejects paths holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(DataSnapshot.append(path, pathString));
    }

    /**
     * Each call downloads the whole config again on a new daemon thread, and any fetch or parse
     * failure reaches onCancelled; Firebase keeps onCancelled for refused reads.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                DataSnapshot root = new DataSnapshot(null, toValue(new JSONObject(fetch())));
                main.post(() -> listener.onDataChange(root.child(path)));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(DatabaseError.fromException(e)));
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static String fetch() throws Exception {
        URL url = new URL(System.getProperty("rvc.backend.url", "http://127.0.0.1:8181/") + "config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    // JSON to the types Firebase hands out: Map, List, String, Boolean, Long, Double.
    private static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = toValue(object.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
