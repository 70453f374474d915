package app.core;

public final class ModuleHolder {

    private static final ModuleDsl.Registry registry;

    public static final ModuleDsl.Registry registry() {
        return registry;
    }

    static {
        OneArgFunction<ModuleDsl.Registry, Unit> block = ModuleDeclarationLambda.INSTANCE;
        Intrinsics.checkParameterIsNotNull(block, "moduleDeclaration");
        ModuleDsl.Registry created = new ModuleDsl.Registry(false, false);
        block.invoke(created);
        // The field is assigned only after the block has registered every binding, so registry()
        // never returns a half-filled registry.
        registry = created;
    }
}
