/*
 * Returns a new ChecksumValidator wrapping the PreferenceReader resolved from the calling scope,
 * each time this singleton is invoked as a Koin definition.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ChecksumValidatorFactory extends Lambda implements Function2 {
    public static final ChecksumValidatorFactory INSTANCE;

    /**
     * Takes the resolving Scope and the lookup parameters. PreferenceReader is fetched with no
     * qualifier and no parameters, so a missing definition makes Koin throw before any validator
     * is made.
     */
    public final Object invoke(final Object obj, final Object o) {
        final Scope $receiver = (Scope)obj;
        final DefinitionParameters it = (DefinitionParameters)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new ChecksumValidator((PreferenceReader)$receiver.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)PreferenceReader.class), (Qualifier)null, null));
    }

    static {
        INSTANCE = new ChecksumValidatorFactory();
    }

    ChecksumValidatorFactory() {
        super(2);
    }
}
