package app.core;

import android.animation.ValueAnimator;

/**
 * Turns the arc of a DialView while its loading sweep runs (ChildFamilyRulesFragment.onResume).
 */
final class DialSweepListener implements ValueAnimator.AnimatorUpdateListener {

    private final DialView dialView;

    DialSweepListener(DialView dialView) {
        this.dialView = dialView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (dialView.sweeping) {
            dialView.setSweepFraction((Float) animation.getAnimatedValue());
        }
    }
}
