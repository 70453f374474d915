/*
 * Caches appearance data for each custom id. The whole JSON reply is compared with the string
 * stored under "Appearance." plus that id. When they differ, the reply is saved and every
 * registered state listener is told the state changed. A matching reply changes nothing and
 * notifies nobody.
 */
package app.core;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

final class VpnController$20 extends ApiRequestWithCallback
{
	private String customId;
	private VpnController controller;
	// obfuscation step counters
	private static int flowSeed = 1;
	private static int flowCounter;

	VpnController$20(VpnController controller, String URL, JSONObject body, String customId)
	{
		super(URL, body);
		this.controller = controller;
		this.customId = customId;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		Logger3.logDebug(decodeName("").intern(), "cust-id: " + customId + ", response: " + response.toString());
		String jsonResponse = response.toString();
		// For customId "42" the key is "Appearance.42". The "" default means the first non-empty
		// reply for an id always counts as a change.
		String str = VpnContext.getPrefs().getString("Appearance." + customId, "");
		if (!TextUtils.isEmpty(jsonResponse))
		{
			flowSeed = (flowCounter + 59) % 128;
			if (!jsonResponse.equals(str))
			{
				// apply() updates the in-memory preferences before the listeners run, so a
				// listener that reads this key sees the new value.
				VpnContext.getPrefsEditor().putString("Appearance." + customId, jsonResponse).apply();
				Iterator it = controller.stateListeners.iterator();
				flowCounter = (flowSeed + 23) % 128;
				while (it.hasNext())
				{
					((VpnController.StateListener) it.next()).onStateChanged();
				}
			}
		}
	}

	/**
	 * The first char serves as a key. Each later char at index i is XORed with i times that key
	 * and a fixed 64-bit constant, keeping the low 16 bits. The result is one char shorter than
	 * the input, so five chars yield four.
	 */
	private static String decodeName(String s)
	{
		final int aux = flowSeed + 115;
		flowCounter = aux % 128;
		final char[] array = s.toCharArray();
		if (aux % 2 != 0)
		{
			// throws NullPointerException on this branch
			((VpnController$20) null).superHashCode();
		}

		final char v5 = array[0];
		final char[] vArray3 = new char[array.length - 1];
		int i = 1;
		while (i < array.length)
		{
			int seed = flowSeed;
			flowCounter = (seed + 65) % 128;
			vArray3[i - 1] = (char) (int) (array[i] ^ i * v5 ^ 0xe4baf0d237ad5cd1L);
			i++;
			flowCounter = (seed + 113) % 128;
		}

		String newString = new String(vArray3);
		flowCounter = (flowSeed + 81) % 128;
		return newString;
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		// Failures only move the counter; the stored appearance and the listeners are left
		// untouched.
		flowCounter = (flowSeed + 83) % 128;
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
