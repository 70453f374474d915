package app.core;

/** A log session: when it started and the in-memory sink that collects its lines. */
public final class LogSession {
    public final long startTime;
    public final LogSink sink;

    public LogSession(long startTime, LogSink sink) {
        this.startTime = startTime;
        this.sink = sink;
    }
}
