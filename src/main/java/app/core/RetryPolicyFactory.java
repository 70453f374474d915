package app.core;

/**
 * Supplies the retry policy of the registration and billing HTTP clients. The clients take it in
 * their constructors and keep their own backoff, so it has no members of its own.
 */
public class RetryPolicyFactory {
}
