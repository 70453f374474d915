/*
 * Builds a PermissionCheckUseCase for a Koin Scope from six dependencies resolved by class with no
 * qualifier. They are passed to the constructor in the order they are resolved. NineFieldReader
 * then resolves the result as its eighth input.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SixFieldReader extends LambdaBase implements eeh {
    public static final SixFieldReader INSTANCE = new SixFieldReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // PreferenceReader is resolved here directly. It can be resolved again inside the
        // SubUserChecker lookup below, if DualFieldReader is the definition that answers it. The
        // two objects are the same only if PreferenceReader is shared by its registration.
        PreferenceReader variable$iv = (PreferenceReader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), param3, parameters$iv);
        PermissionRequest variable$iv2 = (PermissionRequest) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRequest.class), param3, parameters$iv);
        LifecycleController variable$iv3 = (LifecycleController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), param3, parameters$iv);
        // SubUserChecker is the type DualFieldReader builds from AccountInfoAction and
        // PreferenceReader.
        SubUserChecker variable$iv4 = (SubUserChecker) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SubUserChecker.class), param3, parameters$iv);
        ScanController4 variable$iv5 = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        SettingsStore variable$iv6 = (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), param3, parameters$iv);
        // If any of the six lookups throws for a missing definition, the later ones are skipped
        // and this constructor is never reached.
        return new PermissionCheckUseCase(variable$iv, variable$iv2, variable$iv3, variable$iv4, variable$iv5, variable$iv6);
    }

    SixFieldReader() {
        super(2);
    }
}
