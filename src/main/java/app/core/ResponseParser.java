package app.core;

/**
 * The ENTS worker's policy for a RegistrationClient: the registration response is read as JSON
 * by the client itself, with its own backoff.
 */
public class ResponseParser extends RetryPolicyFactory {
}
