/*
 * Builds an AlarmPresenter for a Koin factory definition. It resolves a DeviceFinder and an
 * AuthFlowView from the Scope it is given and passes both to the constructor.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AlarmPresenterCreator extends LambdaBase implements eeh {

    public static final AlarmPresenterCreator INSTANCE = new AlarmPresenterCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;

        edt fn = null;
        // Both lookups use no qualifier and no parameters, so each type is found by its type
        // alone. DeviceFinder is resolved first, and if either type has no definition the call
        // fails before any presenter exists.
        DeviceFinder deviceFinder = (DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, (edt) fn);
        AuthFlowView authFlowView = (AuthFlowView) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AuthFlowView.class), extras, (edt) fn);

        return new AlarmPresenter(deviceFinder, authFlowView);
    }

    AlarmPresenterCreator() {
        super(2);
    }
}
