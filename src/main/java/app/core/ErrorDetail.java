package app.core;

/**
 * The error of an IAP server answer: its code and a message for the log. Either stays null when
 * the server leaves it out.
 */
public final class ErrorDetail {
    public String code;
    public String message;
}
