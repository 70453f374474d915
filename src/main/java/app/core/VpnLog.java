package app.core;

/** The VPN log's sink under the names that the SDK's loggers implement. */
public final class VpnLog {
    private VpnLog() {
    }

    public interface LogSink extends Logger3.LogSink {
        void log(int priority, String tag, String message);

        void flush(String tag);

        void reset();

        @Override
        default void write(int priority, String tag, String message) {
            log(priority, tag, message);
        }

        @Override
        default void log(String tag) {
            flush(tag);
        }

        @Override
        default void init() {
            reset();
        }
    }
}
