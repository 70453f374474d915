/*
 * Builds a SubUserChecker for a Koin Scope. It resolves AccountInfoAction and then
 * PreferenceReader from that scope and passes them to the constructor in that same order.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DualFieldReader extends LambdaBase implements eeh {
    public static final DualFieldReader INSTANCE = new DualFieldReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // Each lookup uses a null qualifier and null edt parameters, so it matches by class alone.
        // If the class has no definition, Koin's get throws and no SubUserChecker is built.
        AccountInfoAction variable$iv = (AccountInfoAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), param3, parameters$iv);
        PreferenceReader variable$iv2 = (PreferenceReader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), param3, parameters$iv);
        return new SubUserChecker(variable$iv, variable$iv2);
    }

    DualFieldReader() {
        super(2);
    }
}
