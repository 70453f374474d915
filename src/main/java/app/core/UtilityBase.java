package app.core;

/**
 * A retry policy: each call tells whether one more attempt may be made.
 */
public interface UtilityBase {

    boolean waitBeforeRetry();

    /** waitBeforeRetry under the name the request callback calls it by. */
    default boolean isActive() {
        return waitBeforeRetry();
    }
}
