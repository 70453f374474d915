/*
 * Converts SafeSearchSetting objects to and from JSON for Gson, covering five string fields:
 * domain, domain_cookie, domain_regex, domain_safesearch_parameter and
 * domain_safesearch_parameter_value. write passes the writer and a per-field number to
 * resultCallback just before each field's value. read asks fieldIndexReader for a number for each
 * entry and switches on it to pick the field to fill. A JSON null maps to a null setting in both
 * directions.
 */
package app.core;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

public final class SafeSearchSettingTypeAdapter extends TypeAdapter implements dwv {
    private Gson gson;
    /**
     * Gives, for each entry read from the stream, the int that read switches on.
     */
    private dww fieldIndexReader;
    /**
     * In write, receives the writer and a field's own number just before that field's value.
     */
    private dxd resultCallback;

    public SafeSearchSettingTypeAdapter(Gson gson2, dww fieldIndexReader2, dxd resultCallback2) {
        this.gson = gson2;
        this.fieldIndexReader = fieldIndexReader2;
        this.resultCallback = resultCallback2;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null setting is written as a JSON null, the form read turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        SafeSearchSetting safeSearchSetting = (SafeSearchSetting) obj;
        dxd onResultCallback = this.resultCallback;
        jsonWriter.beginObject();
        if ((Object) safeSearchSetting != safeSearchSetting.domain) {
            // Each of the five fields is preceded by this call with a number that differs from
            // field to field.
            onResultCallback.read(jsonWriter, 39);
            jsonWriter.value(safeSearchSetting.domain);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_cookie) {
            onResultCallback.read(jsonWriter, 86);
            jsonWriter.value(safeSearchSetting.domain_cookie);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_regex) {
            onResultCallback.read(jsonWriter, 67);
            jsonWriter.value(safeSearchSetting.domain_regex);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_safesearch_parameter) {
            onResultCallback.read(jsonWriter, 101);
            jsonWriter.value(safeSearchSetting.domain_safesearch_parameter);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_safesearch_parameter_value) {
            onResultCallback.read(jsonWriter, 57);
            jsonWriter.value(safeSearchSetting.domain_safesearch_parameter_value);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        boolean hasValue;
        String value;
        // The null is consumed, not just peeked at, so the caller's reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        SafeSearchSetting safeSearchSetting = new SafeSearchSetting();
        dww onFieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The index picks the field in the switch below; only 2, 24, 60, 52 and 91 are
            // matched.
            int fieldIndex = onFieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (fieldIndex) {
                case 2:
                    if (hasValue) {
                        // A boolean value is kept as text, so true becomes "true". Any other token
                        // goes to nextString, which also returns a number as its text, so 5
                        // becomes "5".
                        boolean notBoolean = jsonReader.peek() != JsonToken.BOOLEAN;
                        if (!notBoolean) {
                            value = Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            value = jsonReader.nextString();
                        }
                        safeSearchSetting.domain = value;
                        break;
                    } else {
                        // An explicit null clears the field, and nextNull consumes it so that the
                        // loop moves on to the next entry.
                        safeSearchSetting.domain = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 24:
                    if (hasValue) {
                        boolean notBoolean2 = jsonReader.peek() != JsonToken.BOOLEAN;
                        String nextString = notBoolean2 ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        safeSearchSetting.domain_cookie = nextString;
                        break;
                    } else {
                        safeSearchSetting.domain_cookie = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 60:
                    if (hasValue) {
                        boolean notBoolean3 = jsonReader.peek() != JsonToken.BOOLEAN;
                        String nextString2 = notBoolean3 ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        safeSearchSetting.domain_regex = nextString2;
                        break;
                    } else {
                        safeSearchSetting.domain_regex = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 52:
                    if (hasValue) {
                        boolean notBoolean4 = jsonReader.peek() != JsonToken.BOOLEAN;
                        String nextString3 = notBoolean4 ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        safeSearchSetting.domain_safesearch_parameter = nextString3;
                        break;
                    } else {
                        safeSearchSetting.domain_safesearch_parameter = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 91:
                    if (hasValue) {
                        boolean notBoolean5 = jsonReader.peek() != JsonToken.BOOLEAN;
                        String nextString4 = notBoolean5 ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        safeSearchSetting.domain_safesearch_parameter_value = nextString4;
                        break;
                    } else {
                        safeSearchSetting.domain_safesearch_parameter_value = null;
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Entries whose index is outside the five cases are skipped value and all, so
                    // unknown input does not stop parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closes the object only after every entry is consumed. Fields absent from the JSON keep
        // whatever new SafeSearchSetting() gave them.
        jsonReader.endObject();
        return safeSearchSetting;
    }
}
