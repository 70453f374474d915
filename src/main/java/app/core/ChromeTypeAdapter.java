/*
 * Converts a Chrome object to and from a JSON object with two string entries,
 * resource_id_chrome_lite_mode_switch and resource_id_chrome_lite_mode_switch_old. write emits
 * both in that order under writer indices 45 and 28. read maps reader indices 58 and 98 to the
 * same two fields and skips any other entry. Both directions work on strings only, with no nested
 * adapter.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.io.IOException;

public final class ChromeTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private FieldNameWriter fieldNameWriter;

    public ChromeTypeAdapter(final Gson gson, final FieldIndexReader fieldIndexReader, final FieldNameWriter fieldNameWriter) {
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
        final CosmosMergedValues.Android.ActivityMonitor.Chrome chrome = (CosmosMergedValues.Android.ActivityMonitor.Chrome) object;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The reference checks only skip a field that points back at the object; null fields are written too
        if ((Object) chrome != chrome.resource_id_chrome_lite_mode_switch) {
            fieldNameWriter.writeFieldName(jsonWriter, 45);
            // value(String) writes the text as a JSON string, or a JSON null when the field is
            // null.
            jsonWriter.value(chrome.resource_id_chrome_lite_mode_switch);
        }
        if ((Object) chrome != chrome.resource_id_chrome_lite_mode_switch_old) {
            fieldNameWriter.writeFieldName(jsonWriter, 28);
            jsonWriter.value(chrome.resource_id_chrome_lite_mode_switch_old);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null gives null, not an empty Chrome.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final CosmosMergedValues.Android.ActivityMonitor.Chrome chrome = new CosmosMergedValues.Android.ActivityMonitor.Chrome();
        final FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int read = fieldIndexReader.read(jsonReader);
            // This is checked after the index is read, so peek sees this entry's value.
            final boolean b = jsonReader.peek() != JsonToken.NULL;
            switch (read) {
                default: {
                    // Unknown entries are skipped whole, nested content included.
                    jsonReader.skipValue();
                    break;
                }
                case 58: {
                    if (b) {
                        // A JSON boolean is stored as its text, so true becomes "true". Other
                        // tokens go to nextString, which returns a number such as 12 as "12" and
                        // throws for an object or array.
                        chrome.resource_id_chrome_lite_mode_switch = (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                    }
                    else {
                        chrome.resource_id_chrome_lite_mode_switch = null;
                        // Consuming the null keeps the reader positioned on the next name.
                        jsonReader.nextNull();
                    }
                    continue;
                }
                case 98: {
                    if (b) {
                        chrome.resource_id_chrome_lite_mode_switch_old = (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                    }
                    else {
                        chrome.resource_id_chrome_lite_mode_switch_old = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return chrome;
    }
}
