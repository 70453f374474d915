/*
 * Koin factory function, registered by StorageModule, that builds a WebLinkViewModel around the
 * scope's default OpenLinkUseCase.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class StorageModuleWebLinkFactory extends Lambda implements Function2 {
    public static final StorageModuleWebLinkFactory INSTANCE = new StorageModuleWebLinkFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        // The lookup matches the OpenLink factory's: it is unqualified, passes no parameters and
        // does not read the DefinitionParameters argument. As a result, both view models depend on
        // the same binding.
        Qualifier extras = null;
        Function0 parametersDefinition = null;
        KClass openLinkUseCaseClass = Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase)scope.get(openLinkUseCaseClass, extras, parametersDefinition);
        return new WebLinkViewModel(openLinkUseCase);
    }

    StorageModuleWebLinkFactory() {
        super(2);
    }
}
