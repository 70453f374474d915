/*
 * Turns a deactivation reply into callback results. An empty-string "result" means success: the
 * client status goes to the connection helper, the optional callback succeeds, and one controller
 * accessor is called with null. Otherwise the "reason" maps to SubNotExt, BadParameter, Again or
 * UnknownReason, and network errors become RequestFailed. There is no InvalidToken case here.
 */
package app.core;

import androidx.appcompat.R;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the response of the deactivate request
public final class VpnController$18 extends ApiRequestWithCallback
{
	// obfuscation step counters
	private static int flowCounter;
	private static int flowSeed = 1;
	private VpnController controller;
	private VpnController.ResultCallback callback;

	public VpnController$18(VpnController controller, String URL, JSONObject body, VpnController.ResultCallback callback)
	{
		super(URL, body);
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		Logger3.logDebug(decodeTag("").intern(), "deactivate onResponse: " + response.toString());
		try
		{
			// getString throws on a missing "result" or "reason", and the catch below handles it
			// without notifying the callback.
			if (response.getString("result").equals(""))
			{
				flowCounter = (flowSeed + 53) % 128;
				VpnContext.getConnectionHelper().onClientStatusReceived(response);
				if (callback != null)
				{
					callback.onSuccess();
				}
				VpnController.access$2800(controller, null);
			}
			else if (callback != null)
			{
				flowCounter = (flowSeed + 73) % 128;
				String result = response.getString("reason");
				int index = -1;
				// Each case checks the string with equals after matching its hash, so a colliding
				// hash alone cannot select a code.
				switch (result.hashCode())
				{
					case 1442178998:
						if (result.equals("sub_not_ext"))
						{
							index = 0;
						}
						break;
					case 92746592:
						if (result.equals("again"))
						{
							index = 2;
						}
						break;
					case 2106435567:
						if (result.equals("bad_parameter"))
						{
							index = 1;
						}
						break;
				}
				VpnController.ResultCallback.ErrorCode code;
				if (index == 0)
				{
					code = VpnController.ResultCallback.ErrorCode.SubNotExt;
				}
				else if (index == 1)
				{
					code = VpnController.ResultCallback.ErrorCode.BadParameter;
				}
				else if (index == 2)
				{
					code = VpnController.ResultCallback.ErrorCode.Again;
				}
				else
				{
					// This covers any other reason, such as an empty string.
					code = VpnController.ResultCallback.ErrorCode.UnknownReason;
				}
				callback.onError(code);
			}
		}
		catch (JSONException e)
		{
			Logger3.logError(decodeTag("").intern(), e);
			// The early return means the trailing counter update runs only when parsing succeeds.
			return;
		}
		flowSeed = (flowCounter + 7) % 128;
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		flowCounter = (flowSeed + 63) % 128;
		if (callback != null)
		{
			callback.onError(VpnController.ResultCallback.ErrorCode.RequestFailed);
			// The second counter update happens only when a callback was present.
			flowCounter = (flowSeed + 119) % 128;
		}
	}

	/**
	 * Pairs of input chars go through the library call with four fixed char keys. The first output
	 * char then serves as a length, and that many chars are returned starting at index 1. The
	 * input must have even length so that array[i + 1] stays in bounds; for example, six chars
	 * whose first output is 3 yield output chars 1 to 3.
	 */
	private static String decodeTag(String s)
	{
		flowSeed = (flowCounter + 87) % 128;
		flowCounter = (flowSeed + 77) % 128;
		char[] array = s.toCharArray();
		flowCounter = (flowSeed + 11) % 128;
		int length = array.length;
		char[] array2 = new char[length];
		char[] array3 = new char[2];
		for (int i = 0; i < length; )
		{
			array3[0] = array[i];
			int i2 = i + 1;
			array3[1] = array[i2];
			R.if_.read(array3, '\u78d8', '\u3159', '\u0cb7', '\u6450');
			array2[i] = array3[0];
			array2[i2] = array3[1];
			i += 2;
			flowCounter = (flowSeed + 101) % 128;
		}
		char c1 = array2[0];
		return new String(array2, 1, c1);
	}
}
