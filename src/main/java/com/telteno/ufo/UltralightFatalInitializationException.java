package com.telteno.ufo;

/**
 * Thrown while the service starts when its certificates or its token configuration are unusable.
 */
public class UltralightFatalInitializationException extends RuntimeException {

    public UltralightFatalInitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
