/*
 * Gson TypeAdapter that converts AvenueManager's SublicenseError to and from JSON with two string
 * fields, code and message. Field names are not written literally. On write, ResultCallback5 emits
 * a name for a numeric index; on read, FieldIndexReader turns each key into an index that selects
 * the field. A JSON null becomes a null object, and an explicit null value sets the field to null.
 */
package app.core;

import com.telteno.ucf.services.avenue.AvenueManager;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class SublicenseErrorAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 resultCallback;

    public SublicenseErrorAdapter(Gson gson,
                                  FieldIndexReader fieldIndexReader,
                                  ResultCallback5 resultCallback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void write(JsonWriter out,
                            Object object) throws IOException {
        if (object == null) {
            out.nullValue();
            return;
        }
        AvenueManager.ProvisionSublicenseContainer.SublicenseError error = (AvenueManager.ProvisionSublicenseContainer.SublicenseError) object;
        ResultCallback5 cc = resultCallback;
        out.beginObject();
        if ((Object) error != error.code) {
            // Index 110 is passed for code here and 88 for message below. The read side matches
            // keys by its own indices, 94 and 87.
            cc.writeName(out, 110);
            out.value(error.code);
        }
        if ((Object) error != error.message) {
            cc.writeName(out, 88);
            out.value(error.message);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        AvenueManager.ProvisionSublicenseContainer.SublicenseError error = new AvenueManager.ProvisionSublicenseContainer.SublicenseError();
        FieldIndexReader fdr = fieldIndexReader;
        in.beginObject();

        while (in.hasNext()) {
            int keyHash = fdr.readFieldIndex(in);
            // Checked before the switch so that a null value is consumed once, by nextNull after
            // the switch, instead of being read as a string.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (keyHash) {
                case 87:
                    if (hasValue) {
                        String value;
                        // A boolean token is stored as its text, so true becomes "true". A number
                        // arrives through nextString as its text as well.
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value = Boolean.toString(in.nextBoolean());
                        } else {
                            value = in.nextString();
                        }
                        error.message = value;
                        // continue skips the trailing nextNull, which applies only when the value
                        // was null.
                        continue;
                    }
                    error.message = null;
                    break;
                case 94:
                    if (hasValue) {
                        String value;
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value = Boolean.toString(in.nextBoolean());
                        } else {
                            value = in.nextString();
                        }
                        error.code = value;
                        continue;
                    }
                    error.code = null;
                    break;
                default:
                    // An unknown key has its whole value skipped, nested objects or arrays
                    // included, so extra fields are ignored.
                    in.skipValue();
                    continue;
            }

            // consume the null value of a known field
            in.nextNull();
        }

        in.endObject();
        return error;
    }
}
