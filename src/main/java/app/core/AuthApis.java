package app.core;

import com.google.android.gms.common.api.Api;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Holds the API descriptors for credentials and Google sign-in, built once in the static block
 * when the class loads.
 */
public final class AuthApis {
  private static Api.ClientKey<CredentialsClient> CREDENTIALS_CLIENT_KEY = new Api.ClientKey<CredentialsClient>();
  private static Api.ClientKey<SignInClient> GOOGLE_SIGN_IN_CLIENT_KEY = new Api.ClientKey<SignInClient>();
  private static final Api.ClientBuilderBase<CredentialsClient, SaveDialogOptions> CREDENTIALS_CLIENT_BUILDER = new CredentialsClientBuilder();
  private static final Api.ClientBuilderBase<SignInClient, GoogleSignInOptions> GOOGLE_SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
  public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;
  public static final SignInApi REVOKE_ACCESS;
  static {
    new Api<>("Auth.CREDENTIALS_API", CREDENTIALS_CLIENT_BUILDER, CREDENTIALS_CLIENT_KEY);
    // BaseRevokeOperation passes this descriptor to every revoke call, so it must be set before
    // any revoke runs.
    GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", GOOGLE_SIGN_IN_CLIENT_BUILDER, GOOGLE_SIGN_IN_CLIENT_KEY);
    new CredentialsApiImpl();
    REVOKE_ACCESS = new RevokeAccessImpl();
  }

  @Deprecated
  public static final class SaveDialogOptions implements ApiOptions.ResultListener {
    private final boolean forceSaveDialog;

    static {
      Builder builder = new Builder();
      new SaveDialogOptions(builder);
    }

    private SaveDialogOptions(Builder builder) {
      // Unboxing fails with NullPointerException if forceSave is null; the Builder starts it at
      // false.
      this.forceSaveDialog = builder.forceSave.booleanValue();
    }

    public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      // The key is always present, with a null value.
      bundle.putString("consumer_package", null);
      bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
      return bundle;
    }

    @Deprecated
    public static final class Builder {
      /**
       * Defaults to false, so the save dialog is not forced unless set otherwise.
       */
      protected Boolean forceSave = Boolean.valueOf(false);
    }
  }
}
