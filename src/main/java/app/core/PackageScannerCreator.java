/*
 * Creates a PackageScanner for its Koin factory definition, supplying the DeviceFinder resolved
 * from the calling Scope.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class PackageScannerCreator extends LambdaBase implements eeh {

    public static final PackageScannerCreator INSTANCE = new PackageScannerCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;
        // The lookup passes no qualifier and no parameters. A new scanner with a freshly resolved
        // DeviceFinder is returned on each factory request.
        return new PackageScanner((DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, fn));
    }

    PackageScannerCreator() {
        super(2);
    }
}
