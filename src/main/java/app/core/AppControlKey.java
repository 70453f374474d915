/*
 * Names each app-control setting and pairs it with a fixed int code returned by getCode; codes run
 * 0 to 13 in declaration order, so each code equals the key's ordinal.
 */
package app.core;

public enum AppControlKey
	implements CodeProvider
{
	SETTINGS_VERSION(0),
	APPLICATION_CONTROL_ENABLED(1),
	TIME_LIMITS_ENABLED(2),
	FORCE_REFRESH_APPS(3),
	AD_HOC_TIME(4),
	@Deprecated MALFUNCTION_STATUS(5),
	BLOCK_NEW_APPS(6),
	HAS_APP_CONTROL_CONSENT(7),
	APP_CONTROL_BLOCKING_ENABLED(8),
	BEDTIME_NOTIFIED_DATE(9),
	DAILY_USE_LIMIT_NOTIFIED_DATE(10),
	SAFE_BROWSER_ENFORCEMENT_ENABLED(11),
	CHROME_LITE_MODE_SWITCH_RESOURCE_ID(12),
	CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD(13);

	private AppControlKey(int i)
	{
		code = i;
	}

	@Override
	public final int getCode()
	{
		return code;
	}

	private final int code;
}
