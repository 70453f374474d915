/*
 * Runs a group of ViewPropertyAnimatorCompat animations as one unit. Items are collected with add
 * or after, and start pushes the set-wide duration, interpolator and listener onto each item
 * before starting it. A shared internal listener turns the per-item callbacks into one start and
 * one end event for the whole set. The started flag freezes configuration while the set runs, and
 * it is cleared by cancel or once every item has ended.
 */
package app.core;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import android.view.View;
import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorSetCompat {
    private boolean started;
    private Interpolator interpolator;
    /**
     * -1 marks no set-wide duration; start only overrides item durations when this is zero or
     * more.
     */
    private long duration = -1;
    ViewPropertyAnimatorListener listener;
    final ArrayList<ViewPropertyAnimatorCompat> items = new ArrayList<>();
    private final ViewPropertyAnimatorListenerAdapter internalListener = new ViewPropertyAnimatorListenerAdapter() {
        // Counts item ends; the set is finished when this reaches items.size(), so with three
        // items the third end fires the outer callback.
        private int endedCount = 0;
        private boolean startedFlag = false;

        @Override
        public void onAnimationStart(View view) {
            // Only the first item to start is forwarded, so the outer listener sees one start per
            // run, and it receives null instead of a view.
            if (this.startedFlag) {
                return;
            }
            this.startedFlag = true;
            if (AnimatorSetCompat.this.listener != null) {
                AnimatorSetCompat.this.listener.onAnimationStart(null);
            }
        }

        void resetAnimation() {
            this.endedCount = 0;
            this.startedFlag = false;
            // Clearing both counters and the started flag lets a later start call run the set
            // again.
            AnimatorSetCompat.this.resetStarted();
        }

        @Override
        public void onAnimationEnd(View view) {
            this.endedCount++;
            if (this.endedCount == AnimatorSetCompat.this.items.size()) {
                if (AnimatorSetCompat.this.listener != null) {
                    AnimatorSetCompat.this.listener.onAnimationEnd(null);
                }
                resetAnimation();
            }
        }
    };

    public AnimatorSetCompat add(ViewPropertyAnimatorCompat item) {
        if (!this.started) {
            this.items.add(item);
        }
        return this;
    }

    public AnimatorSetCompat after(ViewPropertyAnimatorCompat anim, ViewPropertyAnimatorCompat next) {
        this.items.add(anim);
        // The delay is read from anim's duration at this call, so a set-wide duration applied
        // later in start does not change it; for a 300 ms anim, next begins 300 ms after start.
        next.setStartDelay(anim.getDuration());
        this.items.add(next);
        return this;
    }

    public void start() {
        if (this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.items.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat item = it.next();
            long itemDuration = this.duration;
            if (itemDuration >= 0) {
                item.setDuration(itemDuration);
            }
            Interpolator itemInterpolator = this.interpolator;
            if (itemInterpolator != null) {
                item.setInterpolator(itemInterpolator);
            }
            // Without an outer listener no item callbacks are attached, so item ends never reset
            // the started flag and only cancel clears it.
            if (this.listener != null) {
                item.setListener(this.internalListener);
            }
            item.start();
        }
        this.started = true;
    }

    void resetStarted() {
        this.started = false;
    }

    public void cancel() {
        if (!this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.items.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat item = it.next();
            item.cancel();
        }
        this.started = false;
    }

    /**
     * Like the other setters, this is ignored while the set is running.
     */
    public AnimatorSetCompat setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSetCompat setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSetCompat setListener(ViewPropertyAnimatorListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }
}
