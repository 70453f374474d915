/*
 * Builds the finder-instructions component that SchemaRegistrar declares thirteenth. It resolves a
 * DeviceFinder and the instructions use case from the calling Scope and passes both to the
 * constructor.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ShowXiaomiFinderInstructionsCreator extends LambdaBase implements eeh {

    public static final ShowXiaomiFinderInstructionsCreator INSTANCE = new ShowXiaomiFinderInstructionsCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // Both lookups are unqualified and parameterless, and DeviceFinder is resolved before the
        // use case. A missing definition for either stops construction at its get call, so no
        // half-built object is returned.
        DeviceFinder deviceFinder = (DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, (edt) fn);
        XiaomiInstructionsUseCase xiaomiInstructionsUseCase = (XiaomiInstructionsUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(XiaomiInstructionsUseCase.class), extras, (edt) fn);

        return new ShowXiaomiFinderInstructions(deviceFinder, xiaomiInstructionsUseCase);
    }

    ShowXiaomiFinderInstructionsCreator() {
        super(2);
    }
}
