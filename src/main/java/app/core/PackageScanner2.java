/*
 * Lists installed packages that have a public source directory and hands out their source paths
 * one per call. prepare builds the name list once, under the object lock. getResult then walks
 * that list with a persistent index, looking each package up again so it gets a current path. The
 * cancelled flag can end both the listing and the walk early. getPackages exposes the same list,
 * building it first if needed.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageScanner2 extends ScanTask {
    /**
     * Cursor into packageNames. It persists across getResult calls, so each call resumes where the
     * last one stopped.
     */
    private int index;
    protected List<String> packageNames;
    private boolean cancelled;
    private final PackageManager packageManager;

    public PackageScanner2(long epoch, boolean isManual) {
        super(epoch, null, false, isManual, null);
        this.packageNames = null;
        this.index = 0;
        this.cancelled = false;
        this.packageManager = UltraLightScanner.context.getPackageManager();
    }

    @Override
    public boolean prepare() {
        synchronized (this) {
            // Makes the method idempotent: once a list exists, even an empty or partial one, later
            // calls neither rebuild it nor reset the cursor.
            if (packageNames != null) {
                return true;
            }

            packageNames = new ArrayList<>();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : installedPackages) {
                // A cancel during listing stops the loop but keeps the partial list, and the
                // method still returns true.
                if (cancelled) {
                    break;
                }

                // Entries with no application info or no public source directory are skipped,
                // since they have no path to scan.
                final boolean bad = (
                        (packageInfo == null) || (packageInfo.applicationInfo == null) || (packageInfo.applicationInfo.publicSourceDir == null)
                );
                if (bad) {
                    continue;
                }

                packageNames.add(packageInfo.packageName);
            }

            final int count = packageNames.size();
            setCount(count);
            final int size = packageNames.size();
            index = 0;
            return true;
        }
    }

    @Override
    public final ScanResult getResult() {
        synchronized (this) {
            ScanResult res = null;
            if (!cancelled) {
                if (packageNames == null) {
                    prepare();
                }
                // An empty list yields null straight away, the same signal as exhaustion.
                if (packageNames.size() == 0) {
                    return null;
                }
                // Example with names a, b and c, where b has been uninstalled since listing. The
                // first call returns a's path, leaving the index at 1. The second call catches
                // NameNotFoundException for b, moves to index 2, and returns c's path. The third
                // call returns null.
                while (res == null && index < packageNames.size() && !cancelled) {
                    String packageName = packageNames.get(index);
                    try {
                        String path = packageManager.getPackageInfo(packageName,0).applicationInfo.publicSourceDir;
                        if (path != null) {
                            res = new ScanResult();
                            res.path = path;
                            res.found = true;
                            break;
                        }
                    } catch (PackageManager.NameNotFoundException ex) {
                    } finally {
                        // The index advances even when the loop breaks with a result or swallows a
                        // lookup failure, so no package is returned twice or retried.
                        index++;
                    }
                }
            }
            return res;
        }
    }

    public final List<String> getPackages() {
        synchronized (this) {
            if (!cancelled) {
                if (packageNames == null) {
                    prepare();
                }
                if (packageNames.size() == 0) {
                    return null;
                }
                // Returns the internal list itself, so a caller sees and affects the same list
                // that getResult walks.
                return packageNames;
            }
            return null;
        }
    }

    @Override
    public final void cancel() {
        // Not synchronized. It only sets the flag that the prepare and getResult loops check on
        // each pass.
        cancelled = true;
        state = TaskState.CANCELLED;
    }

    @Override
    public int getType() {
        return 3;
    }
}
