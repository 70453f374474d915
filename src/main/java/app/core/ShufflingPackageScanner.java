/*
 * Scans installed packages like its parent but shuffles the package list with a fresh random order
 * every time prepare is called.
 */
package app.core;

import java.util.Collections;
import java.util.Random;

public final class ShufflingPackageScanner extends PackageScanner2 {
    protected ShufflingPackageScanner(long epoch) {
        super(epoch, true);
    }

    @Override
    public final boolean prepare() {
        boolean pkgPrepared = super.prepare();
        // The shuffle runs on every call, even when super.prepare returned early with an existing
        // list. Because getResult calls prepare through this override, lazy preparation is
        // shuffled too.
        Collections.shuffle(packageNames, new Random());
        return pkgPrepared;
    }

    @Override
    public final int getType() {
        return 6;
    }
}
