/*
 * Maps an AsyncResult to a Boolean. A SuccessResult yields its value cast to Boolean, and any
 * other result yields false.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class AntiVirusActiveMapper extends eez implements edu {
    public static final AntiVirusActiveMapper INSTANCE = new AntiVirusActiveMapper();

    AntiVirusActiveMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AsyncResult features = (AsyncResult) p1;
        return features instanceof AsyncResult.SuccessResult ? ((Boolean) ((AsyncResult.SuccessResult) features).value).booleanValue() : false;
    }
}
