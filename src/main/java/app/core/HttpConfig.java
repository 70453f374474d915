package app.core;

/** Settings of an HTTP request. */
public final class HttpConfig {
    private HttpConfig() {
    }

    /** Builds the settings of a request; the callers use the defaults. */
    public static final class HttpConfigBuilder {
        public HttpConfigBuilder() {
        }
    }
}
