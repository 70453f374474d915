package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Counts of return or error codes, kept under the code's decimal text. */
public final class CodeCounts {
    private final Map<String, Long> counts = new TreeMap<>();

    public final void record(List<Integer> codes) {
        for (Integer code : codes) {
            add(String.valueOf(code), 1L);
        }
    }

    public final void merge(CodeCounts other) {
        for (Map.Entry<String, Long> entry : other.counts.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    public final void parseJson(JSONObject json) throws JSONException {
        counts.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            counts.put(key, json.getLong(key));
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Long> entry : counts.entrySet()) {
            json.put(entry.getKey(), entry.getValue().longValue());
        }
        return json;
    }

    private void add(String key, long count) {
        Long current = counts.get(key);
        counts.put(key, current == null ? count : current + count);
    }
}
