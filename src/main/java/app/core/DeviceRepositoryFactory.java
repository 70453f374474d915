package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DeviceRepositoryFactory extends LambdaBase implements Function2 {
    public static final DeviceRepositoryFactory INSTANCE = new DeviceRepositoryFactory();

    DeviceRepositoryFactory() {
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
        Object objResolve = receiver.get(Reflection.toKClass(ImageLoader.class), kType, function0);
        return new DeviceRepository((ImageLoader) objResolve);
    }
}
