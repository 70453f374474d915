package com.telteno.ufo.doorman;

/**
 * Thrown when the token service gives no usable token: no credentials, no licence, no service.
 */
public class UltralightAuthenticationException extends Exception {

    public UltralightAuthenticationException(String message) {
        super(message);
    }
}
