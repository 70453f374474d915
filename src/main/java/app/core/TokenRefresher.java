/*
 * View model that gets an activation result from PrivacyStore and exposes it in liveData. Each
 * event or refresh call replaces the previous TokenObserver with a fresh one and subscribes it to
 * the store. That observer pushes each result into liveData. onCleared and cancel dispose the
 * current observer, which ends its subscription.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import kotlin.Unit;
import io.reactivex.observers.DisposableObserver;

public final class TokenRefresher extends BaseViewModel<Unit, ActivationResult> {
  /**
   * Null until the first refresh; after that it is the observer of the most recent subscription.
   */
  private DisposableObserver<AsyncResult<ActivationResult>> tokenObserver;

  private final PrivacyStore privacyStore;

  @Override
  public final void onEvent(Unit parameters) {
    refresh((Unit) parameters);
  }

  public TokenRefresher(PrivacyStore privacy) {
    this.privacyStore = privacy;
  }

  public final void refresh(Unit parameters) {
    // An RxJava DisposableObserver may be subscribed only once, so each subscription needs a new
    // instance.
    resetObserver();
    DisposableObserver<AsyncResult<ActivationResult>> observer = this.tokenObserver;
    if (observer != null) {
      this.privacyStore.subscribe((io.reactivex.Observer)observer);
    }
  }

  @Override
  public final void onCleared() {
    DisposableObserver<AsyncResult<ActivationResult>> observer = this.tokenObserver;
    if (observer != null) {
      observer.dispose();
    }
  }

  /** onCleared under the name the safe login view model calls. */
  public final void cancel() {
    onCleared();
  }

  private final void resetObserver() {
    // disposed ends true only when an observer exists and is already disposed. In every other case
    // a live observer is disposed first, so the older subscription stops delivering before the new
    // one starts.
    boolean disposed = true;
    DisposableObserver<AsyncResult<ActivationResult>> current = this.tokenObserver;
    if (!(current != null && current.isDisposed()))
      disposed = false;
    if (!disposed) {
      DisposableObserver<AsyncResult<ActivationResult>> observer = this.tokenObserver;
      if (observer != null) {
        observer.dispose();
      }
    }
    this.tokenObserver = (DisposableObserver<AsyncResult<ActivationResult>>)new TokenObserver(this);
  }

  /**
   * Static accessor TokenObserver uses to publish results into this view model's liveData.
   */
  public static final MutableLiveData getLiveData(TokenRefresher refresher) {
    return refresher.liveData;
  }
}
