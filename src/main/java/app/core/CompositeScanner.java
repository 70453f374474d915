/*
 * Runs a package scan followed by a storage scan as one task. Cancel and prepare are forwarded to
 * both child scanners. Results are drained from the package scanner first, and the file scanner is
 * consulted only after the package scanner has nothing left to give.
 */
package app.core;

import app.core.FilterRules.FilterRule;

import java.util.List;

public class CompositeScanner extends ScanTask {
    private final StorageScanTask fileScanner;
    final PackageScanner2 packageScanner;

    @Override
    public final void cancel() {
        // Both child scanners are cancelled before this task's own state changes, so neither child
        // keeps producing results after the composite reports it is cancelled.
        packageScanner.cancel();
        fileScanner.cancel();
        state = TaskState.CANCELLED;
    }

    @Override
    public final boolean prepare() {
        // the file scanner is only prepared once the package scanner succeeded
        boolean prepared = packageScanner.prepare() && fileScanner.prepare();
        // The count is the sum of both children. If the package scanner fails, the file scanner is
        // never prepared, yet its current count is still added.
        setCount(packageScanner.getCount() + fileScanner.getCount());
        return prepared;
    }

    @Override
    public final ScanResult getResult() {
        ScanResult pkgResult = packageScanner.getResult();
        // A null result from the package scanner means it is exhausted or cancelled. Only then
        // does the file scanner take over, so all package paths come before any storage paths.
        return (pkgResult == null ? fileScanner.getResult() : pkgResult);
    }

    public CompositeScanner(long epoch, boolean includeSystem, List<FilterRule> filterRules) {
        // Both child tasks get the negated epoch, and the package scanner is created with false as
        // its flag.
        this(epoch, includeSystem, new PackageScanner2(-epoch, false), new StorageScanTask(-epoch, includeSystem, filterRules), filterRules);
    }

    protected CompositeScanner(long epoch, boolean isManual, PackageScanner2 packageScanner2, StorageScanTask fileScanner, List<FilterRule> filterRules) {
        super(epoch, null, isManual, false, filterRules);
        this.packageScanner = packageScanner2;
        this.fileScanner = fileScanner;
    }

    public CompositeScanner(long epoch, boolean includeSystem, List<FilterRule> filterRules, /* dummy */ byte system_only) {
        // The byte parameter only makes this overload distinct. Here the package scanner gets
        // true, the storage scanner gets no filter rules, and the private constructor passes true
        // to the superclass.
        this(epoch, includeSystem, new PackageScanner2(-epoch, true), new StorageScanTask(-epoch, includeSystem, null), true, filterRules);
    }

    private CompositeScanner(long epoch, boolean isManual, PackageScanner2 packageScanner2, StorageScanTask fileScanner, boolean include_system_only, List<FilterRule> filterRules) {
        super(epoch, null, isManual, true, filterRules);
        this.packageScanner = packageScanner2;
        this.fileScanner = fileScanner;
    }

    @Override
    public int getType() {
        return 5;
    }
}
