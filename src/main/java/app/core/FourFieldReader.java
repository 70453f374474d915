/*
 * Creates a FourFieldRecord from Frea, SublicenseProvider, ProvisioningViewModel and
 * UnlockPrivacyProtectionAction, each fetched from the Koin scope by class with no qualifier.
 * INSTANCE is the stateless body Koin calls when the record is first requested.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FourFieldReader extends Lambda<FourFieldRecord> implements Function2<Scope, DefinitionParameters, FourFieldRecord> {
    public static final FourFieldReader INSTANCE = new FourFieldReader();

    FourFieldReader() {
        super(2);
    }

    @Override
    public FourFieldRecord invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The four lookups feed the constructor in order. Any lookup that has no definition
        // throws, and no record is created.
        return new FourFieldRecord(
                (Frea) factory.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null),
                (SublicenseProvider) factory.get(Reflection.getOrCreateKotlinClass(SublicenseProvider.class), null, null),
                (ProvisioningViewModel) factory.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null),
                (UnlockPrivacyProtectionAction) factory.get(Reflection.getOrCreateKotlinClass(UnlockPrivacyProtectionAction.class), null, null)
        );
    }
}
