/*
 * Koin definition that builds a PermissionCheckAction from a PermissionRepository2 resolved in the
 * calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperH extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * No fields, so this one instance can be reused for every call.
     */
    public static final SingleReadWrapperH INSTANCE = new SingleReadWrapperH();

    SingleReadWrapperH() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // One unqualified, parameterless lookup; Koin throws if no PermissionRepository2
        // definition is registered, and then nothing is built.
        return new PermissionCheckAction((PermissionRepository2) $receiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), null, null));
    }
}
