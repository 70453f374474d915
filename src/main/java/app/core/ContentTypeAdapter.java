/*
 * Converts Content objects to and from JSON for Gson: a String-to-Boolean map of categories and a
 * nullable enabled flag. write emits the map, when the reference check allows, through an adapter
 * that dwz.IconCompatParcelizer selects from a BooleanMapTypeToken and the current value, and then
 * it emits the flag. read maps each entry name to an integer through the dww reader and decodes
 * the matching field. The same Gson, dww and dxd instances serve both directions.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Content;

import java.io.IOException;
import java.util.Map;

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

public final class ContentTypeAdapter extends TypeAdapter implements dwv {

    public ContentTypeAdapter(Gson gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null Content becomes JSON null, which read turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        Content instance = (Content) value;
        Gson gson = _gson;
        dxd resultCallback = _resultCallback;
        out.beginObject();

        Map<String, Boolean> allowedCategoriesVal = instance.allowedCategories;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != allowedCategoriesVal) {
            resultCallback.read(out, 79);
            // The adapter is chosen using both the declared map type and the actual value, and
            // that value is passed unchanged to its write.
            TypeAdapter adapter = dwz.IconCompatParcelizer(gson, new BooleanMapTypeToken(), allowedCategoriesVal);
            adapter.write(out, allowedCategoriesVal);
        }
        resultCallback.read(out, 109);
        // A null enabled is written as JSON null by JsonWriter.value(Boolean).
        out.value(instance.enabled);
        out.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object read(JsonReader in) throws IOException {
        // A top-level JSON null is consumed and yields null rather than an empty Content.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Content result = new Content();
        Gson gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.peek() != JsonToken.NULL);
            switch (fieldIndex) {
                case 29:
                    if (isSet) {
                        // Reading uses a new BooleanMapTypeToken, the same token type that write
                        // uses, so both sides agree on the map's key and value types.
                        result.allowedCategories = (Map<String, Boolean>) gson.getAdapter(new BooleanMapTypeToken()).read(in);
                        break;
                    }
                    // An explicit JSON null clears the map field before the null token is
                    // consumed.
                    result.allowedCategories = null;
                    in.nextNull();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    // A JSON null here is consumed but enabled is not assigned, so it keeps
                    // whatever value the new Content gave it. Case 29 differs, because it sets its
                    // field to null.
                    in.nextNull();
                    break;
                default:
                    // Values whose integer has no case are skipped, so extra keys are ignored.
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
