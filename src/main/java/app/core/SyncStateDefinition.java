/*
 * Builds a FinderViewModel by resolving its eleven constructor dependencies from the Koin scope it
 * is given. AuthModuleDefinition registers INSTANCE as a factory, so each request runs invoke
 * again and gets a new view model. The DefinitionParameters argument is checked against null but
 * is never read.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link FinderViewModel} from dependencies resolved in the scope. */
final class SyncStateDefinition extends Lambda<FinderViewModel> implements Function2<Scope, DefinitionParameters, FinderViewModel> {
    /**
     * The class has no fields, so this single instance is reused for every resolution.
     */
    public static final SyncStateDefinition INSTANCE = new SyncStateDefinition();

    SyncStateDefinition() {
        super(2);
    }

    @Override
    public final FinderViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // All eleven lookups share this null qualifier, so each dependency is resolved by its
        // class alone.
        Qualifier creationExtras = (Qualifier) null;
        // Resolution follows the left-to-right order of the arguments: ExtraOnlyRecord first,
        // XiaomiInstructionsUseCase eleventh. If any Scope.get call throws, construction stops and
        // nothing is returned.
        return new FinderViewModel((ExtraOnlyRecord) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class), creationExtras, (Function0) null), (FinderStatusPresenter) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class), creationExtras, (Function0) null), (ResourceLoader) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class), creationExtras, (Function0) null), (ObserveDeviceAdminEnabled) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (EulaSettingsWriter) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class), creationExtras, (Function0) null), (UserTypeController) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class), creationExtras, (Function0) null), (EulaStatusCheck) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(EulaStatusCheck.class), creationExtras, (Function0) null), (AvailabilityController) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AvailabilityController.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null), (XiaomiInstructionsUseCase) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(XiaomiInstructionsUseCase.class), creationExtras, (Function0) null));
    }
}
