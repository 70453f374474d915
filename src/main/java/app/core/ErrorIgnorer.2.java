package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorIgnorer extends eez implements edu {
    public static final ErrorIgnorer INSTANCE;

    ErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(final Object p0) {
        eex.IconCompatParcelizer((Exception) p0, "");
        return null;
    }

    static {
        INSTANCE = new ErrorIgnorer();
    }
}
