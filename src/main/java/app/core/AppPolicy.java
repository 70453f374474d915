/*
 * Per-app policies keyed by integer value; byValue returns the lookup map built at class load
 * itself rather than a copy, so changes made through it are seen by every caller, and get on a
 * value with no constant, such as 5, returns null.
 */
package app.core;

import java.util.HashMap;

/**
 * Per-app access policy
 */
public enum AppPolicy
{
    /**
     * Follow the policy of the app's category
     */
    BasedOnCategory(-1),
    BlockAlways(0),
    AllowAlways(1),
    AllowWithTimeLimits(2);

    public final int value;
    /*--------------------------------------------------
        Map to make lookup by value easy
    ---------------------------------------------------*/
    private static final HashMap<Integer, AppPolicy> BY_VALUE = new HashMap<>();
    static {
        for (AppPolicy item : AppPolicy.values()) {
            BY_VALUE.put(item.value, item);
        }
    }

    public static final class Sentinel
    {
        private Sentinel() {}
    }
    public static final Sentinel SENTINEL = new Sentinel();

    AppPolicy(int pValue)
    {
        value = pValue;
    }

    public static final HashMap<Integer, AppPolicy> byValue() {
        return BY_VALUE;
    }
}
