/*
 * Contract for a navigation component that exposes its events as MutableLiveData and accepts
 * navigate requests, together with the value types those requests use. NavigationEvent bundles a
 * target, a navigation type and optional Bundle params with value equality. Backoff is a
 * standalone retry helper nested here. It sleeps between attempts with a randomized exponential
 * delay and counts attempts per instance.
 */
package app.core;

import android.os.Bundle;

import app.core.eex;
import androidx.lifecycle.MutableLiveData;

public interface NavigationController {
    public final class Backoff {
        /**
         * Each instance allows at most 15 delayed retries. Each sleep is capped at 7200000 ms, and
         * 1000 ms is the base that the exponent multiplies.
         */
        private int maxAttempts = 15;
        private long maxDelay = 7200000L;
        private long baseDelay = 1000L;
        /**
         * Counts used attempts. Nothing in Backoff resets it, so an instance that has used all its
         * attempts returns false at once on every later call.
         */
        private int attempts;

        /** The same as backoff(), under the name DoormanClient2 uses. */
        public final boolean shouldBackOff() {
            return backoff();
        }

        /** The same as backoff(), under the name JsonPostClient uses. */
        public final boolean shouldRetry() {
            return backoff();
        }

        // Sleeps a random time below an exponentially growing cap; false once all attempts are used
        public final boolean backoff() {
            boolean canRetry = this.attempts < this.maxAttempts;
            if (!canRetry) {
                return false;
            } else {
                // Incremented before the delay is computed, so the first call already uses 2^1.
                // Its cap is min(7200000, 1000 * 2) = 2000 ms and the sleep falls in [0, 2000);
                // the third call's cap is 8000 ms. The long cast truncates the double.
                ++this.attempts;

                try {
                    // The cap reaches maxDelay at attempt 13, where 1000 * 2^13 = 8192000 exceeds
                    // 7200000 ms. An interrupt ends the sleep and the retries; the attempt still counts.
                    Thread.sleep((long) (Math.random() * Math.min(this.maxDelay, this.baseDelay * Math.pow(2.0, this.attempts))));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared, so the caller can still see
                    // the interruption.
                    Thread.currentThread().interrupt();
                    return false;
                }

                return true;
            }
        }

        /**
         * Lets a caller ask for a fixed wait in whole seconds. Zero or a negative value falls back
         * to the counted, randomized backoff(). Example: backoff(3) sleeps 3000 ms, and backoff(0)
         * behaves like backoff().
         */
        public final boolean backoff(int seconds) {
            boolean result;
            // A positive seconds value sleeps that long, returns true unless interrupted and uses no
            // attempt.
            if (seconds > 0) {
                try {
                    Thread.sleep((long) (seconds * 1000));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return false;
                }

                result = true;
            } else {
                result = this.backoff();
            }

            return result;
        }
    }

    /**
     * Marker type with no members, so any implementation can serve as a navigation target.
     */
    interface NavigationTarget {
    }

    public static enum DialogKind {
        IN_APP_PUSH_MESSAGE_DIALOG
    }

    public final class NavigationEvent {
        public final NavigationType type;
        public final NavigationTarget target;
        public final Bundle params;

        public NavigationEvent(NavigationTarget target, NavigationType type, Bundle params) {
            // target and type are passed with their names to eex.IconCompatParcelizer. params gets
            // no such call and may be null, which hashCode maps to 0.
            eex.IconCompatParcelizer(target, "target");
            eex.IconCompatParcelizer(type, "type");
            this.target = target;
            this.type = type;
            this.params = params;
        }

        public final boolean equals(Object other) {
            boolean result;
            if (this != other) {
                matched:
                {
                    if (other instanceof NavigationEvent) {
                        NavigationEvent event = (NavigationEvent) other;
                        // All three members take part in equality, each compared through
                        // eex.MediaBrowserCompat$CustomActionResultReceiver.
                        if (eex.MediaBrowserCompat$CustomActionResultReceiver(this.target, event.target) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.type, event.type) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.params, event.params)) {
                            break matched;
                        }
                    }

                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }

        public final int hashCode() {
            NavigationTarget target = this.target;
            int paramsHash = 0;
            int targetHash;
            if (target != null) {
                targetHash = target.hashCode();
            } else {
                targetHash = 0;
            }

            NavigationType type = this.type;
            int typeHash;
            if (type != null) {
                typeHash = type.hashCode();
            } else {
                typeHash = 0;
            }

            Bundle params = this.params;
            if (params != null) {
                paramsHash = params.hashCode();
            }

            // Uses the same multiplier-31 combination as ApiError, and a null member adds 0.
            return (targetHash * 31 + typeHash) * 31 + paramsHash;
        }

        public final String toString() {
            return "NavigationEvent(target=" + this.target + ", type=" + this.type + ", params=" + this.params + ")";
        }
    }

    public static enum NavigationType {
        MANUAL,
        AUTOMATIC,
        LAUNCH_FLOW
    }

    public static enum LimitType {
        BED_TIME,
        TIME_LIMIT,
        BLOCKED_APP
    }

    MutableLiveData<NavigationEvent> getEvents();

    /**
     * Takes the three values a NavigationEvent holds, in target, type, params order like its
     * constructor.
     */
    void navigate(NavigationTarget target, NavigationType type, Bundle params);
}
