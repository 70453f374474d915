package app.core;

import android.content.Context;

/**
 * Creates the navigation controller from the Context and OpenLinkUseCase lookups.
 * ContextServiceRegistrar binds it under the Single kind.
 */
final class ContextWrapperFactory extends eez implements eeh {
    public static final ContextWrapperFactory INSTANCE = new ContextWrapperFactory();

    ContextWrapperFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The cast to NavigationController matches the interface class that keys this binding in
        // ContextServiceRegistrar.
        return (NavigationController) new NavigationControllerImpl((Context) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), (j.aux) null, (edt) null), (OpenLinkUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (j.aux) null, (edt) null));
    }
}
