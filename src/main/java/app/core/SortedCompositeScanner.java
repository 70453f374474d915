/*
 * Builds a composite scan with type 8. It pairs a package scanner created with true and a storage
 * scanner built through its byte-marked constructor, going through the protected parent
 * constructor.
 */
package app.core;

import app.core.FilterRules.FilterRule;

import java.util.List;

public final class SortedCompositeScanner extends CompositeScanner {
    @Override
    public final int getType() {
        return 8;
    }

    public SortedCompositeScanner(long epoch, boolean includeSystem, List<FilterRule> filterRules) {
        super(epoch, includeSystem, new PackageScanner2(-epoch, true), new StorageScanTask(-epoch, includeSystem, filterRules, (byte) 0), filterRules);
    }
}
