/*
 * Shared function object that passes a Boolean through with its value unchanged.
 * PermissionRequestHandler applies it to the lite-mode instructions check result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HuaweiFlagMapper extends Lambda implements Function1 {
    public static final HuaweiFlagMapper INSTANCE = new HuaweiFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    HuaweiFlagMapper() {
        super(1);
    }
}
