package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a FamilyRulesViewModel (the child's family-rules home) from the use cases it observes.
 * DashboardRegistrar registers it beside the dashboard view model.
 */
final class FamilyRulesViewModelFactory extends Lambda implements Function2 {
    public static final FamilyRulesViewModelFactory INSTANCE = new FamilyRulesViewModelFactory();

    FamilyRulesViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new FamilyRulesViewModel(
                (AppControl) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControl.class), null, null),
                (AccountInfoAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), null, null),
                (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null),
                (ConsentStateController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateController.class), null, null),
                (ConsentStateViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateViewModel.class), null, null),
                (VpnFeatureViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnFeatureViewModel.class), null, null),
                (PrivacyStatusViewModel2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusViewModel2.class), null, null));
    }
}
