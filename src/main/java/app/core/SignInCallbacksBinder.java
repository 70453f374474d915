/*
 * Unpacks incoming binder transactions under the sign-in callbacks descriptor: reads the
 * parcelables each code carries, calls the matching callback, then writes a no-exception reply.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksBinder extends BaseBinder implements ISignInCallbacks {
  public SignInCallbacksBinder() {
    super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
  }

  // Codes 101, 102 and 103 carry sign-in, sign-out and revoke results.
  @Override
  public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      case 101:
        // The account is read before the status, so the sender must write them in that order.
        onSignInComplete(ParcelHelper.readParcelable(paramParcel1, GoogleSignInAccount.CREATOR), ParcelHelper.readParcelable(paramParcel1, Status.CREATOR));
        break;
      case 102:
        onSignOutComplete(ParcelHelper.readParcelable(paramParcel1, Status.CREATOR));
        break;
      case 103:
        onRevokeComplete(ParcelHelper.readParcelable(paramParcel1, Status.CREATOR));
        break;
      default:
        // Unknown codes return false without touching the reply parcel.
        return false;
    } 
    // Reached only after the callback returns normally; if it throws, no reply is written here.
    paramParcel2.writeNoException();
    return true;
  }
}
