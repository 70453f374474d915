package app.core;

final class DeviceRepositoryFactory extends LambdaBase implements Function2 {
    public static final DeviceRepositoryFactory INSTANCE = new DeviceRepositoryFactory();

    DeviceRepositoryFactory() {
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
        Object objResolve = receiver.resolve(Reflection.toKClass(ImageLoader.class), kType, function0);
        return new DeviceRepository((ImageLoader) objResolve);
    }
}
