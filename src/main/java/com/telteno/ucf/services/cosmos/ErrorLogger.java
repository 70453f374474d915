/*
 * Singleton one-argument function that takes an Exception from SettingsObserver's result dispatch,
 * passes it to eex.IconCompatParcelizer and returns ebh.read.
 */
package com.telteno.ucf.services.cosmos;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorLogger
extends eez
implements edu {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object p1) {
        eex.IconCompatParcelizer((Exception) p1, "");
        return ebh.read;
    }

    ErrorLogger() {
        super(1);
    }
}
