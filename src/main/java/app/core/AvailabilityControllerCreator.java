/*
 * Builds an AvailabilityController for a Koin factory definition. It resolves a DeviceFinder and a
 * PreferenceReader from the calling Scope and hands them to the constructor in that order.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AvailabilityControllerCreator extends LambdaBase implements eeh {

    public static final AvailabilityControllerCreator INSTANCE = new AvailabilityControllerCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // The lookups run in source order with no qualifier and no parameters. If either type has
        // no definition in the scope, its get call fails and no controller is built.
        DeviceFinder deviceFinder = (DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, (edt) fn);
        PreferenceReader preferenceReader = (PreferenceReader) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), extras, (edt) fn);

        return new AvailabilityController(deviceFinder, preferenceReader);
    }

    AvailabilityControllerCreator() {
        super(2);
    }
}
