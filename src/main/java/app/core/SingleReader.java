/*
 * Builds a ConsentStateController for a Koin Scope from one TimerSource, resolved by class with no
 * qualifier.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReader extends LambdaBase implements eeh {
    public static final SingleReader INSTANCE = new SingleReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // ReaderRegistrar registers this factory with Kind.Factory, so this lookup runs again each
        // time a ConsentStateController is requested.
        TimerSource variable$iv = (TimerSource) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class), param3, parameters$iv);
        return new ConsentStateController(variable$iv);
    }

    SingleReader() {
        super(2);
    }
}
