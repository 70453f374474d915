package com.telteno.ufo;

/**
 * Thrown by UltralightSettings for an unknown key or a key of another type, and by AesCipher when
 * a stored setting cannot be encrypted or decrypted.
 */
public class SettingException extends RuntimeException {

    public SettingException(String message) {
        super(message);
    }
}
