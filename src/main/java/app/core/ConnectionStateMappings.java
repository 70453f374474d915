/*
 * Lookup tables from ConnectionStatus ordinal to small case numbers used to branch on a status.
 * Any state not set here stays 0, so CONNECTING maps to 0 in the first table.
 */
package app.core;

public final class ConnectionStateMappings {
   public static final int[] connectionStateMapping = new int[ConnectionStatus.values().length];
   public static final int[] connectionStateSwitchMap;

   static {
      connectionStateMapping[ConnectionStatus.CONNECTED.ordinal()] = 1;
      connectionStateMapping[ConnectionStatus.NO_NETWORK.ordinal()] = 2;
      connectionStateSwitchMap = new int[ConnectionStatus.values().length];
      connectionStateSwitchMap[ConnectionStatus.CONNECTED.ordinal()] = 1;
      connectionStateSwitchMap[ConnectionStatus.CONNECTING.ordinal()] = 2;
      connectionStateSwitchMap[ConnectionStatus.NO_NETWORK.ordinal()] = 3;
   }
}
