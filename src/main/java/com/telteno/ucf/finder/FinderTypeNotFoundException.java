/*
 * Checked exception whose message puts a fixed label before the unidentified command text.
 */
package com.telteno.ucf.finder;

public final class FinderTypeNotFoundException extends Exception {

    public FinderTypeNotFoundException(String message) {
        super("Message command not identified: " + message);
    }

}
