package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/** The runtime adapter choice of {@link TypeAdapterRuntimeWrapper} as some generated adapters name it. */
public final class dwz {

    private dwz() {
    }

    public static TypeAdapter MediaBrowserCompat$CustomActionResultReceiver(Gson gson, Class<?> type, Object value) {
        return TypeAdapterRuntimeWrapper.create(gson, type, value);
    }

    public static TypeAdapter IconCompatParcelizer(Gson gson, TypeToken<?> type, Object value) {
        return TypeAdapterRuntimeWrapper.createFromTypeToken(gson, type, value);
    }
}
