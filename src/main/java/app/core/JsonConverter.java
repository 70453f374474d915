package app.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A preference store's Gson serializer, under the names the stores' callers use: each call hands on
 * to Gson.toJson.
 */
public final class JsonConverter {
    private final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public final String convert(Object value, Type type) {
        return gson.toJson(value, type);
    }

    /** The same as convert. */
    public final String encode(Object value, Type type) {
        return convert(value, type);
    }

    public final String serialize(Object value, Type type) {
        return gson.toJson(value, type);
    }
}
