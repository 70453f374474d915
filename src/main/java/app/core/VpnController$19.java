/*
 * Reacts to the client-configuration reply. When "result" is anything but the empty string, a log
 * tag is built and the result is logged at info level. After any parsed reply, the revision given
 * at construction is stored under "ConfigRevisionSent". A network error only updates the static
 * counters, so the revision is not saved then.
 */
package app.core;

import androidx.appcompat.R;

import org.json.JSONObject;

final class VpnController$19 extends ApiRequestWithCallback
{
	// obfuscation step counters
	private static int flowCounter = 1;
	private static int flowSeed;
	private String configRevision;

	VpnController$19(String string, JSONObject jsonObject, String aString)
	{
		super(string, jsonObject);
		configRevision = aString;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		flowCounter = (flowSeed + 53) % 128;
		// optString never throws, so a missing "result" reads as "" and skips the logging.
		String s = response.optString("result");
		if (!"".equals(s))
		{
			char[] keyChars = "".toCharArray();
			flowCounter = (flowSeed + 95) % 128;
			char[] stateChars = "".toCharArray();
			int counter = flowCounter;
			flowSeed = (counter + 51) % 128;
			flowSeed = (counter + 17) % 128;
			char[] encoded = "".toCharArray();
			char[] key = keyChars.clone();
			char[] state = stateChars.clone();
			key[0] ^= 0;
			state[2] = (char) state[2];
			int length = encoded.length;
			char[] res = new char[length];
			for (int i = 0; i < length; i++)
			{
				R.if_.IconCompatParcelizer(key, state, i);
				res[i] = (char) (int) (encoded[i] ^ key[(i + 3) % 4] ^ 0x7505L);
			}
			String tag = new String(res);
			flowCounter = (flowSeed + 33) % 128;
			Logger3.logInfo(tag.intern(), "client config onResponse: " + s);
			flowSeed = (flowCounter + 97) % 128;
		}
		// The revision is saved whatever the result value was. apply() updates the in-memory
		// preferences at once and writes to disk in the background.
		VpnContext.getPrefsEditor().putString("ConfigRevisionSent", configRevision).apply();
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		int step = flowCounter + 97;
		flowSeed = step % 128;
		if (step % 2 != 0)
		{
		}
	}
}
