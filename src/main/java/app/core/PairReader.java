/*
 * Builds a CountController for a Koin Scope from a ProvisioningViewModel and a TimerSource,
 * resolved by class in that order and passed in that order. ReaderRegistrar registers it as a
 * factory, so both lookups run again on every request for CountController.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReader extends LambdaBase implements eeh {
    public static final PairReader INSTANCE = new PairReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        ProvisioningViewModel variable$iv = (ProvisioningViewModel) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), param3, parameters$iv);
        // SingleReader also resolves TimerSource, for ConsentStateController. Whether the two get
        // one shared object depends on how TimerSource is registered.
        TimerSource variable$iv2 = (TimerSource) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class), param3, parameters$iv);
        return new CountController(variable$iv, variable$iv2);
    }

    PairReader() {
        super(2);
    }
}
