/*
 * Observer that ignores every value, for calls that require an observer but need no reaction.
 */
package app.core;

import androidx.lifecycle.Observer;

final class EmptyObserver<T> implements Observer {
    @Override
    public final void onChanged(Object t) {
    }

    public static final EmptyObserver INSTANCE = new EmptyObserver<>();
}
