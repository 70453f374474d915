/*
 * Persists app-control settings keyed by AppControlKey through SettingsStore2, under a fixed store
 * identifier and with a default for most keys. The boolean readers turn a missing or false value
 * into false, and decrypt rebuilds strings from the KEY_CHARS table by XOR.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class AppControlSettings extends SettingsStore2<AppControlKey>
{

	AppControlSettings(Context context)
	{
		// Defaults are filled by an instance initializer; BLOCK_NEW_APPS is the only one that
		// starts true, and BEDTIME_NOTIFIED_DATE and DAILY_USE_LIMIT_NOTIFIED_DATE get no entry.
		super(context, "42c9cb94-d5a8-49a6-82a1-2c158122edbc", new HashMap<AppControlKey, Object>() {

			{
				put(AppControlKey.SETTINGS_VERSION, Integer.valueOf(1));
				put(AppControlKey.APPLICATION_CONTROL_ENABLED, Boolean.valueOf(false));
				put(AppControlKey.TIME_LIMITS_ENABLED, Boolean.valueOf(false));
				put(AppControlKey.FORCE_REFRESH_APPS, Boolean.valueOf(false));
				put(AppControlKey.AD_HOC_TIME, Integer.valueOf(0));
				put(AppControlKey.MALFUNCTION_STATUS, Boolean.valueOf(false));
				put(AppControlKey.BLOCK_NEW_APPS, Boolean.valueOf(true));
				put(AppControlKey.HAS_APP_CONTROL_CONSENT, Boolean.valueOf(false));
				put(AppControlKey.APP_CONTROL_BLOCKING_ENABLED, Boolean.valueOf(false));
				put(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED, Boolean.valueOf(false));
				put(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID, "com.android.chrome:id/switch_widget");
				put(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD, "com.android.chrome:id/switchWidget");
			}
		});
	}

	/** getBoolean under the names the store's callers use: false when no value is stored. */
	public final boolean readBoolean(AppControlKey key)
	{
		return Boolean.TRUE.equals(getBoolean(key));
	}

	public final void setString(AppControlKey key, String value)
	{
		putString(key, value);
	}

	public final boolean isEnabled(AppControlKey key)
	{
		// Gives the same result as readBoolean for every key.
		return Boolean.TRUE.equals(getBoolean(key));
	}

	/**
	 * Forwards unchanged to decrypt.
	 */
	static String decodeString(char c, int i, int j)
	{
		return decrypt(c, i, j);
	}

	// Decodes j characters of KEY_CHARS starting at index i.
	static String decrypt(char c, int i, int j)
	{
		char ac[] = new char[j];
		for(int k = 0; k < j; k++)
		{
			// sequenceA and sequenceB are stepped on each pass but never feed the result.
			int l = sequenceB + 75;
			sequenceA = l % 128;
			int i2 = l % 2;
			// Each char is KEY_CHARS[i + k] XOR (k times xorKey) XOR c, cut to 16 bits; at k = 0
			// the middle term is zero, so the first char is KEY_CHARS[i] XOR c. An i + j above 26
			// runs off the table and throws, and a negative j throws when the array is made.
			ac[k] = (char)(int)(KEY_CHARS[i + k] ^ (long)k * xorKey ^ c);
			int j2 = sequenceA + 47;
			sequenceB = j2 % 128;
			int k2 = j2 % 2;
		}

		String s = new String(ac);
		int i1 = sequenceA + 15;
		sequenceB = i1 % 128;
		int j1 = i1 % 2;
		return s;
	}

	private static char KEY_CHARS[];
	private static int sequenceA = 1;
	private static int sequenceB;
	private static long xorKey = 4721300566370038557L;
	static 
	{
		char ac[] = new char[26];
		ac[0] = '\u0041';
		ac[1] = '\u336D';
		ac[2] = '\u664A';
		ac[3] = '\u993B';
		ac[4] = '\uCC1D';
		ac[5] = '\uFFF2';
		ac[6] = '\u32CF';
		ac[7] = '\u65BF';
		ac[8] = '\u9881';
		ac[9] = '\uCC6A';
		ac[10] = '\uFF4C';
		ac[11] = '\u327C';
		ac[12] = '\u6533';
		ac[13] = '\u9817';
		ac[14] = '\uCBE2';
		ac[15] = '\uFEC1';
		ac[16] = '\u31BF';
		ac[17] = '\u6481';
		ac[18] = '\u9859';
		ac[19] = '\uCB42';
		ac[20] = '\uFE30';
		ac[21] = '\u3115';
		ac[22] = '\u6417';
		ac[23] = '\u97F5';
		ac[24] = '\uCADF';
		ac[25] = '\uFDA6';
		KEY_CHARS = ac;
	}
}
