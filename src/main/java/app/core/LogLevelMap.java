/*
 * Indexes by LogLevel ordinal. DEBUG gives 1, INFO gives 2 and ERROR gives 3, and any other
 * constant stays 0, the array default.
 */
package app.core;

// Maps LogLevel constants to switch case indices.
public final class LogLevelMap {
    public static final int[] $SwitchMap$app$core$LogLevel = new int[LogLevel.values().length];

    static {
        $SwitchMap$app$core$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        $SwitchMap$app$core$LogLevel[LogLevel.INFO.ordinal()] = 2;
        $SwitchMap$app$core$LogLevel[LogLevel.ERROR.ordinal()] = 3;
    }
}
