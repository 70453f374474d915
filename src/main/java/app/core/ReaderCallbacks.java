/*
 * Four no-argument hooks named for start, value, skip and end, returning nothing.
 */
package app.core;

public abstract interface ReaderCallbacks
{
  public abstract void onEnd();
  
  public abstract void onSkip();
  
  public abstract void onStart();
  
  public abstract void onValue();
}
