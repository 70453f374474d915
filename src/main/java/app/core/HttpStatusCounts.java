package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

// Class to represent the status counts
public final class HttpStatusCounts {

	// Fields
	public long count100, count200, count202,count204,count399,count400, count401, count408, count413, count429, count503, count5xx, countUnknown;



	/**
	 * Read failures surface as Gson exceptions: bad input as JsonSyntaxException, other I/O as
	 * JsonIOException.
	 */
	public static JsonElement parse(JsonReader reader) {
		boolean isEmpty = true;
		try {
			reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();
			// Cleared once the first read returns, so a later EOF means a truncated document, not
			// an empty one.
			isEmpty = false;
			return TypeAdapters.JSON_ELEMENT.read(reader);
		} catch (EOFException eofE) {
			// An empty document yields the null element instead of an error
			if (!isEmpty) {
				throw new JsonSyntaxException(eofE);
			}
			return JsonNull.INSTANCE;
		} catch (MalformedJsonException e) {
			// Must precede the IOException catch, since MalformedJsonException is its subclass.
			throw new JsonSyntaxException(e);
		} catch (IOException e) {
			throw new JsonIOException(e);
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}


	// Method to convert the object to a JSONObject
	public final JSONObject toJson() throws JSONException {

		// Every counter is written, zeros included, so all thirteen keys always appear.
		final JSONObject root = new JSONObject();

		// Add the status counts to the root object
		root.put("100", count100);
		root.put("200", count200);
		root.put("202", count202);
		root.put("204", count204);
		root.put("399", count399);
		root.put("400", count400);
		root.put("401", count401);
		root.put("408", count408);
		root.put("413", count413);
		root.put("429", count429);
		root.put("503", count503);
		root.put("5xx", count5xx);
		root.put("unknown", countUnknown);

		return root;
	}
}
