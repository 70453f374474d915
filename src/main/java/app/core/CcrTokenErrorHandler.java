package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CcrTokenErrorHandler extends LambdaBase implements Function1 {
    private static long key = -5213567970277159595L;
    private CcrTokenResultObserver resultObserver;

    @Override
    public final Object invoke(Object value) {
        decodeString(new char[]{}).intern();
        AuthWebViewModel.triggerError(resultObserver.coroutine.jsBridge.viewModel());
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string constant
    private static String decodeString(char[] chars) {
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ i * seed ^ key);
        }
        return new String(decoded);
    }

    CcrTokenErrorHandler(CcrTokenResultObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }
}
