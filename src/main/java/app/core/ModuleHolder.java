/*
 * Holds the Koin module for this package: the static initializer fills it by running
 * ModuleDeclarationLambda, and registry() returns that same instance on every call.
 */
package app.core;

import org.koin.core.module.Module;
import kotlin.Unit;

public final class ModuleHolder {

    private static final Module registry;

    public static final Module registry() {
        return registry;
    }

    static {
        OneArgFunction<Module, Unit> block = ModuleDeclarationLambda.INSTANCE;
        Intrinsics.checkParameterIsNotNull(block, "moduleDeclaration");
        Module created = new Module(false, false);
        block.invoke(created);
        registry = created;
    }
}
