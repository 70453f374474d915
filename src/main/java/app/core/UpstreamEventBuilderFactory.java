/*
 * Builds a new UpstreamEventBuilder around the AuthFlowView resolved from the calling scope.
 * AuxModule registers this as a Koin Factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class UpstreamEventBuilderFactory extends Lambda implements Function2 {
    public static final UpstreamEventBuilderFactory INSTANCE;

    /**
     * AuthFlowView is fetched with no qualifier and no parameters. Because the kind is Factory,
     * this runs on every lookup, and a missing definition makes Koin throw.
     */
    public final Object invoke(final Object obj, final Object o) {
        final Scope $receiver = (Scope)obj;
        final DefinitionParameters it = (DefinitionParameters)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        Intrinsics.IconCompatParcelizer((Object)it, "it");
        return new UpstreamEventBuilder((AuthFlowView)$receiver.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AuthFlowView.class), (Qualifier)null, null));
    }

    static {
        INSTANCE = new UpstreamEventBuilderFactory();
    }

    /**
     * super(2) sets the lambda's arity to two, matching Function2's Scope and DefinitionParameters
     * arguments.
     */
    UpstreamEventBuilderFactory() {
        super(2);
    }
}
