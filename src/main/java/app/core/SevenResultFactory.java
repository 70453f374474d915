/*
 * Builds a new PrivacyViewModel on each Koin request from seven scope dependencies: navigation, a
 * privacy-state use case, two setting writers, an error-logging controller, a privacy connection
 * controller and an analytics tracker.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class SevenResultFactory extends LambdaBase implements TwoArgFunction {
    public static final SevenResultFactory INSTANCE = new SevenResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in constructor order and stop at the first one that throws, so no partly
        // built view model is left behind.
        final NavigateAction invoke = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final UpdatePrivacyStateUseCase invoke1 = (UpdatePrivacyStateUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(UpdatePrivacyStateUseCase.class), null, null);
        final AppSettingWriter invoke2 = (AppSettingWriter) receiver1.get(Reflection.getOrCreateKotlinClass(AppSettingWriter.class), null, null);
        final ErrorLoggingController invoke3 = (ErrorLoggingController) receiver1.get(Reflection.getOrCreateKotlinClass(ErrorLoggingController.class), null, null);
        final PrivacyConnectionController invoke4 = (PrivacyConnectionController) receiver1.get(Reflection.getOrCreateKotlinClass(PrivacyConnectionController.class), null, null);
        final TrackingSettingWriter invoke5 = (TrackingSettingWriter) receiver1.get(Reflection.getOrCreateKotlinClass(TrackingSettingWriter.class), null, null);
        final AnalyticsTracker invoke6 = (AnalyticsTracker) receiver1.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        // AppSettingWriter and TrackingSettingWriter are separate bindings. They must line up with
        // the constructor's third and sixth parameters.
        final PrivacyViewModel invoke7 = new PrivacyViewModel(invoke, invoke1, invoke2, invoke3, invoke4, invoke5, invoke6);
        return invoke7;
    }

    SevenResultFactory() {
        // 2 matches invoke's scope and parameters arguments.
        super(2);
    }

}
