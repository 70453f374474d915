/*
 * No-argument fallback passed by FeatureStateObserver. It does no work and returns the Unit value
 * held in ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class FeatureStateEmptyAction extends eez implements edt {
    public static final FeatureStateEmptyAction INSTANCE = new FeatureStateEmptyAction();

    FeatureStateEmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
