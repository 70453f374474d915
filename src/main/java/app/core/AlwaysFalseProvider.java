/*
 * One shared zero-argument callback whose invoke ignores any state and always returns
 * Boolean.FALSE; the constructor passes 0 to the superclass.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class AlwaysFalseProvider extends eez implements edt {

    public static final AlwaysFalseProvider instance = new AlwaysFalseProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    AlwaysFalseProvider() {
        super(0);
    }
}
