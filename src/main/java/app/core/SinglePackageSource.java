/*
 * Scans exactly one named package. prepare looks up the package's public source directory.
 * getResult returns that path once, then null on every later call.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SinglePackageSource extends ScanTask {
    public final String packageName;
    private String sourcePath;
    private boolean delivered;

    public SinglePackageSource(long id, String packageName, boolean secondChance) {
        super(id, null, false, secondChance, null);
        this.packageName = packageName;
        this.sourcePath = null;
        this.delivered = false;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean prepare() {
        PackageManager packageManager = UltraLightScanner.context.getPackageManager();
        try {
            // On NameNotFoundException the task records error code 101, reports a count of zero
            // and returns false. If the lookup succeeds but the directory is null, the method
            // still returns true with a count of 1.
            ApplicationInfo appInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
            sourcePath = appInfo.publicSourceDir;
            setCount(1);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            errorCode = 101;
            setCount(0);
            return false;
        }
    }

    @Override
    public final ScanResult getResult() {
        // The delivered flag ensures at most one result, so callers that loop until null stop
        // after the single path.
        if (delivered) {
            return null;
        }
        if (sourcePath == null) {
            // Lazy preparation covers callers that skip prepare. It also retries the lookup after
            // a failed earlier attempt.
            prepare();
        }
        if (sourcePath != null) {
            // Also stores the path in the inherited filePath, alongside the returned result.
            filePath = sourcePath;
            ScanResult tempResult = new ScanResult();
            tempResult.path = sourcePath;
            tempResult.found = true;
            delivered = true;
            return tempResult;
        }
        return null;
    }

    @Override
    public final String getSourcePath() {
        return sourcePath;
    }

    @Override
    public final void cancel() {
        state = TaskState.CANCELLED;
    }
}
