/*
 * Koin definition callback that builds a HuaweiIntroductionChecker from four scope lookups:
 * IsHuaweiDeviceUseCase, SettingsListAction, SettingToggleAction and HuaweiIntroTimeRecorder. They
 * are resolved in that order and passed in the same order, each with no qualifier and no
 * parameters; the DefinitionParameters argument is not read.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ComposedRecordSerializer46 extends LambdaBase implements Function2 {

    public static final ComposedRecordSerializer46 INSTANCE = new ComposedRecordSerializer46();


    ComposedRecordSerializer46() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each result is cast to its constructor parameter type, so a definition of another type
        // raises ClassCastException here.
        return new HuaweiIntroductionChecker((IsHuaweiDeviceUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsHuaweiDeviceUseCase.class), null, null), (SettingsListAction) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsListAction.class), null, null), (SettingToggleAction) $receiver.get(Reflection.getOrCreateKotlinClass(SettingToggleAction.class), null, null), (HuaweiIntroTimeRecorder) $receiver.get(Reflection.getOrCreateKotlinClass(HuaweiIntroTimeRecorder.class), null, null));
    }
}
