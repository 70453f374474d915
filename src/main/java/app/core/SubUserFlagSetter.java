/*
 * Success callback that sets a shared BooleanRef to true for a SUB_USER profile and false for any
 * other type, letting FinderPermissionCheck clear its configuration condition.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class SubUserFlagSetter extends LambdaBase implements Function1 {
    private Ref.BooleanRef flags;

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(userProfile, "");
        this.flags.element = userProfile.type == UserType.SUB_USER;
        return Unit.INSTANCE;
    }

    SubUserFlagSetter(Ref.BooleanRef flags) {
        super(1);
        this.flags = flags;
    }
}
