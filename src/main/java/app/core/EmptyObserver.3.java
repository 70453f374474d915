/*
 * Observer that ignores every value, so a LiveData can be added as a source without reacting to
 * it.
 */
package app.core;

import androidx.lifecycle.Observer;

final class EmptyObserver<T> implements Observer {
    public static final EmptyObserver INSTANCE = new EmptyObserver<>();

    EmptyObserver() {
    }

    @Override
    public final void onChanged(Object obj) {
    }
}
