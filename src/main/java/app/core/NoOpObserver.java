/*
 * Observer that discards every value it is notified of; share INSTANCE rather than constructing
 * more.
 */
package app.core;
import androidx.lifecycle.Observer;

final class NoOpObserver<T> implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    NoOpObserver() {
    }

    @Override
    public final void onChanged(Object obj) {
    }
}
