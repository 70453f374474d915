package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * Builds an instance from its source; the InstanceProviders hand their create() on to it.
 */
public interface DependencyFactory {
    Object create(DependencySource source);

    static Object provide(DependencyFactory factory, DependencySource source) {
        return factory.create(source);
    }

    static Set provideFromSet(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
