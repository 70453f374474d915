package app.core;

import kotlin.Unit;

/**
 * Kotlin's kotlin.Unit under another name. kotlin.Unit is final, so this only hands its
 * INSTANCE on; a place that needs the type names kotlin.Unit.
 */
public final class VoidResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
