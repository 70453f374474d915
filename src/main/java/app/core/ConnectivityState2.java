/*
 * Defines a settings contract for two protection features, tracking and browsing. Each feature has
 * an on/off flag and an HTTPS string, and the contract also covers registering listeners,
 * observers and callbacks. The default methods only forward each alternate name to the matching
 * abstract getter or setter, so an implementer supplies just the abstract members and both sets of
 * names behave the same.
 */
package app.core;

public interface ConnectivityState2
{

    public abstract void addListener(Listener listener);

    public abstract void addObserver(Observer observer);

    public abstract void addCallback(Callback callback);

    /**
     * Virus protection is read-only here: no setter or alternate name exists for it in this
     * interface.
     */
    public abstract boolean isVirusProtectionEnabled();

    public abstract boolean isTrackingProtectionEnabled();

    public abstract void setBrowsingProtectionEnabled(boolean flag);

    public abstract void setBrowsingProtectionHttps(String s);

    public abstract String getBrowsingProtectionHttps();

    public abstract void setTrackingProtectionEnabled(boolean flag);

    public abstract String getTrackingProtectionHttps();

    public abstract void setTrackingProtectionHttps(String s);

    public abstract boolean isBrowsingProtectionEnabled();

    // The names that the VPN SDK gives the members above.

    default void setTrackingProtection(boolean flag) {
        setTrackingProtectionEnabled(flag);
    }

    default void setBrowsingProtection(boolean flag) {
        setBrowsingProtectionEnabled(flag);
    }

    default boolean isTrackingProtection() {
        return isTrackingProtectionEnabled();
    }

    default boolean isBrowsingProtection() {
        return isBrowsingProtectionEnabled();
    }

    default void setTrackingHttpsMode(String s) {
        setTrackingProtectionHttps(s);
    }

    default void setBrowsingHttpsMode(String s) {
        setBrowsingProtectionHttps(s);
    }

    default String getTrackingHttpsMode() {
        return getTrackingProtectionHttps();
    }

    default String getBrowsingHttpsMode() {
        return getBrowsingProtectionHttps();
    }

    /**
     * Receives notice that the tracking-protection setting changed, as registered through
     * addCallback.
     */
    interface Callback
    {

        public abstract void onTrackingProtectionChanged();
    }


    /**
     * Receives notice that the browsing-protection setting changed, as registered through
     * addObserver.
     */
    interface Observer
    {

        public abstract void onBrowsingProtectionChanged();
    }


    /**
     * Declares no methods, so it only serves as the parameter type of addListener.
     */
    interface Listener
    {
    }

}
