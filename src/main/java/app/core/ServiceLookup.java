package app.core;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's qualifier package under the name some callers use: ServiceLookup.Key is
 * org.koin.core.qualifier.Qualifier, nothing added.
 */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public interface Key extends Qualifier {
    }
}
