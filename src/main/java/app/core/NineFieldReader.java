/*
 * Builds a FinderPermissionsViewModel for a Koin Scope by resolving nine dependencies by class,
 * with no qualifier, and passing them to the constructor in the order they were resolved. Four of
 * these types are built by other factories in this package: AppControlViewModel3 by
 * DualFieldReaderB, AppControlMediator by DualFieldReaderC, FinderPermissionCheck by
 * TripleFieldReader and PermissionCheckUseCase by SixFieldReader. One call can therefore set off a
 * chain of further lookups, and how deep it goes depends on how each type is registered.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NineFieldReader extends LambdaBase implements eeh {
    public static final NineFieldReader INSTANCE = new NineFieldReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // The nine lookups run one after another. If any class has no definition, Koin's get
        // throws, the later lookups never run and no view model is built.
        Notifications variable$iv = (Notifications) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), param3, parameters$iv);
        AppControlViewModel3 variable$iv2 = (AppControlViewModel3) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlViewModel3.class), param3, parameters$iv);
        AppControlMediator variable$iv3 = (AppControlMediator) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlMediator.class), param3, parameters$iv);
        IntentRouter2 variable$iv4 = (IntentRouter2) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), param3, parameters$iv);
        PermissionRepository2 variable$iv5 = (PermissionRepository2) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRepository2.class), param3, parameters$iv);
        // DeviceFinder is resolved here and also inside TripleFieldReader for
        // FinderPermissionCheck. Whether both receive the same object depends on the kind
        // DeviceFinder is registered with.
        DeviceFinder variable$iv6 = (DeviceFinder) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), param3, parameters$iv);
        FinderPermissionCheck variable$iv7 = (FinderPermissionCheck) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionCheck.class), param3, parameters$iv);
        PermissionCheckUseCase variable$iv8 = (PermissionCheckUseCase) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckUseCase.class), param3, parameters$iv);
        SettingsStore variable$iv9 = (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), param3, parameters$iv);
        // Slot N of the constructor takes the Nth lookup. A new dependency needs both a get and a
        // constructor argument in the matching position.
        return new FinderPermissionsViewModel(variable$iv, variable$iv2, variable$iv3, variable$iv4, variable$iv5, variable$iv6, variable$iv7, variable$iv8, variable$iv9);
    }

    NineFieldReader() {
        super(2);
    }
}
