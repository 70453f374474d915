package app.core;

/**
 * Sends the user's feedback.
 */
public interface FeedbackSender {
    void send();
}
