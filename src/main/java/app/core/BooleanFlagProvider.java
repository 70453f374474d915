/*
 * A pair of boolean checks served through BooleanFlagHolder and implemented by MeasurementFlags.
 */
package app.core;

public interface BooleanFlagProvider {

    boolean isEnabled();

    boolean isActive();
}
