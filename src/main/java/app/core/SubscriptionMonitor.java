/*
 * Tracks a licence's service state and expiration, derived from an InfoStore and a Clock, and
 * tells registered listeners when either changes. computeState and computeExpiration read the
 * store afresh on each call. update compares their results with the cached lastState and
 * expiration, and calls notifyListeners only when something differs. update runs from the
 * constructor when a state is already stored, and afterwards whenever handleMessage receives code
 * 101 on the main looper. Listener registration and notification both synchronize on the monitor
 * itself.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.SubscriptionExpiration.SubscriptionState;

import java.util.Date;
import java.util.LinkedList;

public final class SubscriptionMonitor implements Handler.Callback {
    public static SubscriptionMonitor instance = null;
    /**
     * Last state passed to listeners; starting at Undefined means the first computed state other
     * than Undefined counts as a change.
     */
    private ServiceState lastState = ServiceState.Undefined;
    private final Clock clock;
    /**
     * Cached expiration handed to listeners; update mutates this one object in place, so listeners
     * holding it see later changes through the same reference.
     */
    private final SubscriptionExpiration expiration;
    public final Handler handler;
    private final LinkedList<StateListener> listeners;
    public InfoStore infoStore = null;

    public interface StateListener {
        void onStateChanged(ServiceState newState, SubscriptionExpiration expiry);
    }

    public SubscriptionMonitor(Clock newClock, InfoStore store) {
        this.clock = newClock;
        this.expiration = new SubscriptionExpiration();
        this.infoStore = store;
        this.listeners = new LinkedList<>();
        // Messages sent to this handler are processed on the main thread through handleMessage.
        this.handler = new Handler(Looper.getMainLooper(), this);
        if (this.infoStore.getServiceState() != ServiceState.Undefined) {
            update();
        }
    }

    public final ServiceState computeState() {
        Date expiry = this.infoStore.getExpiryDate();
        ServiceState state = this.infoStore.getServiceState();
        long now = this.clock.now().getTime();
        // Downgrades to Expired only for a state other than Undefined or Free, when now is
        // strictly after the expiry date and the clock enables a grace period; otherwise the
        // stored state stands. Example: Subscribed, expiry yesterday, grace enabled gives Expired;
        // an expiry equal to now does not.
        if ((state == ServiceState.Undefined || state == ServiceState.Free || now <= expiry.getTime() || !this.clock.isGracePeriodEnabled()) ? false : true) {
            return ServiceState.Expired;
        }
        return state;
    }

    public final SubscriptionExpiration computeExpiration() {
        InfoStore store = this.infoStore;
        ServiceState state = store.getServiceState();
        Date expiry = store.getExpiryDate();
        int expiresSoonDays = store.getExpiresSoonDays();
        int expiresVerySoonDays = store.getExpiresVerySoonDays();
        SubscriptionExpiration result = new SubscriptionExpiration(SubscriptionState.Undefined, expiry);
        if (state == ServiceState.Undefined) {
            result.state = SubscriptionState.NotActivated;
            return result;
        }
        if (state == ServiceState.Free) {
            result.state = SubscriptionState.Free;
            return result;
        }
        Date now = this.clock.now();
        boolean isPastExpiry = now.after(result.expiration);
        // Leads to Expired when the stored state is Expired, or when it is past expiry with grace
        // enabled, unless it is Subscribed.
        if (state != ServiceState.Subscribed
                && (state == ServiceState.Expired || isPastExpiry && this.clock.isGracePeriodEnabled())) {
            if (!isPastExpiry && state != ServiceState.Expired) {
                return result;
            }
            result.state = SubscriptionState.Expired;
            return result;
        }
        result.state = SubscriptionState.Valid;
        TimeSpan remaining = DateTimeUtils.diffSpan(result.expiration, now);
        // Whole days left until the expiration day
        if (remaining.milliseconds * 1L / 86400000L <= expiresVerySoonDays) {
            // The very-soon threshold is tested first so the tighter one wins: with thresholds 3
            // and 7, 2.5 days left divides to 2 and gives ExpiresVerySoon, while 5 days gives
            // ExpiresSoon.
            result.state = SubscriptionState.ExpiresVerySoon;
        } else if (remaining.milliseconds * 1L / 86400000L <= expiresSoonDays) {
            result.state = SubscriptionState.ExpiresSoon;
        } else if (state == ServiceState.Trial) {
            // Trial is reported only when neither threshold is reached, so a trial close to expiry
            // reports the expiry warning instead.
            result.state = SubscriptionState.Trial;
        }
        return result;
    }

    /**
     * Adds the listener at most once; returns false for a duplicate by equals and true when it was
     * added.
     */
    public final boolean addListener(StateListener listener) {
        boolean add;
        synchronized (this) {
            if (this.listeners != null && !this.listeners.contains(listener)) {
                add = this.listeners.add(listener);
            } else {
                add = false;
            }
        }
        return add;
    }

    /** addListener under the name the provisioning uses. */
    public final boolean addStateListener(StateListener listener) {
        return addListener(listener);
    }

    /** The subscription's expiration as the stored licence gives it now. */
    public final SubscriptionExpiration getExpirationInfo() {
        return computeExpiration();
    }

    /** The service state as the stored licence and the clock give it now. */
    public final ServiceState getSubscriptionStatus() {
        return computeState();
    }

    /** A licence update was stored: the next evaluation reads the new values. */
    public final void onUpdated() {
        this.infoStore.refresh();
    }

    private void update() {
        boolean isChanged;
        ServiceState newState = computeState();
        SubscriptionExpiration newExpiration = computeExpiration();
        // A change in either the service state or the expiration state triggers a notification.
        if (newState != this.lastState) {
            this.lastState = newState;
            isChanged = true;
        } else {
            isChanged = false;
        }
        if (newExpiration.state != this.expiration.state) {
            this.expiration.state = newExpiration.state;
            Date expirationDay = newExpiration.expiration;
            if (expirationDay == null) {
                this.expiration.expiration = expirationDay;
            } else {
                // The date is cloned so later changes to the computed result's date cannot alter
                // the cached one.
                this.expiration.expiration = (Date) expirationDay.clone();
            }
            isChanged = true;
        } else if (newExpiration.state == SubscriptionState.ExpiresSoon || newExpiration.state == SubscriptionState.ExpiresVerySoon) {
            // With the state unchanged, an expiring-soon subscription still notifies whenever
            // getDaysLeft differs from the cached value.
            int daysLeft = newExpiration.getDaysLeft();
            if (daysLeft != this.expiration.getDaysLeft()) {
                Date expirationDay = newExpiration.expiration;
                if (expirationDay == null) {
                    this.expiration.expiration = expirationDay;
                } else {
                    this.expiration.expiration = (Date) expirationDay.clone();
                }
                isChanged = true;
            }
        }
        if (isChanged) {
            notifyListeners(this.lastState, this.expiration);
        }
    }

    /**
     * Runs inside the monitor's lock, so a listener that blocks also holds up addListener; null
     * entries are skipped.
     */
    private void notifyListeners(ServiceState newState, SubscriptionExpiration expiration2) {
        synchronized (this) {
            if (this.listeners != null) {
                for (StateListener listener : this.listeners) {
                    if (listener != null) {
                        listener.onStateChanged(newState, expiration2);
                    }
                }
            }
        }
    }

    // Message 101 triggers a re-evaluation of the subscription state
    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        if (message.what != 101) {
            return false;
        }
        update();
        return true;
    }
}
