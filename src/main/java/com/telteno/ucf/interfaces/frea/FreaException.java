/*
 * Wraps a list of API errors in a checked exception, so callers can catch one exception and still
 * see every error through its text.
 */
package com.telteno.ucf.interfaces.frea;

import java.util.Iterator;
import java.util.List;

import app.core.ApiError;
import app.core.Intrinsics;

/**
 * Exception that carries a list of FREA errors.
 */
public final class FreaException extends Exception {

    private final List<ApiError> errors;

    public FreaException(List<ApiError> freaErrors) {
        super("FreaException");
        Intrinsics.checkNotNullParameter(freaErrors, "freaErrors");
        this.errors = freaErrors;
    }

    @Override
    public String toString() {
        // Appends each error's text after the base exception text, in list order and with no
        // separator; an empty list yields just the base text.
        String str = super.toString();
        Iterator<ApiError> it = this.errors.iterator();
        while (it.hasNext()) {
            str = str + it.next().toString();
        }
        return str;
    }
}
