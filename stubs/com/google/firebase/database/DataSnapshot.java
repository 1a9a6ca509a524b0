// Stand-in for the Firebase client and server: one node of the database file.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final JsonNode mNode;

    DataSnapshot(JsonNode node) {
        mNode = node;
    }

    public long getChildrenCount() {
        return getChildren().size();
    }

    /**
     * The children in Firebase's key order: integer keys first, by value, then the others by text.
     * An exported array is keyed by index, and a null value is no child.
     */
    public List<DataSnapshot> getChildren() {
        Map<String, JsonNode> byKey = new TreeMap<>(DataSnapshot::compareKeys);
        if (mNode.isArray()) {
            for (int i = 0; i < mNode.size(); i++) {
                byKey.put(String.valueOf(i), mNode.get(i));
            }
        } else {
            mNode.fields().forEachRemaining(entry -> byKey.put(entry.getKey(), entry.getValue()));
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (JsonNode child : byKey.values()) {
            if (!child.isNull()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return MAPPER.convertValue(mNode, valueType);
    }

    private static int compareKeys(String a, String b) {
        Integer intA = toInt(a);
        Integer intB = toInt(b);
        if (intA != null && intB != null) {
            return intA.compareTo(intB);
        }
        if (intA != null || intB != null) {
            return intA != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer toInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
