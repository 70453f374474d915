package app.core;

/**
 * Creates an OpenAccessibilityViewModel from a single ActivityKeyHandler lookup.
 * AppDefinitionsRegistrar binds it under the Factory kind.
 */
final class SingleReadFactory extends eez implements eeh {
    public static final SingleReadFactory INSTANCE = new SingleReadFactory();

    SingleReadFactory() {
        // Arity 2 covers the scope receiver and the parameters object.
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new OpenAccessibilityViewModel((ActivityKeyHandler) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityKeyHandler.class), (j.aux) null, (edt) null));
    }
}
