/*
 * Creates a SplitInstallViewModel from a Frea resolved out of the calling Scope, following the
 * same single-lookup pattern as the other creators.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SplitInstallViewModelCreator extends LambdaBase implements eeh {

    public static final SplitInstallViewModelCreator INSTANCE = new SplitInstallViewModelCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // Frea is looked up by the key efg builds from its class, with no qualifier and no
        // parameters, and the result is cast before it reaches the constructor.
        return new SplitInstallViewModel((Frea) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Frea.class), extras, fn));
    }

    SplitInstallViewModelCreator() {
        super(2);
    }
}
