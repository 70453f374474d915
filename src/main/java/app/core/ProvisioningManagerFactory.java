package app.core;

import android.content.Context;

import com.telteno.ucf.provisioning.ProvisioningManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProvisioningManagerFactory extends LambdaBase implements Function2 {
    public static final ProvisioningManagerFactory INSTANCE = new ProvisioningManagerFactory();

    ProvisioningManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope receiver = (Scope) o1;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.get(Reflection.toKClass(PreferenceReader.class), kType, function0);
        PreferenceReader preferenceReader = (PreferenceReader) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        Object objResolve2 = receiver.get(Reflection.toKClass(Context.class), kType2, function02);
        Context context = (Context) objResolve2;
        Function0 function03 = null;
        KType kType3 = null;
        Object objResolve3 = receiver.get(Reflection.toKClass(Clock.class), kType3, function03);
        Clock clock = (Clock) objResolve3;
        Function0 function04 = null;
        KType kType4 = null;
        Object objResolve4 = receiver.get(Reflection.toKClass(NetworkListener.class), kType4, function04);
        NetworkListener networkListener = (NetworkListener) objResolve4;
        Function0 function05 = null;
        KType kType5 = null;
        Object objResolve5 = receiver.get(Reflection.toKClass(ServiceControl.class), kType5, function05);
        ServiceControl serviceControl = (ServiceControl) objResolve5;
        Function0 function06 = null;
        KType kType6 = null;
        Object objResolve6 = receiver.get(Reflection.toKClass(EulaService.class), kType6, function06);
        EulaService eulaService = (EulaService) objResolve6;
        MspConfig mspConfigMspConfig = preferenceReader.getMspConfig();
        return (ServiceStateHolder) new ProvisioningManager(context, clock, networkListener, serviceControl, eulaService, mspConfigMspConfig);
    }
}
