/*
 * Receives collected JSON, either as a whole record or under a key.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonSink {
    void submit(JSONObject data) throws JSONException;

    void put(String key, JSONObject data) throws JSONException;
}
