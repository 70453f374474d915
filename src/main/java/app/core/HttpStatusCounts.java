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
	public long code100, code200, code202,code204,code399,code400, code401, code408, code413, code429, code503, code5xx, codeUnknown;



	/**
	 * Read failures surface as Gson exceptions: bad input as JsonSyntaxException, other I/O as
	 * JsonIOException.
	 */
	public static JsonElement parse(JsonReader reader) {
		boolean isEmpty = true;
		try {
			reader.peek();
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
		root.put("100", code100);
		root.put("200", code200);
		root.put("202", code202);
		root.put("204", code204);
		root.put("399", code399);
		root.put("400", code400);
		root.put("401", code401);
		root.put("408", code408);
		root.put("413", code413);
		root.put("429", code429);
		root.put("503", code503);
		root.put("5xx", code5xx);
		root.put("unknown", codeUnknown);

		return root;
	}
}
