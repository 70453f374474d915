/*
 * Creates the EulaSettingsWriter that SchemaRegistrar declares first, supplying the DeviceFinder
 * resolved from the calling Scope.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class EulaSettingsWriterCreator extends LambdaBase implements eeh {

    public static final EulaSettingsWriterCreator INSTANCE = new EulaSettingsWriterCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // The definition is a factory, so this runs on every request and each writer gets a fresh
        // DeviceFinder lookup. That lookup passes no qualifier and no parameters.
        return new EulaSettingsWriter((DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, fn));
    }

    EulaSettingsWriterCreator() {
        super(2);
    }
}
