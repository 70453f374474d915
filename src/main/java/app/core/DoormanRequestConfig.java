package app.core;

/**
 * Retry configuration that DoormanWorker hands to DoormanClient2 (its retryFactory parameter).
 * DoormanClient2 paces its retries itself with NavigationController.Backoff and the server's
 * Retry-After, so this carries no settings of its own.
 */
public final class DoormanRequestConfig {
}
