/*
 * Creates an ExtraOnlyRecord for its Koin factory definition. Unlike most creators here, its
 * single dependency is a PermissionRepository2 resolved from the calling Scope.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ExtraOnlyRecordCreator extends LambdaBase implements eeh {

    public static final ExtraOnlyRecordCreator INSTANCE = new ExtraOnlyRecordCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // Resolving an ExtraOnlyRecord therefore needs a PermissionRepository2 definition
        // reachable from the scope. The lookup uses no qualifier and no parameters and runs again
        // on each factory request.
        return new ExtraOnlyRecord((PermissionRepository2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRepository2.class), extras, fn));
    }

    ExtraOnlyRecordCreator() {
        super(2);
    }
}
