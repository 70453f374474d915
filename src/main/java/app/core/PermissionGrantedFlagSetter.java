package app.core;

final class PermissionGrantedFlagSetter extends LambdaBase implements Function1 {
    private Refs.Flags flags;

    @Override
    public final Object invoke(Object obj) {
        PermissionState permissionState = (PermissionState) obj;
        Intrinsics.checkNotNullParameter(permissionState, "");
        this.flags.flag = permissionState.status != PermissionStatus.GRANTED;
        return Unit.INSTANCE;
    }

    PermissionGrantedFlagSetter(Refs.Flags flags) {
        super(1);
        this.flags = flags;
    }
}
