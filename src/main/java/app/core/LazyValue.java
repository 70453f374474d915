package app.core;

import com.apollographql.apollo.api.internal.Function;
import com.apollographql.apollo.api.internal.Optional;

/**
 * Apollo's {@link Optional} under another name: each member hands on to the real one.
 */
public final class LazyValue<T> {

    private final Optional<T> optional;

    public LazyValue(Optional<T> optional) {
        this.optional = optional;
    }

    /** {@link Optional#isPresent()}. */
    public boolean isInitialized() {
        return optional.isPresent();
    }

    /** {@link Optional#map(Function)}. */
    public <V> LazyValue<V> get(Function<? super T, V> function) {
        return new LazyValue<V>(optional.map(function));
    }

    /** {@link Optional#get()}. */
    public T value() {
        return optional.get();
    }
}
