package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import org.koin.core.module.Module;

public final class ModuleRegistry {
    private static final List<Module> MODULES;
    private static final List<Module> holder;

    public static final List<Module> modules() {
        return MODULES;
    }

    public static final List<Module> holderModules() {
        return holder;
    }

    static {
        MODULES = CollectionUtils.plus((Collection) CollectionUtils.plus((Collection) CollectionUtils.plusAll((Collection) CollectionUtils.plus((Collection) CollectionUtils.plus((Collection) AppModules.getModules(), ServiceModule2.getRegistry()), BrowserModule.getDeclaration()), (Iterable) AppModules2.getAllRegistries()), ProvisioningModule.registry()), ServiceModuleKt.getRegistry());
        List list = Collections.singletonList(ModuleHolder.registry());
        Intrinsics.checkExpressionValue(list, "java.util.Collections.singletonList(element)");
        holder = list;
    }
}
