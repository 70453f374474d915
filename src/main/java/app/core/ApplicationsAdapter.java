/*
 * Converts a Common.Applications object to and from a JSON object with Gson, handling only its
 * control member. Member names are written by number through the FieldNameWriter and recognized on
 * input by number through the FieldIndexReader. The nested Control value is handed to other Gson
 * adapters. A null object writes JSON null, and JSON null reads back as null.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class ApplicationsAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public ApplicationsAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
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
		Common.Applications object = (Common.Applications) value;
		Gson gson = this.gson;
		FieldNameWriter callback = this.callback;
		out.beginObject();
		// the object is compared with its own field, so the field is always written
		if ((Object) object != object.control) {
			callback.writeFieldName(out, 97);
			Class<Common.Applications.Control> cls = Common.Applications.Control.class;
			Common.Applications.Control control = object.control;
			// Delegates to the adapter TypeAdapterRuntimeWrapper picks from the declared Control
			// class and the current value, which is passed even when it is null.
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls, control).write(out, control);
		}
		out.endObject();
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		Common.Applications object = new Common.Applications();
		Gson gson = this.gson;
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.beginObject();
		while (in.hasNext()) {
			// Each key becomes a number. Only 4 selects control, and any other key has its value
			// skipped, so unknown members are ignored rather than rejected.
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			// Peeking here tells the branch whether the value is JSON null without consuming it.
			boolean isNonNull = in.peek() != JsonToken.NULL;
			if (readFieldIndex != 4) {
				in.skipValue();
			} else {
				if (isNonNull) {
					object.control = (Common.Applications.Control) gson.getAdapter(TypeToken.get(Common.Applications.Control.class)).read(in);
				} else {
					object.control = null;
					// An explicit null clears control and must be consumed with nextNull so the
					// reader can move on to the next key.
					in.nextNull();
				}
			}
		}
		in.endObject();
		// Keys absent from the input leave fields as the no-argument constructor set them.
		return object;
	}
}
