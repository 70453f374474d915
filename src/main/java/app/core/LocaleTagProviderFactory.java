/*
 * Builds a new LocaleTagProvider from two dependencies resolved from the calling scope,
 * ScanController4 and AntivirusScanner. ApiModule registers it as a Koin Factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class LocaleTagProviderFactory extends Lambda implements Function2 {
    public static final LocaleTagProviderFactory INSTANCE;

    public final Object invoke(final Object obj, final Object o) {
        final Scope $receiver = (Scope)obj;
        final DefinitionParameters it = (DefinitionParameters)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        // ScanController4 is resolved first, then AntivirusScanner, matching the constructor's
        // argument order. Both lookups use no qualifier. If the first throws, the second is never
        // attempted.
        final ScanController4 resolve = (ScanController4)$receiver.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)ScanController4.class), (Qualifier)null, null);
        return new LocaleTagProvider(resolve, (AntivirusScanner)$receiver.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AntivirusScanner.class), (Qualifier)null, null));
    }

    static {
        INSTANCE = new LocaleTagProviderFactory();
    }

    LocaleTagProviderFactory() {
        super(2);
    }
}
