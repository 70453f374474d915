/*
 * An abstract type that declares two methods taking a Runnable and one returning a boolean, all
 * without implementations.
 */
package o;

public abstract class bd {
                  public abstract void RemoteActionCompatParcelizer(Runnable runnable);

                  public abstract void read(Runnable runnable);

                  public abstract boolean write();
}
