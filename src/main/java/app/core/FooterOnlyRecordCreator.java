/*
 * Creates a FooterOnlyRecord for its Koin factory definition, with the DeviceFinder resolved from
 * the Scope passed as the first argument.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class FooterOnlyRecordCreator extends LambdaBase implements eeh {

    public static final FooterOnlyRecordCreator INSTANCE = new FooterOnlyRecordCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // Because the definition is a factory, every request runs this unqualified, parameterless
        // lookup again and returns a new record.
        return new FooterOnlyRecord((DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, fn));
    }

    FooterOnlyRecordCreator() {
        super(2);
    }
}
