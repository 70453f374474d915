package app.core;

import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRequest implements Continuation {
  private FirebaseInstanceId instanceId;

  private String scope;

  private String subtype;

  private TokenRequest() {}

  public TokenRequest(FirebaseInstanceId instanceId, String scope, String subtype) {
    this.instanceId = instanceId;
    this.scope = scope;
    this.subtype = subtype;
  }

  @Override
  public final Object resume(Task previous) {
    FirebaseInstanceId instanceId = this.instanceId;
    String authorizedEntity = this.scope;
    String scope = this.subtype;
    String str = instanceId.MediaBrowserCompat$CustomActionResultReceiver();
    TokenCache cache = FirebaseInstanceId.write;
    FirebaseApp firebaseApp = instanceId.read;
    boolean deleted = firebaseApp.MediaBrowserCompat$CustomActionResultReceiver.get();
    if (!deleted) {
      String str1 = "[DEFAULT]".equals(firebaseApp.MediaBrowserCompat$ItemReceiver) ? "" : instanceId.read.write();
      TokenCache.CachedToken cachedToken = cache.getToken(str1, authorizedEntity, scope);
      boolean shouldRefresh = true;
      if (cachedToken != null) {
        String loggedId = instanceId.RemoteActionCompatParcelizer.getAppVersion();
        shouldRefresh = (System.currentTimeMillis() > cachedToken.timestamp + TokenCache.CachedToken.refreshPeriod ||
          !loggedId.equals(cachedToken.appVersion));
      }
      if (!shouldRefresh) {
        String str2 = cachedToken.token;
        LicenseChecker.IdentityPair identityPair = new LicenseChecker.IdentityPair(str, str2);
        CompletedTask task = new CompletedTask<>();
        task.setResult(identityPair);
        return task;
      } else {
        TokenTasks.TokenFetcher startToken = new TokenTasks.TokenFetcher(instanceId, str, authorizedEntity, scope);
        return instanceId.MediaBrowserCompat$CustomActionResultReceiver.getOrStartRequest(authorizedEntity, scope, startToken);
      }
    } else {
      throw new IllegalStateException("FirebaseApp was deleted");
    }
  }
}
