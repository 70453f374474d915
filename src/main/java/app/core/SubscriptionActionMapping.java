package app.core;

// Switch table for SubscriptionAction constants.
public final class SubscriptionActionMapping {
    public static final int[] $SwitchMap$app$core$SubscriptionAction = new int[SubscriptionAction.values().length];

    static {
        $SwitchMap$app$core$SubscriptionAction[SubscriptionAction.SUBSCRIBE.ordinal()] = 1;
        $SwitchMap$app$core$SubscriptionAction[SubscriptionAction.BUY_MORE.ordinal()] = 2;
    }
}
