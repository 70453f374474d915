package app.core;

import app.core.edu;
import app.core.eez;

/**
 * The success branch of BrowsingProtectionChecker's fold: the use case's Boolean, unchanged.
 */
final class BrowsingProtectionMapper extends eez implements edu {
    public static final BrowsingProtectionMapper INSTANCE = new BrowsingProtectionMapper();

    BrowsingProtectionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (Boolean) obj;
    }
}
