/*
 * Checked exception that always carries a fixed message for failed message verification.
 */
package com.telteno.ucf.finder;

public final class FinderVerificationException extends Exception {

    public FinderVerificationException() {
        super("Message verification failed");
    }

}
