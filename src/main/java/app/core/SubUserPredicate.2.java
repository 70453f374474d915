/*
 * Success-path test of the child-user mapping: a profile counts as a child user exactly when its
 * type is SUB_USER, any other type gives false, and a null profile throws.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubUserPredicate extends Lambda<Boolean> implements Function1<UserProfile, Boolean> {
    public static final SubUserPredicate INSTANCE = new SubUserPredicate();

    SubUserPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return Boolean.valueOf(it.type == UserType.SUB_USER);
    }
}
