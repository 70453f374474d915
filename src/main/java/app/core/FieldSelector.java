/*
 * Single-argument function that reads the userType field of a UserProfile; any other argument type
 * fails the cast with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class FieldSelector extends LambdaBase implements Function1 {
    public static final FieldSelector INSTANCE = new FieldSelector();

    FieldSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(userProfile, "it");
        return userProfile.userType;
    }
}
