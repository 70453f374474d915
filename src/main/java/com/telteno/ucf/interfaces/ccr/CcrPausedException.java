/*
 * Checked exception with a fixed message and no cause, so callers must catch or declare it.
 */
package com.telteno.ucf.interfaces.ccr;

public class CcrPausedException extends Exception {
    public CcrPausedException() {
        super("Ccr is paused");
    }
}
