/*
 * Koin definition function that builds a new BedtimeViewModel from the scope's Context and
 * AppLimitController. BedtimeRegistrar installs INSTANCE as that view model's factory.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BedtimeFactory extends Lambda implements Function2 {
    public static final BedtimeFactory INSTANCE = new BedtimeFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // The scope must hold a Context binding; no qualifier is given, so the default one is
        // used. AppLimitController is also requested by DashboardFactory.
        return new BedtimeViewModel((Context) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), null, null), (AppLimitController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppLimitController.class), null, null));
    }

    BedtimeFactory() {
        super(2);
    }
}
