/*
 * Builds one Koin Module during class loading by applying BrowserModuleDeclaration to a fresh,
 * empty registry, then hands that same Module to every caller of getDeclaration.
 */
package app.core;

import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;

public final class BrowserModule {
    private static final Module declaration;

    static {
        final Function1 block =
                (Function1)BrowserModuleDeclaration.INSTANCE;
        Intrinsics.IconCompatParcelizer(block, "moduleDeclaration");
        final Module registry = new Module(false, false);
        block.invoke(registry);
        declaration = registry;
    }

    public static final Module getDeclaration() {
        return BrowserModule.declaration;
    }
}
