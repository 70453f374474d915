package o;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's qualifier package under its obfuscated name: j.aux is org.koin.core.qualifier.Qualifier,
 * nothing added.
 */
public final class j {
    private j() {
    }

    public interface aux extends Qualifier {
    }
}
