/*
 * Converts an ActivityMonitor object to and from a JSON object that holds one nested chrome entry.
 * write names that entry through the FieldNameWriter with index 103 and passes the value to the
 * adapter returned by TypeAdapterRuntimeWrapper.create. read asks the FieldIndexReader for each
 * entry's index, fills chrome on index 88 and skips every other entry. The nested Chrome value is
 * read with the adapter Gson supplies for the declared Chrome class. The Gson instance and both
 * index helpers come from the constructor and are only assigned there.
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

public final class ActivityMonitorTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private FieldNameWriter fieldNameWriter;

    /**
     * Reading and writing use separate numberings for the same field: chrome is 103 in write and
     * 88 in read, so a change on one side does not carry over to the other.
     */
    public ActivityMonitorTypeAdapter(final Gson gson, final FieldIndexReader fieldIndexReader, final FieldNameWriter fieldNameWriter) {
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
        final CosmosMergedValues.Android.ActivityMonitor activityMonitor = (CosmosMergedValues.Android.ActivityMonitor) object;
        final Gson gson = this.gson;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The reference check only skips a field that points back at the object; a null field is written too
        if ((Object) activityMonitor != activityMonitor.chrome) {
            fieldNameWriter.writeFieldName(jsonWriter, 103);
            TypeAdapterRuntimeWrapper.create(gson, (Class<CosmosMergedValues.Android.ActivityMonitor.Chrome>) CosmosMergedValues.Android.ActivityMonitor.Chrome.class, (CosmosMergedValues.Android.ActivityMonitor.Chrome) activityMonitor.chrome).write(jsonWriter, (CosmosMergedValues.Android.ActivityMonitor.Chrome) activityMonitor.chrome);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final CosmosMergedValues.Android.ActivityMonitor activityMonitor = new CosmosMergedValues.Android.ActivityMonitor();
        final Gson gson = this.gson;
        final FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int read = fieldIndexReader.read(jsonReader);
            // This is taken after the index is read, so peek looks at the entry's value and not
            // its name.
            final boolean b = jsonReader.peek() != JsonToken.NULL;
            switch (read) {
                default: {
                    // An unknown index drops its value, so extra JSON properties are tolerated;
                    // break ends the switch and the loop moves to the next entry.
                    jsonReader.skipValue();
                    break;
                }
                case 88: {
                    if (b) {
                        activityMonitor.chrome = (CosmosMergedValues.Android.ActivityMonitor.Chrome) gson.getAdapter(TypeToken.get(CosmosMergedValues.Android.ActivityMonitor.Chrome.class)).read(jsonReader);
                    } else {
                        activityMonitor.chrome = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return activityMonitor;
    }
}
