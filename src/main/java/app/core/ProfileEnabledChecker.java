package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileEnabledChecker extends Lambda implements Function1 {
    public static final ProfileEnabledChecker INSTANCE = new ProfileEnabledChecker();

    ProfileEnabledChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullArgument(asyncResult, "profile");
        // The cast and unboxing need a non-null Boolean, and each of the three callbacks returns
        // one.
        return ((Boolean) R.if_.IconCompatParcelizer(asyncResult, ProfileToggleHandler.INSTANCE, ChromeLiteModeErrorLogger.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
    }
}
