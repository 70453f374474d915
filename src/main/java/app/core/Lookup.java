package app.core;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's qualifier package under the name some callers use: Lookup.Key is
 * org.koin.core.qualifier.Qualifier, nothing added.
 */
public final class Lookup {
    private Lookup() {
    }

    public interface Key extends Qualifier {
    }
}
