/*
 * Holds six public long flag values and writes them into a new JSONObject, one entry per flag.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;
import org.json.JSONObject;

public final class Auth {
  // Keys are the bit values the flags stand for.
  public final JSONObject toJson() throws JSONException {
    JSONObject jSONObject = new JSONObject();
    jSONObject.put("0", this.bitFlag0);
    jSONObject.put("1", this.bitFlag1);
    jSONObject.put("2", this.bitFlag2);
    jSONObject.put("4", this.bitFlag4);
    jSONObject.put("8", this.bitFlag8);
    jSONObject.put("16", this.bitFlag16);
    return jSONObject;
  }

  /**
   * These fields are public and set directly by callers; any that are never set are written as
   * zero.
   */
  public long bitFlag0;
  public long bitFlag1;
  public long bitFlag2;
  public long bitFlag4;
  public long bitFlag8;
  public long bitFlag16;
}
