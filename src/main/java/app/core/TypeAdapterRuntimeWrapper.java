package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Picks the adapter a generated adapter writes a field value with: the one for the value's own
 * class when it is a subclass of the declared type, otherwise the one for the declared type.
 */
public final class TypeAdapterRuntimeWrapper {

    private TypeAdapterRuntimeWrapper() {
    }

    public static TypeAdapter create(Gson gson, Class<?> type, Object value) {
        return createFromTypeToken(gson, TypeToken.get(type), value);
    }

    public static TypeAdapter createFromTypeToken(Gson gson, TypeToken<?> type, Object value) {
        if (value != null && value.getClass() != type.getRawType()) {
            return gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(type);
    }

    public static TypeAdapter adapterFor(Gson gson, Class<?> type, Object value) {
        return create(gson, type, value);
    }

    public static TypeAdapter getAdapter(Gson gson, Class<?> type, Object value) {
        return create(gson, type, value);
    }

    public static TypeAdapter newRuntimeTypeAdapter(Gson gson, Class<?> type, Object value) {
        return create(gson, type, value);
    }

    public static TypeAdapter getAdapterForToken(Gson gson, TypeToken<?> type, Object value) {
        return createFromTypeToken(gson, type, value);
    }

    public static TypeAdapter newRuntimeTypeAdapterForToken(Gson gson, TypeToken<?> type, Object value) {
        return createFromTypeToken(gson, type, value);
    }
}
