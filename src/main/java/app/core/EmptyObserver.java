package app.core;

import app.core.iv;

final class EmptyObserver<T> implements iv {
    @Override
    public final void onChanged(Object t) {
    }

    public static final EmptyObserver INSTANCE = new EmptyObserver<>();
}
