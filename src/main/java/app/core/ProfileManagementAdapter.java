/*
 * Maps a ProfileManagement object, with its three string fields currentProfile, profileName and
 * profileVersion, to and from a JSON object. Writing emits the members in that fixed order, naming
 * each by number through the FieldNameWriter. Reading turns each key into a number with the
 * FieldIndexReader, dispatches on it and ignores keys it does not know. A null object writes JSON
 * null, and JSON null reads back as null.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ProfileManagementAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public ProfileManagementAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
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
		Common.ProfileManagement object = (Common.ProfileManagement) value;
		FieldNameWriter callback = this.callback;
		out.beginObject();
		// the object is compared with its own field, so each field is always written
		if ((Object) object != object.currentProfile) {
			callback.writeFieldName(out, 77);
			// JsonWriter writes a null string as JSON null, so the member appears either way.
			out.value(object.currentProfile);
		}
		if ((Object) object != object.profileName) {
			callback.writeFieldName(out, 66);
			out.value(object.profileName);
		}
		if ((Object) object != object.profileVersion) {
			callback.writeFieldName(out, 36);
			out.value(object.profileVersion);
		}
		out.endObject();
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		Common.ProfileManagement object = new Common.ProfileManagement();
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.beginObject();
		while (in.hasNext()) {
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.peek() != JsonToken.NULL;
			// Numbers 45, 46 and 48 select profileVersion, profileName and currentProfile.
			switch (readFieldIndex) {
				case 45:
					if (isNonNull) {
						// A JSON boolean is accepted and stored as its text, so true becomes
						// "true". A number comes back from nextString in its written form, so 2
						// gives "2".
						object.profileVersion = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
						continue;
					} else {
						// An explicit null clears the field. The break then leads to the nextNull
						// after the switch, which consumes the null token.
						object.profileVersion = null;
					}
					break;
				case 46:
					if (isNonNull) {
						object.profileName = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
						continue;
					} else {
						object.profileName = null;
					}
					break;
				case 48:
					if (isNonNull) {
						object.currentProfile = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
						continue;
					} else {
						object.currentProfile = null;
					}
					break;
				default:
					// Values under unknown keys are skipped whole, including nested objects or
					// arrays.
					in.skipValue();
					continue;
			}
			// Reached only for a null value under a known key, since every read or skipped value
			// continues past this line.
			in.nextNull();
		}
		in.endObject();
		// Fields whose keys never appear keep whatever the no-argument constructor assigned.
		return object;
	}
}
