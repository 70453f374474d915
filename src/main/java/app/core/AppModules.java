/*
 * Builds the app's full list of Koin modules, once per class load. The static initializer takes
 * each module declaration singleton in turn and runs it on a new empty Module, which records that
 * declaration's definitions, and then keeps the filled module. 24 modules are stored in fields.
 * The last one, from PromotionModuleConfig, is kept only in the list. All 25 are packed in a fixed
 * order into one list, which getModules returns. Because this work runs during class
 * initialization, an exception thrown by any declaration leaves the class unusable.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The class has no instances, only static state that is fixed when the class is initialized.
 */
public final class AppModules {
    /**
     * Each field holds one filled module and is assigned exactly once in the static block below. A
     * field's name does not always match the declaration that fills it.
     */
    private static final Module auxModule;
    private static final Module typeRegistrar;
    private static final Module typeRegistrar2;
    private static final Module registerSerializersBlockB;
    private static final Module apiModule;
    private static final Module registerSerializersBlock;
    private static final Module mainFlowRegistrar;
    private static final Module readerRegistrar;
    private static final Module corporateFlowRegistrar;
    private static final Module bindingsRegistrar;
    private static final Module sessionFlowRegistrar;
    private static final Module settingsFlowRegistrar;
    private static final Module schemaRegistrar;
    private static final Module actionSchemaK;
    private static final Module serializerRegistrar;
    private static final Module serviceModuleRegistrar;
    private static final Module protocolSchemaRegistrar;
    private static final Module actionSpecRegistry;
    private static final Module apiModuleConfig;
    private static final Module schemaRegistrar2;
    private static final Module actionSchemaL;
    private static final Module cacheModule;
    private static final Module aodSpecFactory;
    private static final Module actionSchemaM;
    /**
     * Holds the 25 modules in load order, as a fixed-size view over the array built at the end of
     * the static block. Setting an element works, but adding or removing one throws
     * UnsupportedOperationException.
     */
    private static final List<Module> modules;

    static {
        // Each block below repeats one pattern. It takes the declaration singleton as a Function1
        // over Module and passes it with its parameter name to Intrinsics.IconCompatParcelizer. It
        // then creates an empty Module, runs the declaration on it, and stores the result.
        Function1<Module, Unit> auxModuleDeclaration = (Function1<Module, Unit>) AuxModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(auxModuleDeclaration, "moduleDeclaration");
        // Koin reads these flags as created-at-start and override. With both false, nothing in the
        // module is built eagerly and the module is not marked to override existing definitions.
        Module auxModuleRegistry = new Module(false, false);
        // Running the declaration adds its definitions to this module. For AuxModule, that means
        // three Factory definitions: LauncherTask, MarketingDataEvent and UpstreamEventBuilder.
        auxModuleDeclaration.invoke(auxModuleRegistry);
        auxModule = auxModuleRegistry;
        Function1<Module, Unit> typeRegistrarDeclaration = (Function1<Module, Unit>) TypeRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(typeRegistrarDeclaration, "moduleDeclaration");
        Module typeRegistrarRegistry = new Module(false, false);
        typeRegistrarDeclaration.invoke(typeRegistrarRegistry);
        typeRegistrar = typeRegistrarRegistry;
        Function1<Module, Unit> typeRegistrar2Declaration = (Function1<Module, Unit>) TypeRegistrar2.INSTANCE;
        Intrinsics.IconCompatParcelizer(typeRegistrar2Declaration, "moduleDeclaration");
        Module typeRegistrar2Registry = new Module(false, false);
        typeRegistrar2Declaration.invoke(typeRegistrar2Registry);
        typeRegistrar2 = typeRegistrar2Registry;
        Function1<Module, Unit> registerSerializersBlockBDeclaration = (Function1<Module, Unit>) RegisterSerializersBlockB.INSTANCE;
        Intrinsics.IconCompatParcelizer(registerSerializersBlockBDeclaration, "moduleDeclaration");
        Module registerSerializersBlockBRegistry = new Module(false, false);
        registerSerializersBlockBDeclaration.invoke(registerSerializersBlockBRegistry);
        registerSerializersBlockB = registerSerializersBlockBRegistry;
        // ApiModule fills this module with a single Factory definition for LocaleTagProvider.
        Function1<Module, Unit> apiModuleDeclaration = (Function1<Module, Unit>) ApiModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(apiModuleDeclaration, "moduleDeclaration");
        Module apiModuleRegistry = new Module(false, false);
        apiModuleDeclaration.invoke(apiModuleRegistry);
        apiModule = apiModuleRegistry;
        Function1<Module, Unit> registerSerializersBlockDeclaration = (Function1<Module, Unit>) RegisterSerializersBlock.INSTANCE;
        Intrinsics.IconCompatParcelizer(registerSerializersBlockDeclaration, "moduleDeclaration");
        Module registerSerializersBlockRegistry = new Module(false, false);
        registerSerializersBlockDeclaration.invoke(registerSerializersBlockRegistry);
        registerSerializersBlock = registerSerializersBlockRegistry;
        Function1<Module, Unit> mainFlowRegistrarDeclaration = (Function1<Module, Unit>) MainFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(mainFlowRegistrarDeclaration, "moduleDeclaration");
        Module mainFlowRegistrarRegistry = new Module(false, false);
        mainFlowRegistrarDeclaration.invoke(mainFlowRegistrarRegistry);
        mainFlowRegistrar = mainFlowRegistrarRegistry;
        Function1<Module, Unit> readerRegistrarDeclaration = (Function1<Module, Unit>) ReaderRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(readerRegistrarDeclaration, "moduleDeclaration");
        Module readerRegistrarRegistry = new Module(false, false);
        readerRegistrarDeclaration.invoke(readerRegistrarRegistry);
        readerRegistrar = readerRegistrarRegistry;
        Function1<Module, Unit> corporateFlowRegistrarDeclaration = (Function1<Module, Unit>) CorporateFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(corporateFlowRegistrarDeclaration, "moduleDeclaration");
        Module corporateFlowRegistrarRegistry = new Module(false, false);
        corporateFlowRegistrarDeclaration.invoke(corporateFlowRegistrarRegistry);
        corporateFlowRegistrar = corporateFlowRegistrarRegistry;
        Function1<Module, Unit> bindingsRegistrarDeclaration = (Function1<Module, Unit>) BindingsRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(bindingsRegistrarDeclaration, "moduleDeclaration");
        Module bindingsRegistrarRegistry = new Module(false, false);
        bindingsRegistrarDeclaration.invoke(bindingsRegistrarRegistry);
        bindingsRegistrar = bindingsRegistrarRegistry;
        Function1<Module, Unit> sessionFlowRegistrarDeclaration = (Function1<Module, Unit>) SessionFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(sessionFlowRegistrarDeclaration, "moduleDeclaration");
        Module sessionFlowRegistrarRegistry = new Module(false, false);
        sessionFlowRegistrarDeclaration.invoke(sessionFlowRegistrarRegistry);
        sessionFlowRegistrar = sessionFlowRegistrarRegistry;
        Function1<Module, Unit> settingsFlowRegistrarDeclaration = (Function1<Module, Unit>) SettingsFlowRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(settingsFlowRegistrarDeclaration, "moduleDeclaration");
        Module settingsFlowRegistrarRegistry = new Module(false, false);
        settingsFlowRegistrarDeclaration.invoke(settingsFlowRegistrarRegistry);
        settingsFlowRegistrar = settingsFlowRegistrarRegistry;
        Function1<Module, Unit> schemaRegistrarDeclaration = (Function1<Module, Unit>) SchemaRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(schemaRegistrarDeclaration, "moduleDeclaration");
        Module schemaRegistrarRegistry = new Module(false, false);
        schemaRegistrarDeclaration.invoke(schemaRegistrarRegistry);
        schemaRegistrar = schemaRegistrarRegistry;
        // The field named actionSchemaK is filled by ActionSchemaNotifications.
        Function1<Module, Unit> actionSchemaKDeclaration = (Function1<Module, Unit>) ActionSchemaNotifications.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaKDeclaration, "moduleDeclaration");
        Module actionSchemaKRegistry = new Module(false, false);
        actionSchemaKDeclaration.invoke(actionSchemaKRegistry);
        actionSchemaK = actionSchemaKRegistry;
        Function1<Module, Unit> serializerRegistrarDeclaration = (Function1<Module, Unit>) SerializerRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(serializerRegistrarDeclaration, "moduleDeclaration");
        Module serializerRegistrarRegistry = new Module(false, false);
        serializerRegistrarDeclaration.invoke(serializerRegistrarRegistry);
        serializerRegistrar = serializerRegistrarRegistry;
        Function1<Module, Unit> serviceModuleRegistrarDeclaration = (Function1<Module, Unit>) ServiceModuleRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(serviceModuleRegistrarDeclaration, "moduleDeclaration");
        Module serviceModuleRegistrarRegistry = new Module(false, false);
        serviceModuleRegistrarDeclaration.invoke(serviceModuleRegistrarRegistry);
        serviceModuleRegistrar = serviceModuleRegistrarRegistry;
        Function1<Module, Unit> protocolSchemaRegistrarDeclaration = (Function1<Module, Unit>) ProtocolSchemaRegistrar.INSTANCE;
        Intrinsics.IconCompatParcelizer(protocolSchemaRegistrarDeclaration, "moduleDeclaration");
        Module protocolSchemaRegistrarRegistry = new Module(false, false);
        protocolSchemaRegistrarDeclaration.invoke(protocolSchemaRegistrarRegistry);
        protocolSchemaRegistrar = protocolSchemaRegistrarRegistry;
        Function1<Module, Unit> actionSpecRegistryDeclaration = (Function1<Module, Unit>) ActionSpecRegistry.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSpecRegistryDeclaration, "moduleDeclaration");
        Module actionSpecRegistryRegistry = new Module(false, false);
        actionSpecRegistryDeclaration.invoke(actionSpecRegistryRegistry);
        actionSpecRegistry = actionSpecRegistryRegistry;
        Function1<Module, Unit> apiModuleConfigDeclaration = (Function1<Module, Unit>) ApiModuleConfig.INSTANCE;
        Intrinsics.IconCompatParcelizer(apiModuleConfigDeclaration, "moduleDeclaration");
        Module apiModuleConfigRegistry = new Module(false, false);
        apiModuleConfigDeclaration.invoke(apiModuleConfigRegistry);
        apiModuleConfig = apiModuleConfigRegistry;
        Function1<Module, Unit> schemaRegistrar2Declaration = (Function1<Module, Unit>) SchemaRegistrar2.INSTANCE;
        Intrinsics.IconCompatParcelizer(schemaRegistrar2Declaration, "moduleDeclaration");
        Module schemaRegistrar2Registry = new Module(false, false);
        schemaRegistrar2Declaration.invoke(schemaRegistrar2Registry);
        schemaRegistrar2 = schemaRegistrar2Registry;
        // The field named actionSchemaL is filled by ActionSchemaPermissions.
        Function1<Module, Unit> actionSchemaLDeclaration = (Function1<Module, Unit>) ActionSchemaPermissions.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaLDeclaration, "moduleDeclaration");
        Module actionSchemaLRegistry = new Module(false, false);
        actionSchemaLDeclaration.invoke(actionSchemaLRegistry);
        actionSchemaL = actionSchemaLRegistry;
        // CacheModule adds its single Factory definition, for AvenueSublicenseController.
        Function1<Module, Unit> cacheModuleDeclaration = (Function1<Module, Unit>) CacheModule.INSTANCE;
        Intrinsics.IconCompatParcelizer(cacheModuleDeclaration, "moduleDeclaration");
        Module cacheModuleRegistry = new Module(false, false);
        cacheModuleDeclaration.invoke(cacheModuleRegistry);
        cacheModule = cacheModuleRegistry;
        // The field named aodSpecFactory is filled by InAppPushSpecFactory.
        Function1<Module, Unit> aodSpecFactoryDeclaration = (Function1<Module, Unit>) InAppPushSpecFactory.INSTANCE;
        Intrinsics.IconCompatParcelizer(aodSpecFactoryDeclaration, "moduleDeclaration");
        Module aodSpecFactoryRegistry = new Module(false, false);
        aodSpecFactoryDeclaration.invoke(aodSpecFactoryRegistry);
        aodSpecFactory = aodSpecFactoryRegistry;
        // The field named actionSchemaM is filled by ActionSchemaPurchases.
        Function1<Module, Unit> actionSchemaMDeclaration = (Function1<Module, Unit>) ActionSchemaPurchases.INSTANCE;
        Intrinsics.IconCompatParcelizer(actionSchemaMDeclaration, "moduleDeclaration");
        Module actionSchemaMRegistry = new Module(false, false);
        actionSchemaMDeclaration.invoke(actionSchemaMRegistry);
        actionSchemaM = actionSchemaMRegistry;
        // PromotionModuleConfig runs the same way, but its module is kept only in a local
        // variable. Callers reach it solely through the list, as its last entry.
        Function1<Module, Unit> aotModuleConfigDeclaration = (Function1<Module, Unit>) PromotionModuleConfig.INSTANCE;
        Intrinsics.IconCompatParcelizer(aotModuleConfigDeclaration, "moduleDeclaration");
        Module aotModuleConfigRegistry = new Module(false, false);
        aotModuleConfigDeclaration.invoke(aotModuleConfigRegistry);
        // The array order sets the list order: auxModule comes first and aotModuleConfigRegistry
        // last, 25 entries in all. Every field read here happens after that field was assigned
        // earlier in this same initializer, so no element is null. Moving this line above any
        // assignment would put a null into the list.
        Module[] registries = {AppModules.auxModule, AppModules.typeRegistrar, AppModules.typeRegistrar2, AppModules.registerSerializersBlockB, AppModules.apiModule, AppModules.registerSerializersBlock, AppModules.mainFlowRegistrar, AppModules.readerRegistrar, AppModules.corporateFlowRegistrar, AppModules.bindingsRegistrar, AppModules.sessionFlowRegistrar, AppModules.settingsFlowRegistrar, AppModules.schemaRegistrar, AppModules.actionSchemaK, AppModules.serializerRegistrar, AppModules.serviceModuleRegistrar, AppModules.protocolSchemaRegistrar, AppModules.actionSpecRegistry, AppModules.apiModuleConfig, AppModules.schemaRegistrar2, AppModules.actionSchemaL, AppModules.cacheModule, AppModules.aodSpecFactory, AppModules.actionSchemaM, aotModuleConfigRegistry};
        Intrinsics.write(registries, "elements");
        Intrinsics.write(registries, "$this$asList");
        // Arrays.asList wraps the array without copying, so the list and the registries array
        // share storage. No other reference to the array is kept after this block.
        List list = Arrays.asList(registries);
        Intrinsics.read(list, "ArraysUtilJVM.asList(this)");
        // This is assigned last, after every module is built, so the list is complete before
        // getModules can return it.
        modules = list;
    }

    /**
     * The first call triggers class initialization, which runs all 25 declarations. Every call
     * returns the same list object. Trying to add a module throws UnsupportedOperationException,
     * and set on an index changes the list for all later callers.
     */
    public static final List<Module> getModules() {
        return AppModules.modules;
    }
}
