package app.core;

import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProvisioningModule {
    private static final Module REGISTRY;

    public static final Module registry() {
        return REGISTRY;
    }

    static {
        Function1<Module, Unit> moduleDeclaration = (Function1) ProvisioningModuleConfig.INSTANCE;
        Intrinsics.checkParam(moduleDeclaration, "moduleDeclaration");
        Module registry = new Module(false, false);
        moduleDeclaration.invoke(registry);
        REGISTRY = registry;
    }
}
