package app.core;

public final class ConnectionStateMappings {
   public static final int[] connectionStateMapping = new int[ConnectionState.values().length];
   public static final int[] connectionStateSwitchMap;

   static {
      connectionStateMapping[ConnectionState.CONNECTED.ordinal()] = 1;
      connectionStateMapping[ConnectionState.NO_NETWORK.ordinal()] = 2;
      connectionStateSwitchMap = new int[ConnectionState.values().length];
      connectionStateSwitchMap[ConnectionState.CONNECTED.ordinal()] = 1;
      connectionStateSwitchMap[ConnectionState.CONNECTING.ordinal()] = 2;
      connectionStateSwitchMap[ConnectionState.NO_NETWORK.ordinal()] = 3;
   }
}
