package app.core;

public final class BrowserModule {
    private static final FinderStatusHandler.Registry declaration;

    static {
        final Function1 block =
                (Function1)BrowserModuleDeclaration.INSTANCE;
        Intrinsics.IconCompatParcelizer(block, "moduleDeclaration");
        // Built once during class loading, so every getDeclaration call returns this same registry
        // instance.
        final FinderStatusHandler.Registry registry = new FinderStatusHandler.Registry(false, false);
        block.invoke(registry);
        declaration = registry;
    }

    public static final FinderStatusHandler.Registry getDeclaration() {
        return BrowserModule.declaration;
    }
}
