package app.core;

import com.android.billingclient.api.Purchase;

/**
 * The last purchase whose verification with the IAPs backend failed, kept so that it can be
 * retried. value is VERIFICATION_FAILED while such a purchase waits, NONE otherwise.
 */
public final class PurchaseStatus {
    public static final int NONE = 0;
    public static final int VERIFICATION_FAILED = 2;

    public int value = NONE;
    public String token;
    public Purchase purchase;
}
