/*
 * Three boolean getters: the enabled and active pair, plus ready.
 */
package app.core;

public interface ExtendedFlags {

    boolean isReady();

    boolean isEnabled();

    boolean isActive();
}
