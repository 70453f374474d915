/*
 * Holds lookup tables that map enum ordinals to small case numbers starting at 1, one table for
 * each of InitStateSource.InitState, ProtectionManager.AccessLevel and ServiceState. Callers index
 * a table with ordinal(), and any ordinal not assigned below keeps the array default of 0.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

public final class SwitchMaps {
    /**
     * Sized by the enum's value count so every ordinal is a valid index; only the two completion
     * states receive numbers, 1 and 2.
     */
    public static final int[] $SwitchMap$o$ApplicationEvents$Event = new int[InitStateSource.InitState.values().length];
    public static final int[] $SwitchMap$o$Subscription$Level;
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState;

    static {
        $SwitchMap$o$ApplicationEvents$Event[InitStateSource.InitState.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
        $SwitchMap$o$ApplicationEvents$Event[InitStateSource.InitState.APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS.ordinal()] = 2;
        // Example: FULL maps to 3 whatever position it has in the enum.
        $SwitchMap$o$Subscription$Level = new int[ProtectionManager.AccessLevel.values().length];
        $SwitchMap$o$Subscription$Level[ProtectionManager.AccessLevel.NONE.ordinal()] = 1;
        $SwitchMap$o$Subscription$Level[ProtectionManager.AccessLevel.FREE.ordinal()] = 2;
        $SwitchMap$o$Subscription$Level[ProtectionManager.AccessLevel.FULL.ordinal()] = 3;
        // Seven states get the numbers 1 to 7 in the order listed; any other ServiceState stays 0.
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState = new int[ServiceState.values().length];
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Trial.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Valid.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Subscribed.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Resigned.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Free.ordinal()] = 5;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Expired.ordinal()] = 6;
        $SwitchMap$com$telteno$ucf$interfaces$provisioning$ServiceState[ServiceState.Undefined.ordinal()] = 7;
    }
}
