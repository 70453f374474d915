/*
 * Checked exception for failed validation, with or without a message.
 */
package com.telteno.ucf.utils.encoding;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }

    public ValidationException() {
    }
}
