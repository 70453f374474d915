/*
 * Resolves where the app keeps its files, through one lazily made shared instance. That instance
 * holds the application context and works out the root directory on first use, then caches it.
 * Depending on AppConfig.isInternal, the root is the files directory itself or a subdirectory made
 * inside it.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class StorageDirs {
	/**
	 * Volatile so that double-checked locking never hands out a half-built instance.
	 */
	private static volatile StorageDirs instance;
	private AppContextWrapper context;
	private File rootDir;

	private StorageDirs(Context context) {
		this.context = new AppContextWrapper(context);
	}

	/**
	 * The context of the first call wins, and contexts passed on later calls are ignored.
	 */
	private static StorageDirs getOrCreate(Context context) {
		if (instance == null) {
			synchronized (StorageDirs.class) {
				if (instance == null) {
					instance = new StorageDirs(context);
				}
			}
		}
		return instance;
	}

	public static StorageDirs get() {
		return getOrCreate(VpnContext.getInstance());
	}

	public static File rootDir(Context ctxt) {
		return getOrCreate(ctxt).getRootDir();
	}

	public static File file(Context ctxt, String name) {
		return new File(getOrCreate(ctxt).getRootDir(), name);
	}

	/** A directory of the given name in the app's cache, made if missing. */
	public static File cacheDir(Context ctxt, String name) {
		File dir = new File(ctxt.getCacheDir(), name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public final File getRootDir() {
		// The lock makes the root be chosen and created only once, even when threads race.
		synchronized (this) {
			if (rootDir == null) {
				if (AppConfig.isInternal(context)) {
					rootDir = context.getFilesDir();
				} else {
					// A separate subdirectory within the files directory, made on first use if it
					// is missing.
					rootDir = new File(context.getFilesDir(), "com.example.tunnel");
					if (!rootDir.exists()) {
						rootDir.mkdirs();
					}
				}
			}
			return rootDir;
		}
	}
}
