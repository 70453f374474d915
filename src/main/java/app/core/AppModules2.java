package app.core;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds every module registry once, when this class is first loaded, and keeps them for the rest
 * of the process. Each declaration fills its own fresh registry, so no two modules ever share one.
 */
public final class AppModules2 {
    private static final FinderStatusHandler.Registry moduleRegistry;
    private static final FinderStatusHandler.Registry featureRegistry;
    private static final FinderStatusHandler.Registry featureBindingsRegistry;
    private static final FinderStatusHandler.Registry featureFactoriesRegistry;
    private static final FinderStatusHandler.Registry storageRegistry;
    private static final FinderStatusHandler.Registry contextServiceRegistry;
    private static final FinderStatusHandler.Registry providerRegistry;
    private static final FinderStatusHandler.Registry appDefinitionsRegistry;
    private static final FinderStatusHandler.Registry coreRegistry;
    private static final FinderStatusHandler.Registry appModuleRegistry;
    private static final FinderStatusHandler.Registry authModuleRegistry;
    private static final FinderStatusHandler.Registry moduleDefinitionRegistry;
    private static final FinderStatusHandler.Registry networkRegistry;
    private static final FinderStatusHandler.Registry vaultModuleRegistry;
    private static final FinderStatusHandler.Registry contextRegistry;
    private static final FinderStatusHandler.Registry featureDeclarationsRegistry;
    private static final FinderStatusHandler.Registry viewModelRegistry;
    private static final List<FinderStatusHandler.Registry> allRegistries;
    static {
        // Each module is a fresh registry filled in by its declaration
        Function1<FinderStatusHandler.Registry, Unit> declaration = (Function1) ModuleRegistrar.INSTANCE;
        // Every registry here, including the login one, is created with both constructor flags
        // false.
        FinderStatusHandler.Registry registry = new FinderStatusHandler.Registry(false, false);
        // The registry is filled before it is stored in its static field. If any declaration
        // throws, initialisation of this class fails with ExceptionInInitializerError, and every
        // later use of the class fails too.
        declaration.invoke(registry);
        moduleRegistry = registry;
        declaration = (Function1) FeatureRegistrar.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        featureRegistry = registry;
        declaration = (Function1) FeatureBindings.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        featureBindingsRegistry = registry;
        declaration = (Function1) FeatureFactories.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        featureFactoriesRegistry = registry;
        declaration = (Function1) StorageModule.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        storageRegistry = registry;
        declaration = (Function1) ContextServiceRegistrar.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        contextServiceRegistry = registry;
        declaration = (Function1) ProviderDefinitions.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        providerRegistry = registry;
        declaration = (Function1) AppDefinitionsRegistrar.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        appDefinitionsRegistry = registry;
        declaration = (Function1) CoreDefinitions.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        coreRegistry = registry;
        declaration = (Function1) AppModuleDefinition.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        appModuleRegistry = registry;
        declaration = (Function1) AuthModuleDefinition.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        authModuleRegistry = registry;
        declaration = (Function1) ModuleDefinition.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        moduleDefinitionRegistry = registry;
        declaration = (Function1) NetworkModule.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        networkRegistry = registry;
        declaration = (Function1) VaultModuleDefinition.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        vaultModuleRegistry = registry;
        declaration = (Function1) ContextDefinitions.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        contextRegistry = registry;
        declaration = (Function1) FeatureDeclarations.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        featureDeclarationsRegistry = registry;
        declaration = (Function1) ViewModelDefinitions.INSTANCE;
        registry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(registry);
        viewModelRegistry = registry;

        // The login registry is built the same way but has no field of its own. It can be reached
        // only through the list.
        declaration = (Function1) LoginModuleDefinition.INSTANCE;
        FinderStatusHandler.Registry loginModuleRegistry = new FinderStatusHandler.Registry(false, false);
        declaration.invoke(loginModuleRegistry);
        // All fields are assigned above this point, so no entry is null. There are 18 entries in
        // declaration order, with login last.
        FinderStatusHandler.Registry[] registries = {moduleRegistry, featureRegistry, featureBindingsRegistry,
                featureFactoriesRegistry, storageRegistry, contextServiceRegistry,
                providerRegistry, appDefinitionsRegistry, coreRegistry,
                appModuleRegistry, authModuleRegistry,
                moduleDefinitionRegistry, networkRegistry, vaultModuleRegistry, contextRegistry,
                featureDeclarationsRegistry, viewModelRegistry, loginModuleRegistry};
        // Arrays.asList returns a fixed-size view backed by this array. add and remove throw
        // UnsupportedOperationException, while set would change the shared contents.
        allRegistries = Arrays.asList(registries);
    }
    /**
     * Returns the same list instance on every call, so all callers share one set of registries.
     */
    public static final List<FinderStatusHandler.Registry> getAllRegistries() {
        return allRegistries;
    }
}
