package app.core;

/**
 * Creates a fresh retry policy for each request.
 */
public interface UtilityProvider {

    UtilityBase createUtility();

    /** createUtility under the name the request executor calls it by. */
    default UtilityBase getUtility() {
        return createUtility();
    }
}
