package app.core;

/**
 * Single on/off query with no side effects declared.
 */
public interface Toggle {
    boolean isOn();

    /** isOn under the name the start's tampering check (AppInitTask) calls. */
    default boolean isValid() {
        return isOn();
    }
}
