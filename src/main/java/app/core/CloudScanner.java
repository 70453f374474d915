package app.core;

/**
 * The cloud side of the scan: what one reputation lookup answered (Result) and how one package's
 * lookup went (Attempt).
 */
public final class CloudScanner {

    private CloudScanner() {
    }

    /** One lookup's answer: its status, the verdict and detection, how long the answer may be kept. */
    public static final class Result {
        public enum Status {
            OK,
            ERROR,
            EXPIRED
        }

        public Status status = Status.ERROR;
        public int verdict = -1;
        public String detectionName;
        /** Seconds the answer may be cached, from the reply's max-age. */
        public int maxAge;
        public long durationMs;
    }

    /**
     * How the lookup of one package went. The session retries the network, timeout, server and
     * expiry errors, stops on the refusals, and backs off with a doubling delay when throttled.
     */
    public static final class Attempt {
        public enum Code {
            OK,
            ERROR_NO_NETWORK,
            ERROR_TIMEOUT,
            ERROR_FORBIDDEN,
            ERROR_THROTTLED,
            ERROR_SERVER,
            ERROR_EXPIRED,
            ERROR_INVALID
        }

        public Code code = Code.OK;
        /** The time the lookup took in milliseconds. */
        public long amount;
    }
}
