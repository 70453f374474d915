/*
 * Fills a Koin module with two definitions and returns Unit: BrowserInitTask as a Factory built by
 * AppContextFactory, and BuildConfiguration as a Single built by AppContextSingleFactory;
 * ModuleHolder runs it once on a fresh module.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import kotlin.Unit;

final class ModuleDeclarationLambda extends LambdaBase implements OneArgFunction {
    public static final ModuleDeclarationLambda INSTANCE = new ModuleDeclarationLambda();

    @Override
    public final Object invoke(Object one) {
        Module receiver$0 = (Module) one;
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        AppContextFactory creator$iv = AppContextFactory.INSTANCE;
        Qualifier qualifier$iv = (Qualifier) null;
        DefinitionFactory scopeQualifier$iv = DefinitionFactory.INSTANCE;
        // Both qualifiers are null, so this definition is found by the BrowserInitTask class key
        // alone.
        BeanDefinition factory = new BeanDefinition(qualifier$iv, qualifier$iv, ClassKeys.kotlinClassOf(BrowserInitTask.class));
        Intrinsics.checkParameterIsNotNull(creator$iv, "<set-?>");
        factory.setDefinition(creator$iv);
        // Factory kind makes Koin call AppContextFactory on every request instead of caching the
        // result.
        Kind kind$iv = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(kind$iv, "<set-?>");
        factory.setKind(kind$iv);
        receiver$0.declareDefinition(factory, new Options());
        AppContextSingleFactory creator$iv2 = AppContextSingleFactory.INSTANCE;
        Qualifier qualifier$iv2 = (Qualifier) null;
        DefinitionFactory scopeQualifier$iv2 = DefinitionFactory.INSTANCE;
        // Single kind keeps the first created instance and hands it to every later lookup.
        Kind kind$iv2 = Kind.Single;
        // The key is BuildConfiguration while the creator returns another class, so callers must
        // ask for BuildConfiguration to get that object.
        BeanDefinition factory2 = new BeanDefinition(qualifier$iv2, qualifier$iv2, ClassKeys.kotlinClassOf(BuildConfiguration.class));
        Intrinsics.checkParameterIsNotNull(creator$iv2, "<set-?>");
        factory2.setDefinition(creator$iv2);
        Intrinsics.checkParameterIsNotNull(kind$iv2, "<set-?>");
        factory2.setKind(kind$iv2);
        // Both option flags are passed explicitly as false, while the first definition uses the
        // no-argument Options.
        receiver$0.declareDefinition(factory2, new Options(false, false));
        return Unit.INSTANCE;
    }

    ModuleDeclarationLambda() {
        super(1);
    }
}
