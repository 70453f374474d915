/*
 * Creates a PermissionRequest from the PermissionRepository2 found in the Koin scope passed in.
 * Each call makes a new PermissionRequest; how often Koin makes that call depends on the kind it
 * is declared with.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class OtherReaderTwelve extends Lambda implements Function2 {
   public static final OtherReaderTwelve INSTANCE = new OtherReaderTwelve();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$single = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      // Both arguments must be non-null; the checks throw before the repository lookup.
      Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      // Looked up by class only; throws if PermissionRepository2 is not declared.
      PermissionRepository2 permissionRepository = (PermissionRepository2)$this$single.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), qualifier$iv, parameters$iv);
      return new PermissionRequest(permissionRepository);
   }

   OtherReaderTwelve() {
      super(2);
   }
}
