/*
 * Source that callers ask for a SplitInstallRequester when one is needed, rather than holding one.
 */
package app.core;

public interface ListenerSupplier {
    SplitInstallRequester get();
}
