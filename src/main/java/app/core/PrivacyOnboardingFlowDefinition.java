/*
 * Constructs a PrivacyOnboardingFlow; ActionSpecRegistry binds it as a factory, and
 * FinishSafeLoginUseCaseDefinition also resolves it. It resolves seven dependencies from the
 * calling scope into locals, then passes them to the constructor in the constructor's own
 * parameter order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PrivacyOnboardingFlowDefinition extends Lambda implements Function2 {
    public static final PrivacyOnboardingFlowDefinition INSTANCE = new PrivacyOnboardingFlowDefinition();

    PrivacyOnboardingFlowDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Resolution follows these statements, starting with SubUserChecker2, so a missing binding
        // is reported for the earliest absent type here rather than the first constructor
        // parameter.
        SubUserChecker2 subUserChecker = (SubUserChecker2) protoReader.get(Reflection.getOrCreateKotlinClass(SubUserChecker2.class), null, null);
        TransactionSettingCheck transactionSettingCheck = (TransactionSettingCheck) protoReader.get(Reflection.getOrCreateKotlinClass(TransactionSettingCheck.class), null, null);
        PrivacyStateRecorder privacyStateRecorder = (PrivacyStateRecorder) protoReader.get(Reflection.getOrCreateKotlinClass(PrivacyStateRecorder.class), null, null);
        SettingsStore settingsStore = (SettingsStore) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        TimerSource timerSource = (TimerSource) protoReader.get(Reflection.getOrCreateKotlinClass(TimerSource.class), null, null);
        SplitInfoProvider splitInfoProvider = (SplitInfoProvider) protoReader.get(Reflection.getOrCreateKotlinClass(SplitInfoProvider.class), null, null);
        SettingsFlagAction settingsFlagAction = (SettingsFlagAction) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsFlagAction.class), null, null);
        // The constructor takes settingsStore, timerSource, subUserChecker,
        // transactionSettingCheck, privacyStateRecorder, splitInfoProvider, settingsFlagAction;
        // keep positions in that order when editing.
        return new PrivacyOnboardingFlow(settingsStore, timerSource, subUserChecker, transactionSettingCheck, privacyStateRecorder, splitInfoProvider, settingsFlagAction);
    }
}
