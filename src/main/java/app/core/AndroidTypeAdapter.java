/*
 * Converts an Android object to and from a JSON object with three nested entries: activityMonitor,
 * safeBrowsingSettings and uiSettings. write emits them in that fixed order, each named through
 * the FieldNameWriter and handed to the adapter that TypeAdapterRuntimeWrapper.create returns for
 * the declared class and the value. read takes the entries in whatever order they arrive and maps
 * each FieldIndexReader index to one field. It reads nested values with Gson's adapter for the
 * declared class and skips anything unrecognised. The same Gson instance and index helpers, set
 * once in the constructor, serve both directions.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.io.IOException;

public final class AndroidTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private FieldNameWriter fieldNameWriter;

    public AndroidTypeAdapter(final Gson gson, final FieldIndexReader fieldIndexReader, final FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        final CosmosMergedValues.Android android = (CosmosMergedValues.Android) object;
        final Gson gson = this.gson;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The reference checks only skip a field that points back at the object; null fields are written too
        if ((Object) android != android.activityMonitor) {
            fieldNameWriter.writeFieldName(jsonWriter, 9);
            // The field is passed as it is, including null, both to create and to write; this
            // method only supplies the name.
            TypeAdapterRuntimeWrapper.create(gson, (Class<CosmosMergedValues.Android.ActivityMonitor>) CosmosMergedValues.Android.ActivityMonitor.class, (CosmosMergedValues.Android.ActivityMonitor) android.activityMonitor).write(jsonWriter, (CosmosMergedValues.Android.ActivityMonitor) android.activityMonitor);
        }
        if ((Object) android != android.safeBrowsingSettings) {
            fieldNameWriter.writeFieldName(jsonWriter, 75);
            TypeAdapterRuntimeWrapper.create(gson, (Class<CosmosMergedValues.Android.SafeBrowsingSettings>) CosmosMergedValues.Android.SafeBrowsingSettings.class, (CosmosMergedValues.Android.SafeBrowsingSettings) android.safeBrowsingSettings).write(jsonWriter, (CosmosMergedValues.Android.SafeBrowsingSettings) android.safeBrowsingSettings);
        }
        if ((Object) android != android.uiSettings) {
            fieldNameWriter.writeFieldName(jsonWriter, 93);
            TypeAdapterRuntimeWrapper.create(gson, (Class<CosmosMergedValues.Android.UISettings>) CosmosMergedValues.Android.UISettings.class, (CosmosMergedValues.Android.UISettings) android.uiSettings).write(jsonWriter, (CosmosMergedValues.Android.UISettings) android.uiSettings);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null rather than an empty Android object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final CosmosMergedValues.Android android = new CosmosMergedValues.Android();
        final Gson gson = this.gson;
        final FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        // A missing entry leaves its field at whatever the no-arg constructor set, and a key that
        // appears twice keeps the later value.
        while (jsonReader.hasNext()) {
            final int read = fieldIndexReader.read(jsonReader);
            final boolean b = jsonReader.peek() != JsonToken.NULL;
            switch (read) {
                default: {
                    jsonReader.skipValue();
                    break;
                }
                // Read indices differ from the written ones: safeBrowsingSettings is 75 in write
                // but 64 here, uiSettings is 93 versus 17, and activityMonitor is 9 versus 3.
                case 64: {
                    if (b) {
                        android.safeBrowsingSettings = (CosmosMergedValues.Android.SafeBrowsingSettings) gson.getAdapter(TypeToken.get(CosmosMergedValues.Android.SafeBrowsingSettings.class)).read(jsonReader);
                    } else {
                        android.safeBrowsingSettings = null;
                        // The null token must still be consumed, or the next pass of the loop
                        // would start on a value instead of a name.
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 17: {
                    if (b) {
                        android.uiSettings = (CosmosMergedValues.Android.UISettings) gson.getAdapter(TypeToken.get(CosmosMergedValues.Android.UISettings.class)).read(jsonReader);
                    } else {
                        android.uiSettings = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 3: {
                    if (b) {
                        // Going through gson.getAdapter means this nested read uses whichever
                        // adapter Gson holds for ActivityMonitor.
                        android.activityMonitor = (CosmosMergedValues.Android.ActivityMonitor) gson.getAdapter(TypeToken.get(CosmosMergedValues.Android.ActivityMonitor.class)).read(jsonReader);
                    } else {
                        android.activityMonitor = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return android;
    }
}
