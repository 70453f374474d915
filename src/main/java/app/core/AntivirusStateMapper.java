/*
 * Maps the antivirus controller's AsyncResult to the AvState in PrivacyViewModel2.antivirusState:
 * a SuccessResult yields its stored value, and any other result yields AvState.NOT_AVAILABLE.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class AntivirusStateMapper extends eez implements edu {

    public static final  AntivirusStateMapper INSTANCE = new AntivirusStateMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult async = (AsyncResult) obj;
        return async instanceof AsyncResult.SuccessResult ? (AvState) ((AsyncResult.SuccessResult) async).value : AvState.NOT_AVAILABLE;
    }

    AntivirusStateMapper() {
        super(1);
    }
}
