package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ModuleRegistry {
    private static final List<Registry> MODULES;
    private static final List<Registry> holder;

    public static final List<Registry> modules() {
        return MODULES;
    }

    public static final List<Registry> holderModules() {
        return holder;
    }

    static {
        MODULES = CollectionUtils.plus((Collection) CollectionUtils.plus((Collection) CollectionUtils.plusAll((Collection) CollectionUtils.plus((Collection) CollectionUtils.plus((Collection) AppModules.modules(), ServiceModule2.serviceModules()), BrowserModule.browserModules()), (Iterable) AppModules2.appModules()), ProvisioningModule.registry()), ServiceModule.serviceModule());
        List list = Collections.singletonList(ModuleHolder.module());
        Intrinsics.checkExpressionValue(list, "java.util.Collections.singletonList(element)");
        holder = list;
    }
}
