package app.core;

/**
 * The party that asked for a URL's reputation (a browser tab's page load). ReputationClient calls it
 * back, on its handler's thread, once the answer for it is in or the service timed out.
 */
public interface ReputationCallback {

    /** The reputation check for this caller has finished; the caller may go on. */
    void onComplete();
}
