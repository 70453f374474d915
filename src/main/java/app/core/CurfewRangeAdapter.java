/*
 * Serializes a curfew day Range, a pair of from and until integers, to and from a JSON object.
 * Writing always emits both members, from before until, with names supplied by number through the
 * FieldNameWriter. Reading maps each key to a number with the FieldIndexReader and fills the
 * matching field.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CurfewRangeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public CurfewRangeAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
		this.gson = gson;
		this.fieldIndexReader = fieldIndexReader;
		this.callback = callback;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}
		Common.Time.Curfew.CurfewDay.Range object = (Common.Time.Curfew.CurfewDay.Range) value;
		FieldNameWriter callback = this.callback;
		out.beginObject();
		callback.writeFieldName(out, 8);
		out.value(Integer.valueOf(object.from));
		callback.writeFieldName(out, 74);
		out.value(Integer.valueOf(object.until));
		out.endObject();
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		Common.Time.Curfew.CurfewDay.Range object = new Common.Time.Curfew.CurfewDay.Range();
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.beginObject();
		while (in.hasNext()) {
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.peek() != JsonToken.NULL;
			// Numbers 26 and 54 select until and from. A JSON null in either leaves the field
			// unchanged and reaches the nextNull call after the switch, which consumes it.
			switch (readFieldIndex) {
				case 26:
					if (isNonNull) {
						try {
							// The continue skips the trailing nextNull, because the value has
							// already been consumed.
							object.until = in.nextInt();
							continue;
						} catch (NumberFormatException e) {
							// A value that is not a valid int, such as 1.5, text, or 2147483648
							// beyond int range, is rethrown as a JsonSyntaxException so callers
							// see a Gson parse error.
							throw new JsonSyntaxException(e);
						}
					}
					break;
				case 54:
					if (isNonNull) {
						try {
							object.from = in.nextInt();
							continue;
						} catch (NumberFormatException e2) {
							throw new JsonSyntaxException(e2);
						}
					}
					break;
				default:
					// Values under unrecognized keys are skipped whole, whatever their shape.
					in.skipValue();
					continue;
			}
			in.nextNull();
		}
		in.endObject();
		return object;
	}
}
