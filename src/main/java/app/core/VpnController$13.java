/*
 * Handles the reply to an activation request. A "result" equal to the empty string counts as
 * success: the client status goes to the connection helper, the optional callback succeeds, and
 * two controller accessors are called with null. Any other result has its "reason" mapped to an
 * ErrorCode when a callback exists, and a transport failure becomes RequestFailed. The step
 * counters are static, so every instance and both static paths update the same values.
 */
package app.core;

import androidx.appcompat.R;

import org.json.JSONException;
import org.json.JSONObject;

final class VpnController$13 extends ApiRequestWithCallback
{
	// obfuscation step counters
	private static int flowCounter;
	/**
	 * Each update takes the sum modulo 128, so both counters stay within 0..127.
	 */
	private static int flowSeed = 1;
	private static int[] KEY = {};
	private VpnController controller;
	private VpnController.ResultCallback callback;

	VpnController$13(VpnController controller, String string, JSONObject jsonObject, JSONObject jsonObject2, VpnController.ResultCallback callback)
	{
		super(string, jsonObject, jsonObject2);
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		Logger3.logDebug(decodeValue(new int[]{}).intern(), "activate onResponse: " + jsonObject.toString());
		try
		{
			// getString throws JSONException when "result" is missing, which jumps to the catch
			// and notifies no callback.
			if (jsonObject.getString("result").equals(""))
			{
				int step = flowCounter + 79;
				flowSeed = step % 128;
				// The client status is recorded before the callback runs, so a callback that reads
				// connection state sees the new status.
				VpnContext.getConnectionHelper().onClientStatusReceived(jsonObject);
				if (step % 2 == 0)
				{
					// throws NullPointerException on this branch
					((VpnController$13) null).superHashCode();
				}
				if (callback != null)
				{
					callback.onSuccess();
				}
				VpnController.access$2900(controller, null);
				VpnController.access$2800(controller, null);
			}
			else if (callback != null)
			{
				int step = flowSeed + 31;
				flowCounter = step % 128;
				// A missing "reason" also throws JSONException and ends in the catch, so the
				// callback gets no error code.
				String result = jsonObject.getString("reason");
				int hash = result.hashCode();
				if (step % 2 != 0)
				{
					// throws NullPointerException on this branch
					((VpnController$13) null).superHashCode();
				}
				int gH = -1;
				// The hash only picks a candidate, and equals confirms it. A different string with
				// a colliding hash keeps gH at -1 and becomes UnknownReason.
				switch (hash)
				{
					case 2106435567:
						if (result.equals("bad_parameter"))
						{
							gH = 1;
						}
						break;

					case 92746592:
						if (result.equals("again"))
						{
							gH = 2;
						}
						break;
					case -835880527:
						if (result.equals("invalid_token"))
						{
							gH = 0;
						}
						break;
				}
				VpnController.ResultCallback.ErrorCode code;
				if (gH == 0)
				{
					code = VpnController.ResultCallback.ErrorCode.InvalidToken;
				}
				else if (gH == 1)
				{
					code = VpnController.ResultCallback.ErrorCode.BadParameter;
				}
				else if (gH == 2)
				{
					code = VpnController.ResultCallback.ErrorCode.Again;
				}
				else
				{
					// This covers any reason not matched above, including an empty string. For
					// example, "expired" becomes UnknownReason.
					code = VpnController.ResultCallback.ErrorCode.UnknownReason;
					flowCounter = (flowSeed + 37) % 128;
				}
				callback.onError(code);
			}
		}
		catch (JSONException e2)
		{
			// Malformed JSON is only logged here; the callback is neither told of success nor of
			// failure.
			Logger3.logError(decodeValue(new int[]{}).intern(), e2);
		}
		flowSeed = (flowCounter + 21) % 128;
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		if (callback != null)
		{
			flowCounter = (flowSeed + 79) % 128;
			// Any Volley failure, whatever its cause, is reported as RequestFailed. Without a
			// callback, only the counter changes.
			callback.onError(VpnController.ResultCallback.ErrorCode.RequestFailed);
		}
		flowCounter = (flowSeed + 91) % 128;
	}

	/**
	 * Reads values[0] through values[9] in pairs. Each int is split into its high and low 16 bits,
	 * which fill a four-char block that the library call transforms with a copy of KEY. The block
	 * is then written at pos*2, so pos 0, 2, 4, 6 and 8 fill result[0..19].
	 */
	private static String decodeValue(int[] values)
	{
		char[] array = new char[4];
		char[] result = new char[20];
		int[] tmp = KEY.clone();
		int pos = 0;
		while (pos < 10)
		{
			flowCounter = (flowSeed + 3) % 128;
			array[0] = (char) (values[pos] >> 16);
			array[1] = (char) values[pos];
			int next = pos + 1;
			array[2] = (char) (values[next] >> 16);
			array[3] = (char) values[next];
			R.if_.IconCompatParcelizer(array, tmp);
			int outPos = pos << 1;
			result[outPos] = array[0];
			result[outPos + 1] = array[1];
			result[outPos + 2] = array[2];
			result[outPos + 3] = array[3];
			pos += 2;
		}
		String resultS = new String(result, 0, 20);
		int step = flowCounter + 31;
		flowSeed = step % 128;
		if (step % 2 == 0)
		{
			// throws NullPointerException on this branch
			((VpnController$13) null).superHashCode();
		}
		return resultS;
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
