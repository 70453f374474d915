package app.core;

/**
 * Delay setting plus IntListener registration; add and remove each return a boolean.
 */
public interface NetworkListener {
   void setDelay(int delay);

   boolean addListener(IntListener listener);

   void reset();

   boolean removeListener(IntListener listener);

   /** Hands a connectivity state change to every registered listener. */
   void onChange(int state);
}
