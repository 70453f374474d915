package app.core;

/**
 * The state of a reload that a screen shows with its refresh indicator: loading, done, or failed.
 */
public abstract class LoadResult {

    private LoadResult() {
    }

    /** The reload is running. */
    public static final class Loading extends LoadResult {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /** The reload delivered its data. */
    public static final class Success extends LoadResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }

    /** The reload failed with the given exception. */
    public static final class Error extends LoadResult {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }
    }
}
