/*
 * Converts a Common.Time.Quota, an enabled flag plus one QuotaDay per weekday, to and from a JSON
 * object. Writing emits enabled first, then the seven days in the fixed order friday, monday,
 * saturday, sunday, thursday, tuesday, wednesday. Each member is named by number through the
 * FieldNameWriter, and each day is handed to a nested adapter. Reading walks the keys, maps each
 * to a number through the FieldIndexReader, and fills the matching field. The flag and day values
 * are read through adapters from the same Gson instance.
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

public final class QuotaAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	private FieldIndexReader fieldIndexReader;
	private FieldNameWriter callback;

	public QuotaAdapter(Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback) {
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
		Common.Time.Quota object = (Common.Time.Quota) value;
		Gson gson = this.gson;
		FieldNameWriter callback = this.callback;
		out.beginObject();
		callback.writeFieldName(out, 109);
		// enabled is written with no guard, so it appears in every non-null output.
		out.value(object.enabled);
		// the object is compared with its own field, so each day is always written
		if ((Object) object != object.friday) {
			callback.writeFieldName(out, 2);
			Class<Common.Time.Quota.QuotaDay> cls = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay = object.friday;
			// The day goes to the adapter TypeAdapterRuntimeWrapper returns for the declared
			// QuotaDay class and the actual value. Each following day repeats this pattern with
			// its own field-name number.
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls, quotaDay).write(out, quotaDay);
		}
		if ((Object) object != object.monday) {
			callback.writeFieldName(out, 55);
			Class<Common.Time.Quota.QuotaDay> cls2 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay2 = object.monday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls2, quotaDay2).write(out, quotaDay2);
		}
		if ((Object) object != object.saturday) {
			callback.writeFieldName(out, 49);
			Class<Common.Time.Quota.QuotaDay> cls3 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay3 = object.saturday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls3, quotaDay3).write(out, quotaDay3);
		}
		if ((Object) object != object.sunday) {
			callback.writeFieldName(out, 61);
			Class<Common.Time.Quota.QuotaDay> cls4 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay4 = object.sunday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls4, quotaDay4).write(out, quotaDay4);
		}
		if ((Object) object != object.thursday) {
			callback.writeFieldName(out, 0);
			Class<Common.Time.Quota.QuotaDay> cls5 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay5 = object.thursday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls5, quotaDay5).write(out, quotaDay5);
		}
		if ((Object) object != object.tuesday) {
			callback.writeFieldName(out, 58);
			Class<Common.Time.Quota.QuotaDay> cls6 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay6 = object.tuesday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls6, quotaDay6).write(out, quotaDay6);
		}
		if ((Object) object != object.wednesday) {
			callback.writeFieldName(out, 21);
			Class<Common.Time.Quota.QuotaDay> cls7 = Common.Time.Quota.QuotaDay.class;
			Common.Time.Quota.QuotaDay quotaDay7 = object.wednesday;
			TypeAdapterRuntimeWrapper.getAdapter(gson, cls7, quotaDay7).write(out, quotaDay7);
		}
		out.endObject();
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		Common.Time.Quota object = new Common.Time.Quota();
		Gson gson = this.gson;
		FieldIndexReader fieldIndexReader = this.fieldIndexReader;
		in.beginObject();
		while (in.hasNext()) {
			int readFieldIndex = fieldIndexReader.readFieldIndex(in);
			boolean isNonNull = in.peek() != JsonToken.NULL;
			// Key numbers map to fields as 8 enabled, 19 sunday, 35 tuesday, 56 thursday, 78
			// monday, 82 friday, 89 wednesday and 108 saturday.
			switch (readFieldIndex) {
				case 8:
					if (isNonNull) {
						// The flag is read through Gson's Boolean adapter. A JSON null here has no
						// else branch, so enabled keeps its prior value and the null is consumed
						// by the nextNull after the switch.
						object.enabled = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
						continue;
					}
					break;
				case 19:
					if (isNonNull) {
						// Each day is read with Gson's adapter for the declared QuotaDay class,
						// which is looked up again for every occurrence.
						object.sunday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						// An explicit null clears the day and reaches the nextNull after the
						// switch, which consumes it. The other days follow the same pattern.
						object.sunday = null;
					}
					break;
				case 35:
					if (isNonNull) {
						object.tuesday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.tuesday = null;
					}
					break;
				case 56:
					if (isNonNull) {
						object.thursday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.thursday = null;
					}
					break;
				case 78:
					if (isNonNull) {
						object.monday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.monday = null;
					}
					break;
				case 82:
					if (isNonNull) {
						object.friday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.friday = null;
					}
					break;
				case 89:
					if (isNonNull) {
						object.wednesday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.wednesday = null;
					}
					break;
				case 108:
					if (isNonNull) {
						object.saturday = (Common.Time.Quota.QuotaDay) gson.getAdapter(TypeToken.get(Common.Time.Quota.QuotaDay.class)).read(in);
						continue;
					} else {
						object.saturday = null;
					}
					break;
				default:
					// Values under keys not handled by the switch are skipped whole.
					in.skipValue();
					continue;
			}
			// Reached only for a null value under a known key, since every read or skipped value
			// continues past this line.
			in.nextNull();
		}
		in.endObject();
		// A day missing from the input keeps its constructor default, so a partial JSON object
		// yields a partially filled Quota.
		return object;
	}
}
