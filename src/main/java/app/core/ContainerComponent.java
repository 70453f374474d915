package app.core;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * KoinComponent under the name its Java implementers use: they supply getContainer(), which is
 * the component's Koin.
 */
public interface ContainerComponent extends KoinComponent {
    Koin getContainer();

    @Override
    default Koin getKoin() {
        return getContainer();
    }
}
