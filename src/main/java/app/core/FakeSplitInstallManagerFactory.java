/*
 * Lazily builds one SplitInstallServiceImpl, keeps it in a static field and hands that same object
 * to every caller. The class lock means concurrent first calls still create only one instance.
 * Later calls only check the directory against the stored one; their context argument is not used.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class FakeSplitInstallManagerFactory {

    private static SplitInstallServiceImpl instance;

    // Returns the shared instance; every caller must use the same module directory.
    public static SplitInstallServiceImpl getInstance(Context context, File directory) {
        synchronized (FakeSplitInstallManagerFactory.class) {
            if (instance != null) {
                // Paths are compared as absolute strings without resolving '..' or links, so
                // 'mods/../x' and 'x' count as different directories and throw.
                if (!instance.moduleDirectory.getAbsolutePath().equals(directory.getAbsolutePath())) {
                    throw new RuntimeException(
                            String.format(
                                    "Different module directories used to initialize FakeSplitInstallManager: '%s' and '%s'",
                                    instance.moduleDirectory.getAbsolutePath(),
                                    directory.getAbsolutePath()));
                }
            } else {
                try {
                    instance = new SplitInstallServiceImpl(context, directory);
                }
                catch (Exception exception) {
                    // A failed construction leaves instance null, so the next call tries again.
                    throw new RuntimeException(exception);
                }
            }
            return instance;
        }
    }
}
