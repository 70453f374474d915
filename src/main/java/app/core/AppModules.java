package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Builds every dependency module once, during class initialization, and exposes them as one
 * ordered list. Each of the 25 modules gets its own fresh Registry, so a declaration can add
 * bindings only to the registry it is handed. If any declaration throws, the whole static
 * initializer fails. The JVM then raises ExceptionInInitializerError on first use and
 * NoClassDefFoundError on every later access to this class.
 */
public final class AppModules {
    /**
     * There is one field per module, in the same order as the modules list. Each field is assigned
     * only after its declaration has run, so no field ever holds a half-filled registry.
     */
    private static final Registry auxModule;
    private static final Registry typeRegistrar;
    private static final Registry typeRegistrar2;
    private static final Registry registerSerializersBlockB;
    private static final Registry apiModule;
    private static final Registry registerSerializersBlock;
    private static final Registry mainFlowRegistrar;
    private static final Registry readerRegistrar;
    private static final Registry corporateFlowRegistrar;
    private static final Registry bindingsRegistrar;
    private static final Registry sessionFlowRegistrar;
    private static final Registry settingsFlowRegistrar;
    private static final Registry schemaRegistrar;
    private static final Registry actionSchemaK;
    private static final Registry serializerRegistrar;
    private static final Registry serviceModuleRegistrar;
    private static final Registry protocolSchemaRegistrar;
    private static final Registry actionSpecRegistry;
    private static final Registry apiModuleConfig;
    private static final Registry schemaRegistrar2;
    private static final Registry actionSchemaL;
    private static final Registry cacheModule;
    private static final Registry aodSpecFactory;
    private static final Registry actionSchemaM;
    /**
     * This is a fixed-size view over the 25-element array built at the end of the initializer, in
     * declaration order. Because it comes from Arrays.asList, add and remove throw
     * UnsupportedOperationException, while set writes through to the backing array.
     */
    private static final List<Registry> modules;

    static {
        // Every block follows the same steps. It takes the declaration singleton and runs the
        // IconCompatParcelizer call on it. It then creates a Registry with both flags false and
        // invokes the declaration on it. Only then does it publish the registry to the field, so a
        // throwing declaration never leaves a field pointing at a partial registry.
        Function1<Registry, Unit> auxModuleDeclaration = (Function1<Registry, Unit>) AuxModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(auxModuleDeclaration, "moduleDeclaration");
        // Both flags are false for every module here. Changing them in one block affects only that
        // module's registry.
        Registry auxModuleRegistry = new Registry(false, false);
        auxModuleDeclaration.invoke(auxModuleRegistry);
        auxModule = auxModuleRegistry;
        Function1<Registry, Unit> typeRegistrarDeclaration = (Function1<Registry, Unit>) TypeRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(typeRegistrarDeclaration, "moduleDeclaration");
        Registry typeRegistrarRegistry = new Registry(false, false);
        typeRegistrarDeclaration.invoke(typeRegistrarRegistry);
        typeRegistrar = typeRegistrarRegistry;
        Function1<Registry, Unit> typeRegistrar2Declaration = (Function1<Registry, Unit>) TypeRegistrar2.INSTANCE;
        Intrinsics.IconCompatParcelizer(typeRegistrar2Declaration, "moduleDeclaration");
        Registry typeRegistrar2Registry = new Registry(false, false);
        typeRegistrar2Declaration.invoke(typeRegistrar2Registry);
        typeRegistrar2 = typeRegistrar2Registry;
        Function1<Registry, Unit> registerSerializersBlockBDeclaration = (Function1<Registry, Unit>) RegisterSerializersBlockB.INSTANCE;
        Intrinsics.IconCompatParcelizer(registerSerializersBlockBDeclaration, "moduleDeclaration");
        Registry registerSerializersBlockBRegistry = new Registry(false, false);
        registerSerializersBlockBDeclaration.invoke(registerSerializersBlockBRegistry);
        registerSerializersBlockB = registerSerializersBlockBRegistry;
        Function1<Registry, Unit> apiModuleDeclaration = (Function1<Registry, Unit>) ApiModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(apiModuleDeclaration, "moduleDeclaration");
        Registry apiModuleRegistry = new Registry(false, false);
        apiModuleDeclaration.invoke(apiModuleRegistry);
        apiModule = apiModuleRegistry;
        Function1<Registry, Unit> registerSerializersBlockDeclaration = (Function1<Registry, Unit>) RegisterSerializersBlock.INSTANCE;
        Intrinsics.IconCompatParcelizer(registerSerializersBlockDeclaration, "moduleDeclaration");
        Registry registerSerializersBlockRegistry = new Registry(false, false);
        registerSerializersBlockDeclaration.invoke(registerSerializersBlockRegistry);
        registerSerializersBlock = registerSerializersBlockRegistry;
        Function1<Registry, Unit> mainFlowRegistrarDeclaration = (Function1<Registry, Unit>) MainFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(mainFlowRegistrarDeclaration, "moduleDeclaration");
        Registry mainFlowRegistrarRegistry = new Registry(false, false);
        mainFlowRegistrarDeclaration.invoke(mainFlowRegistrarRegistry);
        mainFlowRegistrar = mainFlowRegistrarRegistry;
        Function1<Registry, Unit> readerRegistrarDeclaration = (Function1<Registry, Unit>) ReaderRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(readerRegistrarDeclaration, "moduleDeclaration");
        Registry readerRegistrarRegistry = new Registry(false, false);
        readerRegistrarDeclaration.invoke(readerRegistrarRegistry);
        readerRegistrar = readerRegistrarRegistry;
        Function1<Registry, Unit> corporateFlowRegistrarDeclaration = (Function1<Registry, Unit>) CorporateFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(corporateFlowRegistrarDeclaration, "moduleDeclaration");
        Registry corporateFlowRegistrarRegistry = new Registry(false, false);
        corporateFlowRegistrarDeclaration.invoke(corporateFlowRegistrarRegistry);
        corporateFlowRegistrar = corporateFlowRegistrarRegistry;
        Function1<Registry, Unit> bindingsRegistrarDeclaration = (Function1<Registry, Unit>) BindingsRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(bindingsRegistrarDeclaration, "moduleDeclaration");
        Registry bindingsRegistrarRegistry = new Registry(false, false);
        bindingsRegistrarDeclaration.invoke(bindingsRegistrarRegistry);
        bindingsRegistrar = bindingsRegistrarRegistry;
        Function1<Registry, Unit> sessionFlowRegistrarDeclaration = (Function1<Registry, Unit>) SessionFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(sessionFlowRegistrarDeclaration, "moduleDeclaration");
        Registry sessionFlowRegistrarRegistry = new Registry(false, false);
        sessionFlowRegistrarDeclaration.invoke(sessionFlowRegistrarRegistry);
        sessionFlowRegistrar = sessionFlowRegistrarRegistry;
        Function1<Registry, Unit> settingsFlowRegistrarDeclaration = (Function1<Registry, Unit>) SettingsFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(settingsFlowRegistrarDeclaration, "moduleDeclaration");
        Registry settingsFlowRegistrarRegistry = new Registry(false, false);
        settingsFlowRegistrarDeclaration.invoke(settingsFlowRegistrarRegistry);
        settingsFlowRegistrar = settingsFlowRegistrarRegistry;
        Function1<Registry, Unit> schemaRegistrarDeclaration = (Function1<Registry, Unit>) SchemaRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(schemaRegistrarDeclaration, "moduleDeclaration");
        Registry schemaRegistrarRegistry = new Registry(false, false);
        schemaRegistrarDeclaration.invoke(schemaRegistrarRegistry);
        schemaRegistrar = schemaRegistrarRegistry;
        Function1<Registry, Unit> actionSchemaKDeclaration = (Function1<Registry, Unit>) ActionSchemaK.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaKDeclaration, "moduleDeclaration");
        Registry actionSchemaKRegistry = new Registry(false, false);
        actionSchemaKDeclaration.invoke(actionSchemaKRegistry);
        actionSchemaK = actionSchemaKRegistry;
        Function1<Registry, Unit> serializerRegistrarDeclaration = (Function1<Registry, Unit>) SerializerRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(serializerRegistrarDeclaration, "moduleDeclaration");
        Registry serializerRegistrarRegistry = new Registry(false, false);
        serializerRegistrarDeclaration.invoke(serializerRegistrarRegistry);
        serializerRegistrar = serializerRegistrarRegistry;
        Function1<Registry, Unit> serviceModuleRegistrarDeclaration = (Function1<Registry, Unit>) ServiceModuleRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(serviceModuleRegistrarDeclaration, "moduleDeclaration");
        Registry serviceModuleRegistrarRegistry = new Registry(false, false);
        serviceModuleRegistrarDeclaration.invoke(serviceModuleRegistrarRegistry);
        serviceModuleRegistrar = serviceModuleRegistrarRegistry;
        Function1<Registry, Unit> protocolSchemaRegistrarDeclaration = (Function1<Registry, Unit>) ProtocolSchemaRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(protocolSchemaRegistrarDeclaration, "moduleDeclaration");
        Registry protocolSchemaRegistrarRegistry = new Registry(false, false);
        protocolSchemaRegistrarDeclaration.invoke(protocolSchemaRegistrarRegistry);
        protocolSchemaRegistrar = protocolSchemaRegistrarRegistry;
        Function1<Registry, Unit> actionSpecRegistryDeclaration = (Function1<Registry, Unit>) ActionSpecRegistry.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSpecRegistryDeclaration, "moduleDeclaration");
        Registry actionSpecRegistryRegistry = new Registry(false, false);
        actionSpecRegistryDeclaration.invoke(actionSpecRegistryRegistry);
        actionSpecRegistry = actionSpecRegistryRegistry;
        Function1<Registry, Unit> apiModuleConfigDeclaration = (Function1<Registry, Unit>) ApiModuleConfig.INSTANCE;
        Intrinsics.IconCompatParcelizer(apiModuleConfigDeclaration, "moduleDeclaration");
        Registry apiModuleConfigRegistry = new Registry(false, false);
        apiModuleConfigDeclaration.invoke(apiModuleConfigRegistry);
        apiModuleConfig = apiModuleConfigRegistry;
        Function1<Registry, Unit> schemaRegistrar2Declaration = (Function1<Registry, Unit>) SchemaRegistrar2.INSTANCE;
        Intrinsics.IconCompatParcelizer(schemaRegistrar2Declaration, "moduleDeclaration");
        Registry schemaRegistrar2Registry = new Registry(false, false);
        schemaRegistrar2Declaration.invoke(schemaRegistrar2Registry);
        schemaRegistrar2 = schemaRegistrar2Registry;
        Function1<Registry, Unit> actionSchemaLDeclaration = (Function1<Registry, Unit>) ActionSchemaL.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaLDeclaration, "moduleDeclaration");
        Registry actionSchemaLRegistry = new Registry(false, false);
        actionSchemaLDeclaration.invoke(actionSchemaLRegistry);
        actionSchemaL = actionSchemaLRegistry;
        Function1<Registry, Unit> cacheModuleDeclaration = (Function1<Registry, Unit>) CacheModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(cacheModuleDeclaration, "moduleDeclaration");
        Registry cacheModuleRegistry = new Registry(false, false);
        cacheModuleDeclaration.invoke(cacheModuleRegistry);
        cacheModule = cacheModuleRegistry;
        Function1<Registry, Unit> aodSpecFactoryDeclaration = (Function1<Registry, Unit>) AodSpecFactory.INSTANCE;
        Intrinsics.IconCompatParcelizer(aodSpecFactoryDeclaration, "moduleDeclaration");
        Registry aodSpecFactoryRegistry = new Registry(false, false);
        aodSpecFactoryDeclaration.invoke(aodSpecFactoryRegistry);
        aodSpecFactory = aodSpecFactoryRegistry;
        Function1<Registry, Unit> actionSchemaMDeclaration = (Function1<Registry, Unit>) ActionSchemaM.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaMDeclaration, "moduleDeclaration");
        Registry actionSchemaMRegistry = new Registry(false, false);
        actionSchemaMDeclaration.invoke(actionSchemaMRegistry);
        actionSchemaM = actionSchemaMRegistry;
        // AotModuleConfig is the only module not kept in a field. Its registry is reachable only
        // as the last element of the modules list.
        Function1<Registry, Unit> aotModuleConfigDeclaration = (Function1<Registry, Unit>) AotModuleConfig.INSTANCE;
        Intrinsics.IconCompatParcelizer(aotModuleConfigDeclaration, "moduleDeclaration");
        Registry aotModuleConfigRegistry = new Registry(false, false);
        aotModuleConfigDeclaration.invoke(aotModuleConfigRegistry);
        // The order of this array fixes the list order: AuxModule at index 0 through ActionSchemaM
        // at index 23, and AotModuleConfig at index 24. Every field read here is assigned earlier
        // in this block, so none of the 25 entries is null. Reordering this array changes the
        // order in which callers of getModules receive the modules.
        Registry[] registries = {AppModules.auxModule, AppModules.typeRegistrar, AppModules.typeRegistrar2, AppModules.registerSerializersBlockB, AppModules.apiModule, AppModules.registerSerializersBlock, AppModules.mainFlowRegistrar, AppModules.readerRegistrar, AppModules.corporateFlowRegistrar, AppModules.bindingsRegistrar, AppModules.sessionFlowRegistrar, AppModules.settingsFlowRegistrar, AppModules.schemaRegistrar, AppModules.actionSchemaK, AppModules.serializerRegistrar, AppModules.serviceModuleRegistrar, AppModules.protocolSchemaRegistrar, AppModules.actionSpecRegistry, AppModules.apiModuleConfig, AppModules.schemaRegistrar2, AppModules.actionSchemaL, AppModules.cacheModule, AppModules.aodSpecFactory, AppModules.actionSchemaM, aotModuleConfigRegistry};
        Intrinsics.write(registries, "elements");
        Intrinsics.write(registries, "$this$asList");
        // The list shares storage with the array. The array is not referenced again after this
        // line, so the list is its only holder.
        List list = Arrays.asList(registries);
        Intrinsics.read(list, "ArraysUtilJVM.asList(this)");
        modules = list;
    }

    /**
     * This returns the same list instance on every call, so a set through it is seen by every
     * caller. The first call runs the static initializer if nothing else has touched the class
     * yet.
     */
    public static final List<Registry> getModules() {
        return AppModules.modules;
    }
}
