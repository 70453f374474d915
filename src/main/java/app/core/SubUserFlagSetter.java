package app.core;

final class SubUserFlagSetter extends LambdaBase implements Function1 {
    private Refs.Flags flags;

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(userProfile, "");
        this.flags.flag = userProfile.type == UserType.SUB_USER;
        return Unit.INSTANCE;
    }

    SubUserFlagSetter(Refs.Flags flags) {
        super(1);
        this.flags = flags;
    }
}
