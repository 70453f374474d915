package app.core;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * KoinComponent under the name its Java implementers use: they supply getInjector(), which is
 * the component's Koin.
 */
public interface InjectionComponent extends KoinComponent {
    Koin getInjector();

    @Override
    default Koin getKoin() {
        return getInjector();
    }
}
