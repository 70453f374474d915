package app.core;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PromotionEligibilityFactory extends LambdaBase implements Function2 {
    public static final PromotionEligibilityFactory INSTANCE = new PromotionEligibilityFactory();

    PromotionEligibilityFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope receiver = (Scope) o1;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.get(Reflection.toKClass(TenantIdCheck.class), kType, function0);
        TenantIdCheck tenantIdCheck = (TenantIdCheck) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        // The resolved Context is not used here.
        receiver.get(Reflection.toKClass(Context.class), kType2, function02);
        MutableLiveData mutableLiveData2 = new MutableLiveData<>("0");
        Function0 function03 = null;
        KType kType3 = null;
        Object objResolve3 = receiver.get(Reflection.toKClass(LoginlessEnabledUseCase.class), kType3, function03);
        return new PromotionEligibility(tenantIdCheck, mutableLiveData2, (LoginlessEnabledUseCase) objResolve3);
    }
}
