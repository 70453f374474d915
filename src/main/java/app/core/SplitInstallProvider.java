/*
 * Enum singleton whose get returns whatever requester is currently stored in the shared static
 * reference, which is null until one is set.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public enum SplitInstallProvider implements ListenerSupplier {

    INSTANCE;

    public static final AtomicReference<SplitInstallRequester> requester = new AtomicReference<>(null);

    @Override
    public final SplitInstallRequester get() {
        return requester.get();
    }
}
