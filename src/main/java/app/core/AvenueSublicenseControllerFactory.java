/*
 * Creates a new AvenueSublicenseController around the SublicenseProvider resolved from the calling
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AvenueSublicenseControllerFactory extends Lambda implements Function2 {
    public static final AvenueSublicenseControllerFactory INSTANCE;

    /**
     * Resolves SublicenseProvider with no qualifier and no parameters; if no definition exists,
     * Koin throws and nothing is built. CacheModule registers this as a Factory, so it runs on
     * every lookup.
     */
    public final Object invoke(final Object obj, final Object o) {
        final Scope $receiver = (Scope)obj;
        final DefinitionParameters it = (DefinitionParameters)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new AvenueSublicenseController((SublicenseProvider)$receiver.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)SublicenseProvider.class), (Qualifier)null, null));
    }

    static {
        INSTANCE = new AvenueSublicenseControllerFactory();
    }

    AvenueSublicenseControllerFactory() {
        super(2);
    }
}
