/*
 * Serializes a merged Common value as a JSON object with six nested sections: applications,
 * content, profile management, time, vpn and vpn protection. Each section is written and read by
 * its own Gson adapter. Write emits the sections in a fixed order and calls the callback with a
 * per-section number before each value. Read accepts keys in any order, maps each one to an index
 * through the field index reader and dispatches in a switch. The write numbers (70, 64, 73, 112,
 * 69, 27) are not the read indexes (92, 86, 71, 39, 47, 18), so each pair has to be kept in step
 * on its own.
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

public final class CommonTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    /**
     * Called before every section value on write; each call pairs the writer with that section's
     * own number.
     */
    private ResultCallback5 callback;

    public CommonTypeAdapter(Gson gson, FieldIndexReader fieldIndexReader, ResultCallback5 callback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // A value that is not a Common throws ClassCastException here, before beginObject, so
        // nothing partial is written.
        CosmosMergedValues.Common common = (CosmosMergedValues.Common) obj;
        Gson gson = this.gson;
        ResultCallback5 callback = this.callback;
        jsonWriter.beginObject();
        // These checks are always true, so every field is written, null or not
        if ((Object) common != common.applications) {
            callback.read(jsonWriter, 70);
            Class<CosmosMergedValues.Common.Applications> type = CosmosMergedValues.Common.Applications.class;
            // A null section is still passed, together with its declared class, to the adapter the
            // wrapper picks, so the section is always present in the output.
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.applications).write(jsonWriter, common.applications);
        }
        if ((Object) common != common.content) {
            callback.read(jsonWriter, 64);
            Class<CosmosMergedValues.Common.Content> type = CosmosMergedValues.Common.Content.class;
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.content).write(jsonWriter, common.content);
        }
        if ((Object) common != common.profileManagement) {
            callback.read(jsonWriter, 73);
            Class<CosmosMergedValues.Common.ProfileManagement> type = CosmosMergedValues.Common.ProfileManagement.class;
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.profileManagement).write(jsonWriter, common.profileManagement);
        }
        if ((Object) common != common.time) {
            callback.read(jsonWriter, 112);
            Class<CosmosMergedValues.Common.Time> type = CosmosMergedValues.Common.Time.class;
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.time).write(jsonWriter, common.time);
        }
        if ((Object) common != common.vpn) {
            callback.read(jsonWriter, 69);
            Class<CosmosMergedValues.Common.Vpn> type = CosmosMergedValues.Common.Vpn.class;
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.vpn).write(jsonWriter, common.vpn);
        }
        if ((Object) common != common.vpnProtection) {
            callback.read(jsonWriter, 27);
            Class<CosmosMergedValues.Common.VpnProtection> type = CosmosMergedValues.Common.VpnProtection.class;
            TypeAdapterRuntimeWrapper.adapterFor(gson, type, common.vpnProtection).write(jsonWriter, common.vpnProtection);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Any section missing from the input keeps whatever the no-arg constructor sets.
        CosmosMergedValues.Common common = new CosmosMergedValues.Common();
        Gson gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldIndexReader.nextFieldIndex(jsonReader);
            // Computed once before the switch, so each case can choose between delegating and
            // clearing without peeking again.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldIndex) {
                case 18:
                    if (hasValue) {
                        // The continue skips the shared nextNull after the switch, because the
                        // section adapter has already consumed the whole value.
                        common.vpnProtection = (CosmosMergedValues.Common.VpnProtection) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.VpnProtection.class)).read(jsonReader);
                        continue;
                    }
                    // An explicit null clears the section, and break leads to the nextNull below,
                    // which eats the null token.
                    common.vpnProtection = null;
                    break;
                case 39:
                    if (hasValue) {
                        common.time = (CosmosMergedValues.Common.Time) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.Time.class)).read(jsonReader);
                        continue;
                    }
                    common.time = null;
                    break;
                case 47:
                    if (hasValue) {
                        common.vpn = (CosmosMergedValues.Common.Vpn) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.Vpn.class)).read(jsonReader);
                        continue;
                    }
                    common.vpn = null;
                    break;
                // For example, a member whose index is 71 with an object value goes to the
                // ProfileManagement adapter and continues; the same index with null sets
                // profileManagement to null, breaks, and nextNull consumes the null.
                case 71:
                    if (hasValue) {
                        common.profileManagement = (CosmosMergedValues.Common.ProfileManagement) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.ProfileManagement.class)).read(jsonReader);
                        continue;
                    }
                    common.profileManagement = null;
                    break;
                case 86:
                    if (hasValue) {
                        common.content = (CosmosMergedValues.Common.Content) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.Content.class)).read(jsonReader);
                        continue;
                    }
                    common.content = null;
                    break;
                case 92:
                    if (hasValue) {
                        common.applications = (CosmosMergedValues.Common.Applications) gson.getAdapter(TypeToken.get(CosmosMergedValues.Common.Applications.class)).read(jsonReader);
                        continue;
                    }
                    common.applications = null;
                    break;
                default:
                    // An unrecognised index drops its value, including nested objects and arrays,
                    // and continue makes sure nextNull is never called on a token that was already
                    // skipped.
                    jsonReader.skipValue();
                    continue;
            }
            // consume the null token of a cleared field
            jsonReader.nextNull();
        }
        // Every path through the loop consumes exactly one member value, so the reader is at the
        // closing brace here.
        jsonReader.endObject();
        return common;
    }
}
