/*
 * Maps an AsyncResult of UserProfile to a Boolean; the view model maps its profile LiveData
 * through the shared INSTANCE to get childUser.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChildUserResultMapper extends Lambda<Boolean> implements Function1<AsyncResult<UserProfile>, Boolean> {
    public static final ChildUserResultMapper INSTANCE = new ChildUserResultMapper();

    ChildUserResultMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(AsyncResult<UserProfile> asyncResult) {
        Intrinsics.checkParameterIsNotNull(asyncResult, "result");
        // Hands the result to a helper with three callbacks: SubUserPredicate takes a profile,
        // ErrorToFalse an exception and FalseDefault nothing; both fallbacks always give false.
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(asyncResult, (Function1) SubUserPredicate.INSTANCE, (Function1) ErrorToFalse.INSTANCE, (Function0) FalseDefault.INSTANCE)).booleanValue();
    }
}
