/*
 * Maps the getTenantIdFromApplicationSettingsUseCase result to versionNumber, also read as
 * tenantId: a success gives the String value, an ErrorResult is logged under the version number
 * label and gives null, and other states give null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class VersionExtractor extends LambdaBase implements Function1 {
    public static final VersionExtractor INSTANCE = new VersionExtractor();

    VersionExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        AsyncResult asyncResult = (AsyncResult) obj;
        if (asyncResult instanceof AsyncResult.SuccessResult) {
            obj2 = ((AsyncResult.SuccessResult) asyncResult).value;
        } else {
            if (asyncResult instanceof AsyncResult.ErrorResult) {
                FileLogger.log("", "AboutViewModel", "version number " + asyncResult, true);
            }
            obj2 = null;
        }
        return (String) obj2;
    }
}
