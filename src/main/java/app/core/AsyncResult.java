/*
 * Represents the state of an asynchronous operation as one of three shapes defined here: a success
 * carrying data, an error carrying an exception, or the single loading marker. Callers tell them
 * apart with instanceof, as the base toString does. Each nested subclass reaches the private
 * constructor through the byte constructor, whose argument is ignored. Success and error act as
 * values, with equality and hash taken from their one payload. Loading is recognised by comparison
 * against its shared instance.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

import app.core.eex;

public abstract class AsyncResult<R> {

    /**
     * Failure outcome: equals and hashCode look only at the wrapped exception, and equality is
     * decided by eex.MediaBrowserCompat$CustomActionResultReceiver.
     */
    public static final class ErrorResult extends AsyncResult {
        public final Exception exception;

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) other;
                return eex.MediaBrowserCompat$CustomActionResultReceiver(this.exception, errorResult.exception);
            }
            return false;
        }

        public final int hashCode() {
            Exception exception = this.exception;
            // A null exception hashes to 0, the same rule SuccessResult uses for null data.
            if (exception != null) {
                return exception.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "Error(exception=" + this.exception + ")";
        }

        public ErrorResult(Exception exception) {
            super((byte) 0);
            // The exception is passed with its parameter name to eex.IconCompatParcelizer before
            // it is stored.
            eex.IconCompatParcelizer(exception, "exception");
            this.exception = exception;
        }
    }

    public static final class LoadingResult extends AsyncResult {
        /**
         * The private constructor makes INSTANCE the only LoadingResult. It keeps Object's
         * toString, so the base toString identifies it by comparing against this instance and
         * prints Loading.
         */
        public static final LoadingResult INSTANCE = new LoadingResult();

        private LoadingResult() {
            super((byte) 0);
        }
    }

    /**
     * Success outcome: equals and hashCode use data alone, so value never changes them. A null
     * data hashes to 0.
     */
    public static final class SuccessResult<T> extends AsyncResult<T> {
        public final T data;
        /**
         * The same object as data, under the name some callers read.
         */
        public final T value;

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof SuccessResult) {
                SuccessResult successResult = (SuccessResult) other;
                return eex.MediaBrowserCompat$CustomActionResultReceiver(this.data, successResult.data);
            }
            return false;
        }

        public final int hashCode() {
            T data = this.data;
            return data != null ? data.hashCode() : 0;
        }

        public final String toString() {
            return "Success(data=" + this.data + ")";
        }

        public SuccessResult(T data) {
            super((byte) 0);
            this.data = data;
            this.value = data;
        }
    }

    private AsyncResult() {
    }

    public String toString() {
        if (this instanceof SuccessResult) {
            return "Success[data=" + ((SuccessResult) this).data + ']';
        } else if (this instanceof ErrorResult) {
            return "Error[exception=" + ((ErrorResult) this).exception + ']';
        } else if (eex.MediaBrowserCompat$CustomActionResultReceiver(this, LoadingResult.INSTANCE)) {
            return "Loading";
        } else {
            // Any other subclass ends here with NoWhenBranchMatchedException; such subclasses can
            // exist because the byte constructor is public.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Used by each nested subclass through super((byte) 0); the byte only separates this signature
     * from the private no-argument one.
     */
    public AsyncResult(byte b) {
        this();
    }
}
