/*
 * Loader whose background work blocks until the clients that ask to be waited for have each
 * released a permit, or five seconds pass. loadInBackground counts those clients and tries to take
 * that many permits from a shared semaphore. onStartLoading empties leftover permits before
 * forcing a load, and onStopLoading releases one permit. The load result is always null.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends BackgroundLoader implements ConnectionListener {
  private Set<GoogleApiClient> clients;
  private Semaphore semaphore = new Semaphore(0);

  public SignInLoader(Context context, Set<GoogleApiClient> set) {
    super(context);
    this.clients = set;
  }

  // Waits up to five seconds for every client that reports it must be waited for.
  private final Void waitForConnections() {
    int i = 0;
    Iterator<GoogleApiClient> iterator = this.clients.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().shouldWaitFor(this))
        i++; 
    } 
    try {
      // tryAcquire takes all permits or none: with three clients to wait for and only two permits
      // released within five seconds, it returns false, takes nothing, and the load still ends.
      this.semaphore.tryAcquire(i, 5L, TimeUnit.SECONDS);
    } catch (InterruptedException interruptedException) {
      Log.i("GACSignInLoader", "Unexpected InterruptedException", interruptedException);
      // Restores the interrupt flag that catching the exception cleared, so code further up can
      // still see it.
      Thread.currentThread().interrupt();
    } 
    return null;
  }

  @Override
  public final void onStartLoading() {
    // Draining first stops permits released during an earlier load from ending this wait early.
    this.semaphore.drainPermits();
    forceLoad();
  }

  @Override
  public final void onStopLoading() {
    // The released permit ends a pending wait only if it completes the count still needed.
    this.semaphore.release();
  }

  @Override
  public final Object loadInBackground() {
    return waitForConnections();
  }
}
