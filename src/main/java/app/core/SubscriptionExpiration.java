/*
 * Pairs a subscription state with an optional expiry date and computes the whole days left until
 * that date.
 */
package app.core;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class SubscriptionExpiration {
    public Date expiration;
    public SubscriptionState state;

    public enum SubscriptionState {
        NotActivated,
        Valid,
        ExpiresSoon,
        ExpiresVerySoon,
        Expired,
        Undefined,
        Free,
        Trial
    }

    public SubscriptionExpiration(SubscriptionState subscriptionState, Date date) {
        this.state = subscriptionState;
        // Cloning keeps later changes to the caller's Date out of this object; null stays null.
        this.expiration = date == null ? date : (Date) date.clone();
    }

    public SubscriptionExpiration() {
        this.state = SubscriptionState.Undefined;
        this.expiration = null;
    }

    public final long daysRemaining() {
        Date date = new Date(System.currentTimeMillis());
        if (date.getTime() > this.expiration.getTime()) {
            return -1L;
        }
        // TimeUnit conversion truncates toward zero: 36 hours left gives 1, anything under a day
        // gives 0, and the exact expiry instant also gives 0.
        return TimeUnit.DAYS.convert(Math.abs(this.expiration.getTime() - date.getTime()), TimeUnit.MILLISECONDS);
    }

    /** daysRemaining as an int: the whole days left, or -1 once past. */
    public final int getDaysLeft() {
        return (int) daysRemaining();
    }
}
