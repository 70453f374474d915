/*
 * Function object that writes the Boolean it receives into a caller-owned BooleanRef and returns
 * Unit. OnboardingFlowResolver passes it the provisioning result and reads the ref afterwards.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class EulaResultSetter extends Lambda implements Function1 {
    private Ref.BooleanRef flag;

    @Override
    public final Object invoke(Object p0) {
        this.flag.element = ((Boolean) p0).booleanValue();
        return Unit.INSTANCE;
    }

    EulaResultSetter(Ref.BooleanRef booleanRef) {
        super(1);
        this.flag = booleanRef;
    }
}
