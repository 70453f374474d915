package app.core;

// Ordinal lookup tables for switches over UserType.
public final class UserTypeOrdinalMap
{
    public static final int[] userOrUnknownCases = new int[UserType.values().length];
    public static final int[] $SwitchMap$app$core$UserType;
    
    static {
        userOrUnknownCases[UserType.USER.ordinal()] = 1;
        userOrUnknownCases[UserType.UNKNOWN.ordinal()] = 2;
        $SwitchMap$app$core$UserType = new int[UserType.values().length];
        $SwitchMap$app$core$UserType[UserType.SUB_USER.ordinal()] = 1;
        $SwitchMap$app$core$UserType[UserType.USER.ordinal()] = 2;
        $SwitchMap$app$core$UserType[UserType.UNKNOWN.ordinal()] = 3;
    }

    // The same tables under the names the navigation drawer reads.
    public static final int[] typeIndex = userOrUnknownCases;
    public static final int[] profileIndex = $SwitchMap$app$core$UserType;
}
