package app.core;

public final class ProvisioningModule {
    private static final Registry REGISTRY;

    public static final Registry registry() {
        return REGISTRY;
    }

    static {
        Function1<Registry, Unit> moduleDeclaration = (Function1) ProvisioningModuleConfig.INSTANCE;
        Intrinsics.checkParam(moduleDeclaration, "moduleDeclaration");
        Registry registry = new Registry(false, false);
        moduleDeclaration.invoke(registry);
        REGISTRY = registry;
    }
}
