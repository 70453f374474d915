package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SyncableFactory extends LambdaBase implements Function2 {
    public static final SyncableFactory INSTANCE = new SyncableFactory();

    SyncableFactory() {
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
        Object objResolve = receiver.get(Reflection.toKClass(ServiceStateHolder.class), kType, function0);
        ServiceStateHolder serviceStateHolder = (ServiceStateHolder) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        Object objResolve2 = receiver.get(Reflection.toKClass(SettingsProvider.class), kType2, function02);
        return (Syncable) new ProvisioningSubscriber(serviceStateHolder, (SettingsProvider) objResolve2);
    }
}
