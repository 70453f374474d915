package app.core;

/**
 * Single on/off query with no side effects declared.
 */
public interface Toggle {
    boolean isOn();
}
