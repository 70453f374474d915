/*
 * Builds an AppControlViewModel3 for a Koin Scope from an AccessibilityStatusViewModel and a
 * UserProfileViewModel, each resolved by class with no qualifier. They are resolved in that order
 * but passed to the constructor the other way round, with the profile model first.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DualFieldReaderB extends LambdaBase implements eeh {
    public static final DualFieldReaderB INSTANCE = new DualFieldReaderB();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // This is the type SingleFieldReaderD builds from ScanController4. If it has no
        // definition, Koin's lookup throws before the second get runs.
        AccessibilityStatusViewModel variable$iv = (AccessibilityStatusViewModel) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccessibilityStatusViewModel.class), param3, parameters$iv);
        UserProfileViewModel variable$iv2 = (UserProfileViewModel) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UserProfileViewModel.class), param3, parameters$iv);
        // The arguments are swapped to match the constructor's parameter order. The order of the
        // two lookups above does not have to follow it.
        return new AppControlViewModel3(variable$iv2, variable$iv);
    }

    DualFieldReaderB() {
        super(2);
    }
}
