package app.core;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

/**
 * Koin's KoinJavaComponent under the name its Java callers use: each lookup is handed on to
 * KoinJavaComponent.get unchanged.
 */
public final class ServiceLocator2 {
    private ServiceLocator2() {
    }

    public static <T> T get(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }

    public static <T> T getService(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }
}
