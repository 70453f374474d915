package app.core;

final class SyncableFactory extends LambdaBase implements Function2 {
    public static final SyncableFactory INSTANCE = new SyncableFactory();

    SyncableFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ResolverScope receiver = (ResolverScope) o1;
        InstructionCursorMapper it = (InstructionCursorMapper) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.resolve(Reflection.toKClass(ServiceStateHolder.class), kType, function0);
        ServiceStateHolder serviceStateHolder = (ServiceStateHolder) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        Object objResolve2 = receiver.resolve(Reflection.toKClass(SettingsProvider.class), kType2, function02);
        return (Syncable) new ProvisioningSubscriber(serviceStateHolder, (SettingsProvider) objResolve2);
    }
}
