/*
 * Success callback that overwrites a shared BooleanRef with whether locate permission is anything
 * other than GRANTED; FinderPermissionCheck reads that flag afterwards.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class PermissionGrantedFlagSetter extends LambdaBase implements Function1 {
    private Ref.BooleanRef flags;

    @Override
    public final Object invoke(Object obj) {
        PermissionState permissionState = (PermissionState) obj;
        Intrinsics.checkNotNullParameter(permissionState, "");
        this.flags.element = permissionState.status != PermissionStatus.GRANTED;
        return Unit.INSTANCE;
    }

    PermissionGrantedFlagSetter(Ref.BooleanRef flags) {
        super(1);
        this.flags = flags;
    }
}
