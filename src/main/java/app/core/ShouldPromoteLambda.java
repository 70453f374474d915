/*
 * Sets shouldPromoteState from a promotion flag with setValue, so it must run on the main thread;
 * a null input throws on unboxing, and the call returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ShouldPromoteLambda extends eez implements edu {
    private ShouldPromoteObserver observer;

    ShouldPromoteLambda(ShouldPromoteObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean shouldPromote = (Boolean) obj;
        this.observer.homeViewModel.shouldPromoteState.setValue(Boolean.valueOf(shouldPromote));
        return ebh.read;
    }
}
