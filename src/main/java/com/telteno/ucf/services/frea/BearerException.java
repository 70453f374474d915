package com.telteno.ucf.services.frea;

import java.io.IOException;

import app.core.Intrinsics;

/**
 * This class wraps the cause of bearer errors.
 */
public final class BearerException extends IOException
{

    /**
     * Cause of the bearer exception.
     */
    public final Exception cause;


    /**
     * Constructs a BearerException with the given cause exception.
     *
     * @param exception Cause of the bearer exception.
     */
    public BearerException(Exception exception) {

        Intrinsics.checkNotNullParameter(exception, "exception");
        cause = exception;

    }
}
