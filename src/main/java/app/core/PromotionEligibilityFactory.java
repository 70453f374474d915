package app.core;

import android.content.Context;

final class PromotionEligibilityFactory extends LambdaBase implements Function2 {
    public static final PromotionEligibilityFactory INSTANCE = new PromotionEligibilityFactory();

    PromotionEligibilityFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ResolverScope receiver = (ResolverScope) o1;
        InstructionCursorMapper it = (InstructionCursorMapper) o2;
        Intrinsics.checkParam(receiver, "$receiver");
        Intrinsics.checkParam(it, "");
        Function0 function0 = null;
        KType kType = null;
        Object objResolve = receiver.resolve(Reflection.toKClass(TenantIdCheck.class), kType, function0);
        TenantIdCheck tenantIdCheck = (TenantIdCheck) objResolve;
        Function0 function02 = null;
        KType kType2 = null;
        // The resolved Context is not used here.
        receiver.resolve(Reflection.toKClass(Context.class), kType2, function02);
        MutableLiveData2 mutableLiveData2 = new MutableLiveData2<>("0");
        Function0 function03 = null;
        KType kType3 = null;
        Object objResolve3 = receiver.resolve(Reflection.toKClass(ServiceConfigSource.class), kType3, function03);
        return new PromotionEligibility(tenantIdCheck, mutableLiveData2, (ServiceConfigSource) objResolve3);
    }
}
