package app.core;

import android.content.Context;

public final class ContextSupplier implements ValueProvider {
    private Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    private ContextSupplier() {
    }

    @Override
    public final Object provide() {
        return ContextFactory.create(this.context);
    }
}
