package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's kotlin.jvm.functions.Function2 under its obfuscated name. Implementers write invoke under its
 * obfuscated name RemoteActionCompatParcelizer; the real invoke hands on to it.
 */
public interface eeh<P1, P2, R> extends Function2<P1, P2, R> {

    R RemoteActionCompatParcelizer(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return RemoteActionCompatParcelizer(p1, p2);
    }
}
