/*
 * Records app start facts and tracks whether any of the app's activities are on screen. init logs
 * the version, backend and OS fingerprint, sets up the logger, and stores the first use time, app
 * version and API level in shared preferences, calling the ApiLevelListener when a later run finds
 * a new API level. It then registers a private instance as activity lifecycle callbacks. That
 * instance counts started activities, leaves VpnConsentActivity out, and tells its
 * LifecycleListener when the app comes to the foreground or goes to the background. Nearly every
 * method also advances the static seed and cursor counters, whose parity picks branches here and
 * in decode.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.telteno.vpn.core.openvpn.VpnConsentActivity;

import java.util.Locale;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	public interface ApiLevelListener {
		void onApiLevelChanged(int oldLevel, int newLevel);
	}

	public interface LifecycleListener extends LocaleCallbacks.ReadyListener {
		void onForeground();

		void onBackground();
	}

	/**
	 * Read and written only in onActivityCreated.
	 */
	private static boolean created;
	/**
	 * Volatile so that isForeground, which any thread may call, sees the latest value written by
	 * the lifecycle callbacks.
	 */
	private static volatile boolean inForeground;


	/**
	 * seed and cursor are counters kept in the range 0 to 127, each derived from the other with an
	 * added step modulo 128.
	 */
	private static int seed;
	private static int cursor;
	/**
	 * Tables read by decode: keyBytes is used while it is set, and keyShorts is read only when
	 * keyBytes is null.
	 */
	private static byte[] keyBytes;
	private static short[] keyShorts;
	/**
	 * decode subtracts 641483782 from keyBase when it indexes the tables, so table positions start
	 * from zero.
	 */
	private static int keyBase;
	private static int charBase;

	static {
		seed = 1;
		keyBytes = new byte[]{-27, 30, -18, 13, -15, 25, 24, 26, -6, 59, -25, -56};
		keyBase = 641483782;
		charBase = -993302178;
	}

	/**
	 * Receives onForeground and onBackground from this instance's callbacks.
	 */
	private AppLifecycleTracker.LifecycleListener listener;
	/**
	 * Activities started and not yet stopped, VpnConsentActivity excluded; held per instance, not
	 * statically.
	 */
	private int foregroundCount = 0;

	public static boolean isForeground() {
		cursor = (seed + 101) % 128;
		return inForeground;
	}

	/**
	 * Expects AntiVirusTask.Settings2.instance to be ready. The listener is kept for later
	 * callbacks, while apiListener is called at most once, here, and only on a run after the
	 * first.
	 */
	public static void init(Application context, AppLifecycleTracker.LifecycleListener listener, AppLifecycleTracker.ApiLevelListener apiListener) {

		try {
			// If the package is not found, the version and backend lines are skipped and init
			// carries on.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			Logger3.log(decode(-40, (byte) -25, (short) 0).intern(), String.format(Locale.US, "Version %s /%s", packageInfo.versionName, "release"));
			Logger3.log(decode(-40, (byte) -25, (short) 0).intern(), String.format(Locale.US, "Using %s backend", AppConfig.apiName(context.getApplicationContext())));
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		Logger3.log(decode(-40, (byte) -25, (short) 0).intern(), String.format(Locale.US, "OS fingerprint: %s", Build.FINGERPRINT));
		Logger3.setup(context, decode(-40, (byte) -25, (short) 0).intern());
		String appVersion = appVersion(context);
		SharedPreferences prefs = AntiVirusTask.Settings2.instance.prefs;
		// A stored FirstUse of 0, which is also the default for a missing key, marks the first
		// run.
		if (prefs.getLong("FirstUse", 0) != 0) {
			String previousAppVersion = prefs.getString("AppVersion", null);
			// After an upgrade the new version is stored and ConfigRevisionSent is dropped; if
			// appVersion is null, nothing changes.
			if (appVersion != null && !appVersion.equals(previousAppVersion)) {
				prefs.edit()
						.putString("AppVersion", appVersion)
						.remove("ConfigRevisionSent")
						.apply();
			}
			// The listener runs before the new level is saved. For example, a stored 29 on an SDK
			// 33 device gives onApiLevelChanged(29, 33), and 33 is written only if that call
			// returns.
			int previousApiLevel = prefs.getInt("ApiLevel", 0);
			if (previousApiLevel != Build.VERSION.SDK_INT) {
				seed = (cursor + 61) % 128;
				apiListener.onApiLevelChanged(previousApiLevel, Build.VERSION.SDK_INT);
				prefs.edit()
						.putInt("ApiLevel", Build.VERSION.SDK_INT)
						.apply();
			}
		} else {
			// First run: FirstUse, AppVersion and ApiLevel are written, and apiListener is not
			// called.
			int step = cursor + 97;
			seed = step % 128;
			if (step % 2 == 0) {
				prefs.edit()
						.putLong("FirstUse", System.currentTimeMillis())
						.putString("AppVersion", appVersion)
						.putInt("ApiLevel", Build.VERSION.SDK_INT)
						.apply();
				try {
					((AppLifecycleTracker) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
			} else {
				prefs.edit()
						.putLong("FirstUse", System.currentTimeMillis())
						.putString("AppVersion", appVersion)
						.putInt("ApiLevel", Build.VERSION.SDK_INT)
						.apply();
			}
		}

		// Registration comes last, so activities started before init are never counted.
		context.registerActivityLifecycleCallbacks(new AppLifecycleTracker(listener));
	}

	private AppLifecycleTracker(AppLifecycleTracker.LifecycleListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		Logger3.verbose(decode(-40, (byte) -25, (short) 0).intern(), "onActivityCreated: " + activity.getLocalClassName());
		// The branch runs only while created is false, and sets created by the parity of cursor.
		if ((!created ? 76 : 0) != 0) {
			cursor = (seed + 37) % 128;
			if((cursor % 2 == 0) == true){
				created = true;
			}else {
				created = false;
			}
			cursor = (seed + 49) % 128;
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		seed = (cursor + 15) % 128;
		// Consent screens are ignored on both start and stop, so showing one never changes the
		// foreground state.
		if (activity instanceof VpnConsentActivity) return;
		// The listener is notified when the count goes positive and the flag is clear. For
		// example, from 0 the first start makes the count 1 and calls onForeground.
		if ((++foregroundCount <= 0 ? 48 : 18) == 18 && !inForeground) {
			cursor = (seed + 45) % 128;
			inForeground = cursor % 2 == 0;
			// The log tag is chosen by cursor parity between two decoded strings.
			String tag = (cursor % 2 != 0 ? decode(37, (byte) 102, (short) 1) : decode(-40, (byte) -25, (short) 0)).intern();
			Logger3.debug(tag, "brought to foreground");
			listener.onForeground();
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		cursor = (seed + 53) % 128;
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		cursor = (seed + 89) % 128;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		seed = (cursor + 115) % 128;
		if (activity instanceof VpnConsentActivity) return;
		// With two activities started, one stop leaves 1 and nothing happens; the last stop brings
		// the count to 0 and calls onBackground. The reset to 0 keeps extra stops from driving the
		// count negative.
		if ((--foregroundCount <= 0 ? 35 : 90) == 35) {
			cursor = (seed + 41) % 128;
			inForeground = false;
			foregroundCount = 0;
			Logger3.debug(decode(-40, (byte) -25, (short) 0).intern(), "going to background");
			listener.onBackground();
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		seed = (cursor + 115) % 128;
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		cursor = (seed + 117) % 128;
	}


	/** firstUseTime() under the name the log file header calls: the first run's time. */
	public static long getInstallTime() {
		return firstUseTime();
	}

	/**
	 * Returns the stored FirstUse time; if the key is missing, the default is 1 or 0 by the parity
	 * of cursor.
	 */
	public static long firstUseTime() {
		cursor = (seed + 77) % 128;
		return cursor % 2 != 0
				? AntiVirusTask.Settings2.instance.prefs.getLong("FirstUse", 1L)
				: AntiVirusTask.Settings2.instance.prefs.getLong("FirstUse", 0L);
	}

	/**
	 * Returns null when the package lookup fails, and a first run then stores null as AppVersion.
	 */
	private static String appVersion(Context context) {
		cursor = (seed + 51) % 128;
		try {
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			seed = (cursor + 57) % 128;
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}


	/**
	 * Builds a string from the key tables. The length is n + 39, and a result of -1 (n = -40)
	 * means the length comes from the first table entry instead. A length of 0 or less gives an
	 * empty string. The first character comes from charBase, and each later one is the previous
	 * character plus (table entry + lastChar) XOR token.
	 */
	private static String decode(int n, byte token, short lastChar) {
		StringBuilder out = new StringBuilder();
		int length = n + 39;
		int extra = 0;
		int i = 1;
		boolean fromTable;

		if (length == -1) {
			seed = (cursor + 23) % 128;
			fromTable = true;
		} else {
			fromTable = false;
		}

		// A length of -1 means the length is taken from the first table entry.
		if (fromTable) {
			int pivot = cursor;
			seed = (pivot + 117) % 128;
			byte[] bytes = keyBytes;
			if (bytes != null) {
				pivot += 121;
				seed = pivot % 128;
				length = (byte) (pivot % 2 == 0
						? bytes[-641483782 % keyBase] * 39
						: bytes[keyBase - 641483782] + 39);
			} else {
				length = (short) (keyShorts[keyBase - 641483782] + 39);
			}
		}

		if (length > 0) {
			int base = keyBase;
			if (fromTable) {
				extra = 1;
			} else {
				seed = (cursor + 77) % 128;
			}
			// The index starts at the far end of the table and steps down once per character, so
			// entries are read in reverse.
			int idx = -641483782 + length - 2 + base + extra;
			char tempToken = (char) (charBase + 993302243);
			out.append(tempToken);
			for (; i < length; i++) {
				int step = cursor + 15;
				seed = step % 128;
				short value;
				if (step % 2 == 0) {
					byte[] bytes = keyBytes;
					int marker;
					try {
						((AppLifecycleTracker) null).superHashCode();
						marker = bytes != null ? 70 : 89;
					} catch (Throwable e) {
						throw e;
					}
					if (marker != 70) {
						value = (short) (keyShorts[idx] + lastChar);
					} else {
						value = (byte) (bytes[idx] + lastChar);
					}
				} else if (keyBytes == null) {
					value = (short) (keyShorts[idx] + lastChar);
				} else {
					value = (byte) (keyBytes[idx] + lastChar);
				}

				--idx;
				// Each character builds on the one before, so one wrong table entry changes every
				// character after it.
				tempToken += value ^ token;
				out.append(tempToken);
			}
		}

		return out.toString();
	}

	private int superHashCode() {
		return super.hashCode();
	}

}
