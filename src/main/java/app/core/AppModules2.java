/*
 * Builds the app's complete set of Koin modules once, when the class is initialized, and hands
 * them out as one list. The static block runs each registrar function object against a new empty
 * Module and stores the filled module in a field. It then wraps all of them in a fixed-size list,
 * together with one login module that is kept only in that list. getAllRegistries is the only way
 * out and returns that same list on every call, so all callers share one instance.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;

public final class AppModules2 {
    private static final Module moduleRegistry;
    private static final Module featureRegistry;
    private static final Module featureBindingsRegistry;
    private static final Module featureFactoriesRegistry;
    private static final Module storageRegistry;
    private static final Module contextServiceRegistry;
    private static final Module providerRegistry;
    private static final Module appDefinitionsRegistry;
    private static final Module coreRegistry;
    private static final Module appModuleRegistry;
    private static final Module authModuleRegistry;
    private static final Module moduleDefinitionRegistry;
    private static final Module networkRegistry;
    private static final Module vaultModuleRegistry;
    private static final Module contextRegistry;
    private static final Module featureDeclarationsRegistry;
    private static final Module viewModelRegistry;
    /**
     * Holds eighteen modules in the order they were built: the seventeen fields above, then the
     * login module. Arrays.asList backs the list with the array, so set works but add or remove
     * throws UnsupportedOperationException.
     */
    private static final List<Module> allRegistries;
    static {
        // Each module is a fresh registry filled in by its declaration
        Function1<Module, Unit> declaration = (Function1) ModuleRegistrar.INSTANCE;
        // Both false arguments turn off Koin's eager-creation and override flags for this module.
        // Each registrar gets its own fresh Module, because reusing one instance would merge all
        // declarations into a single module.
        Module registry = new Module(false, false);
        // invoke fills the module in place, and its Unit result is dropped. The field is assigned
        // only after the declarations have run. If a registrar throws a runtime exception, class
        // initialization aborts and the class fails with ExceptionInInitializerError.
        declaration.invoke(registry);
        moduleRegistry = registry;
        declaration = (Function1) AlarmDismissRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        featureRegistry = registry;
        declaration = (Function1) BedtimeRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        featureBindingsRegistry = registry;
        declaration = (Function1) DashboardRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        featureFactoriesRegistry = registry;
        // storageRegistry receives StorageModule's declarations, which are the About, OpenLink and
        // WebLink view model factories.
        declaration = (Function1) StorageModule.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        storageRegistry = registry;
        declaration = (Function1) ContextServiceRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        contextServiceRegistry = registry;
        declaration = (Function1) ProviderDefinitions.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        providerRegistry = registry;
        declaration = (Function1) AppDefinitionsRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        appDefinitionsRegistry = registry;
        declaration = (Function1) CoreDefinitions.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        coreRegistry = registry;
        declaration = (Function1) AppModuleDefinition.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        appModuleRegistry = registry;
        declaration = (Function1) AuthModuleDefinition.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        authModuleRegistry = registry;
        declaration = (Function1) ModuleDefinition.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        moduleDefinitionRegistry = registry;
        // networkRegistry receives the two view model factories that NetworkModule declares, for
        // RemoveNotificationViewModel and BatteryOptimizationViewModel.
        declaration = (Function1) NetworkModule.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        networkRegistry = registry;
        declaration = (Function1) VaultModuleDefinition.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        vaultModuleRegistry = registry;
        declaration = (Function1) ContextDefinitions.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        contextRegistry = registry;
        declaration = (Function1) EulaUpdateRegistrar.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        featureDeclarationsRegistry = registry;
        declaration = (Function1) ViewModelDefinitions.INSTANCE;
        registry = new Module(false, false);
        declaration.invoke(registry);
        viewModelRegistry = registry;

        // The login module is built the same way but kept in a local, so getAllRegistries is the
        // only route to it.
        declaration = (Function1) LoginModuleDefinition.INSTANCE;
        Module loginModuleRegistry = new Module(false, false);
        declaration.invoke(loginModuleRegistry);
        Module[] registries = {moduleRegistry, featureRegistry, featureBindingsRegistry,
                featureFactoriesRegistry, storageRegistry, contextServiceRegistry,
                providerRegistry, appDefinitionsRegistry, coreRegistry,
                appModuleRegistry, authModuleRegistry,
                moduleDefinitionRegistry, networkRegistry, vaultModuleRegistry, contextRegistry,
                featureDeclarationsRegistry, viewModelRegistry, loginModuleRegistry};
        allRegistries = Arrays.asList(registries);
    }
    /**
     * Returns the shared list built in the static block, not a copy, so a set on it is seen by
     * every later caller.
     */
    public static final List<Module> getAllRegistries() {
        return allRegistries;
    }
}
