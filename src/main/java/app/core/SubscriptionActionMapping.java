/*
 * Maps each UpsellAction ordinal to a case number: SUBSCRIBE to 1, BUY_MORE to 2, and any other
 * constant keeps the default 0.
 */
package app.core;

// Switch table for SubscriptionAction constants.
public final class SubscriptionActionMapping {
    public static final int[] $SwitchMap$app$core$SubscriptionAction = new int[UpsellAction.values().length];

    static {
        $SwitchMap$app$core$SubscriptionAction[UpsellAction.SUBSCRIBE.ordinal()] = 1;
        $SwitchMap$app$core$SubscriptionAction[UpsellAction.BUY_MORE.ordinal()] = 2;
    }
}
