package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$1$3 extends Lambda implements Function1 {
    public static final InfectedFilesDeleteViewModel$1$3 INSTANCE = new InfectedFilesDeleteViewModel$1$3();

    @Override
    public final Object invoke(Object object) {
        Intrinsics.IconCompatParcelizer((Exception) object, "");
        return Unit.INSTANCE;
    }

    InfectedFilesDeleteViewModel$1$3() {
        super(1);
    }
}
