package app.core;

/**
 * Holds the status reader for the bindings that resolve it by this type.
 */
public final class ServiceStatusCheck {
    private final StatusReader statusReader;

    public ServiceStatusCheck(StatusReader statusReader) {
        this.statusReader = statusReader;
    }
}
