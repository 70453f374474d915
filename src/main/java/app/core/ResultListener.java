package app.core;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

/** datatransport's Dagger factory (get()) under the name the factory classes use. */
public interface ResultListener<T> extends Factory<T> {
}
