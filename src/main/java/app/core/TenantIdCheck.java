/*
 * Reports whether the current tenant id is in a fixed list of ids, as the Boolean result of a
 * LiveDataTask. execute first gets the id from the application-settings use case and folds it with
 * ResultFolder.transform. Only a null or empty result makes it ask the build-configuration use
 * case in the same way. check returns runSync's result for its parameters. The nested
 * StatementExecutor runs a stored SQL statement, then deletes events with 16 or more attempts.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TenantIdCheck extends LiveDataTask {

    private final EventCleaner getTenantIdFromApplicationSettingsUseCase;
    private final EventLoader getTenantIdFromBuildConfigurationUseCase;
    // Key of the string decoder
    private static long cipherKey;
    // Counters that drive the decoder's branch selection
    private static int flowCounter;
    private static int flowState;

    @Override
        public final Object execute(Object obj) {
            int step = flowState + 19;
            flowCounter = step % 128;
            String concat;
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            decode(new char[]{}).intern();
            // The functions passed to transform are stateless singletons: the first passes the
            // string through, while the exception function and the factory both return null.
            concat = (String) androidx.appcompat.R.ResultFolder.transform(getTenantIdFromApplicationSettingsUseCase.getTenantId(Unit.INSTANCE), (Function1) StringPassthroughFunction.INSTANCE, (Function1) ExceptionHandlerFunction.INSTANCE, (Function0) NullFactory.INSTANCE);
            // A null or empty id from settings falls back to build configuration, and the second
            // result is used even when it is also null or empty.
            if (concat == null || concat.length() == 0) {
                step = flowCounter + 67;
                flowState = step % 128;
                concat = (String) androidx.appcompat.R.ResultFolder.transform(getTenantIdFromBuildConfigurationUseCase.getTenantId(Unit.INSTANCE), (Function1) StringIdentityFunction.INSTANCE, (Function1) DecodedStringFunction.INSTANCE, (Function0) NullSupplier.INSTANCE);
                if (step % 2 == 0) {
                    // throws ArithmeticException
                    int trap = 91 / 0;
                }
            }
            // The list holds the empty string, so an empty id counts as a match; no element is
            // null, so a null id never matches.
            String[] tenantIds = {"", "666666", "699", "123", "555", "77040"};
            Intrinsics.checkParameterIsNotNull(tenantIds, "$this$contains");
            // Example: "699" is found at index 2, so the result is true; "700" gives -1 and false.
            return Boolean.valueOf(ArraysKt.indexOf(tenantIds, concat) >= 0);
        }

    public TenantIdCheck(EventCleaner getTenantIdFromApplicationSettingsUseCase, EventLoader getTenantIdFromBuildConfigurationUseCase) {
        Intrinsics.checkNotNullParameter((Object) getTenantIdFromApplicationSettingsUseCase, "getTenantIdFromApplicationSettingsUseCase");
        Intrinsics.checkNotNullParameter((Object) getTenantIdFromBuildConfigurationUseCase, "getTenantIdFromBuildConfigurationUseCase");
        this.getTenantIdFromApplicationSettingsUseCase = getTenantIdFromApplicationSettingsUseCase;
        this.getTenantIdFromBuildConfigurationUseCase = getTenantIdFromBuildConfigurationUseCase;
    }

    /** The result of execute, as PromotionEligibility reads it. */
    public final AsyncResult check(Unit parameters) {
        return runSync(parameters);
    }

    public static final class StatementExecutor {
        private String sql;
        private StatementExecutor() {
        }

        public StatementExecutor(String sqlStatement) {
            this.sql = sqlStatement;
        }

        /**
         * obj must be an SQLiteDatabase. The stored statement runs before the cleanup delete, so
         * if it throws, the delete never runs.
         */
        public final Object execute(Object obj) {
            String sql = this.sql;
            SQLiteDatabase database = (SQLiteDatabase) obj;
            database.compileStatement(sql).execute();
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;
        }
    }

    static {
        flowState = 1;
        initDecoder();
        int step = flowCounter + 65;
        flowState = step % 128;
    }

    // Decodes an obfuscated string; the first char is the per-string key
    private static String decode(char[] charArray) {
        // The first char is the per-string key. Output char i - 1 is input char i XOR (i times
        // that key) XOR the low 16 bits of cipherKey, so the output is one char shorter than the
        // input.
        if (charArray.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char first = charArray[0];
        int length = charArray.length;
        int i = 1;
        char[] decoded = new char[length - 1];
        while (i < charArray.length) {
            int step = flowState + 51;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                decoded[i >>> 0] = (char) (int) ((charArray[i] & i - first) * cipherKey);
                i += 81;
                continue;
            }
            decoded[i - 1] = (char) (int) (charArray[i] ^ i * first ^ cipherKey);
            i++;
        }
        String result = new String(decoded);
        int step = flowState + 119;
        flowCounter = step % 128;
        return result;
    }

    /**
     * Called from the static initializer, so cipherKey is set before decode can run.
     */
    static void initDecoder() {
        cipherKey = 3361871841460071563L;
    }
}
