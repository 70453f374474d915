package app.core;

import kotlin.Unit;

/**
 * Kotlin's kotlin.Unit under its obfuscated name. kotlin.Unit is final, so this only hands its
 * read on; a place that needs the type names kotlin.Unit.
 */
public final class ebh {

    public static final Unit read = Unit.INSTANCE;

    private ebh() {
    }
}
