/*
 * Converts BrowsingProtection objects to and from JSON for Gson, covering two nullable Boolean
 * flags. write opens an object, and before each flag it calls the dxd callback with the writer and
 * a fixed number, then writes the value. read walks the object's entries, gets an integer for each
 * entry from the dww reader, and fills the matching field. Both directions use the Gson, dww and
 * dxd instances given to the constructor, and a null object maps to JSON null.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

public final class BrowsingProtectionTypeAdapter extends TypeAdapter implements dwv {

    public BrowsingProtectionTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null object is written as JSON null, not as an empty object, so read's null branch
        // turns it back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        BrowsingProtection instance = (BrowsingProtection) value;
        dxd resultCallback = _resultCallback;
        out.beginObject();
        resultCallback.read(out, 109);
        // JsonWriter.value(Boolean) writes JSON null when the field is null, so an unset flag
        // survives a round trip as null.
        out.value(instance.enabled);
        resultCallback.read(out, 34);
        out.value(instance.httpsEnabled);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed before returning, which leaves the reader positioned after
        // the value for the caller.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        BrowsingProtection result = new BrowsingProtection();
        Gson gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // The dww reader consumes the entry's name and returns an integer, and the switch
            // below dispatches on that integer rather than on the name string.
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            // isSet is taken after the name is consumed, so it describes this entry's value and
            // lets each case either decode the value or consume an explicit null.
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 36:
                    if (isSet) {
                        result.httpsEnabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    result.httpsEnabled = null;
                    in.nextNull();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    result.enabled = null;
                    in.nextNull();
                    break;
                // Any integer without a case has its value skipped, so unexpected entries in the
                // input do not stop parsing.
                default:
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
