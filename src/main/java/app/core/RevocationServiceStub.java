/*
 * Receives binder transactions under the revocation service descriptor and routes them to signOut
 * or revokeAccess, which subclasses supply.
 */
package app.core;

import android.os.Parcel;

public abstract class RevocationServiceStub extends BaseBinder implements IRevocationService {
  public RevocationServiceStub() {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
  }

  // Code 1 signs out, code 2 revokes access.
  @Override
  public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Any other code returns false as unhandled; neither handled code reads the request or writes
    // to the reply parcel.
    if (paramInt1 != 1) {
      if (paramInt1 != 2)
        return false; 
      revokeAccess();
    } else {
      signOut();
    } 
    return true;
  }
}
