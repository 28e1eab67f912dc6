// Stand-in for Firebase Realtime Database (com.google.firebase.database): the value at one path of the config JSON.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    static List<String> append(List<String> path, String pathString) {
        List<String> result = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    DataSnapshot child(List<String> path) {
        DataSnapshot snapshot = this;
        for (String segment : path) {
            snapshot = snapshot.childOf(segment);
        }
        return snapshot;
    }

    private DataSnapshot childOf(String segment) {
        Object child = null;
        if (value instanceof Map) {
            child = ((Map<?, ?>) value).get(segment);
        } else if (value instanceof List && segment.matches("\\d+")) {
            List<?> list = (List<?>) value;
            int index = Integer.parseInt(segment);
            child = index < list.size() ? list.get(index) : null;
        }
        return new DataSnapshot(segment, child);
    }

    public DataSnapshot child(String path) {
        return child(append(Collections.emptyList(), path));
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Children come in map order here, not sorted by key as in Firebase.
            for (Object childKey : ((Map<?, ?>) value).keySet()) {
                children.add(childOf((String) childKey));
            }
        } else if (value instanceof List) {
            // A null element still yields a child here, whose exists() is false; Firebase lists
            // only existing children.
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                children.add(childOf(String.valueOf(i)));
            }
        }
        return children;
    }
}
