/*
 * One long and one boolean value, read through MixedFlagHolder's static methods.
 */
package app.core;

public interface MixedFlagProvider {

    long getLong();

    boolean isEnabled();
}
