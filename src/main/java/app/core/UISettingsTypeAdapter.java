/*
 * Converts UISettings objects to and from JSON for Gson. The only field holds a nested
 * UISettings.Xiaomi object. write emits that object, when the reference check allows, through an
 * adapter that dwz.MediaBrowserCompat$CustomActionResultReceiver picks from the nested class and
 * the current value. read maps each entry name to an integer through the dww reader, delegates the
 * nested object to Gson's adapter for UISettings.Xiaomi, and skips all other entries. A null
 * UISettings maps to JSON null in both directions.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dwz;
import app.core.dxd;

public final class UISettingsTypeAdapter extends TypeAdapter implements dwv {

    public UISettingsTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null UISettings becomes JSON null, which read's first check maps back to null.
        if (value == null) {
            out.nullValue();
            return;
        }
        UISettings instance = (UISettings) value;
        Gson gson = _gson;
        dxd resultCallback = _resultCallback;
        out.beginObject();

        UISettings.Xiaomi xiaomiVal = instance.xiaomi;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != xiaomiVal) {
            // The dxd callback is called with the writer and a fixed number before the nested
            // object is written.
            resultCallback.read(out, 59);
            TypeAdapter adapter = dwz.MediaBrowserCompat$CustomActionResultReceiver(gson, UISettings.Xiaomi.class, xiaomiVal);
            // The nested object goes to the selected adapter unchanged, so its own fields are
            // serialised there and not in this class.
            adapter.write(out, xiaomiVal);
        }

        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed and yields null, so no empty UISettings is created.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        UISettings result = new UISettings();
        Gson gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 75:
                    if (isSet) {
                        // Decoding is delegated to whatever adapter the Gson instance holds for
                        // UISettings.Xiaomi.
                        result.xiaomi = (UISettings.Xiaomi) gson.getAdapter(TypeToken.get(UISettings.Xiaomi.class)).read(in);
                        break;
                    }
                    // An explicit null clears the nested object, and nextNull then consumes the
                    // token.
                    result.xiaomi = null;
                    in.nextNull();
                    break;
                default:
                    // Values whose integer has no case are skipped, so unknown keys are ignored.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return result;
    }

    private Gson _gson;
    private dww _fieldIndexReader;
    private dxd _resultCallback;

}
