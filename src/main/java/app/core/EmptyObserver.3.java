package app.core;

import app.core.iv;

final class EmptyObserver<T> implements iv {
    public static final EmptyObserver INSTANCE = new EmptyObserver<>();

    EmptyObserver() {
    }

    @Override
    public final void onChanged(Object obj) {
    }
}
