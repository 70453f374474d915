package com.telteno.ufo.doorman;

/**
 * Thrown when the token service cannot be reached.
 */
public class UltralightAuthNetworkException extends Exception {

    public UltralightAuthNetworkException(String message) {
        super(message);
    }
}
