package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static builders of JSON for the device, SDK and app.
 */
public final class UltralightDeviceInfo {
  public UltralightDeviceInfo() {}

  public static JSONObject androidInfo() {
    JSONObject object = new JSONObject();

    // A JSONException is dropped, and the object comes back with whatever fields were already set.
    try {
      object.put("name", "Android");
      String release = Build.VERSION.RELEASE;

      object.put("version", release);
    } catch (JSONException e) {
      e.getMessage();
    }

    return object;
  }

  public static JSONObject sdkInfo() {
    JSONObject object = new JSONObject();

    try {
      object.put("name", "Ultralight-SDK");
      object.put("version", "1.6.270600");
    } catch (JSONException e) {
      e.getMessage();
    }

    return object;
  }

  public static JSONObject appInfo(Context ctx) {
    JSONObject object = new JSONObject();
    String pkg = ctx.getPackageName();
    // Both stay "na" when the package lookup or the encoding fails; the label also stays "na" when
    // applicationInfo is null.
    String s_label = "na";
    String s_version = "na";

    try {
      PackageManager pm = ctx.getPackageManager();
      PackageInfo info = pm.getPackageInfo(pkg, 0);

      // Gets the version's ISO-8859-1 bytes, then decodes them with the platform default charset.
      s_version = new String(info.versionName.getBytes("ISO-8859-1"));

      PackageItemInfo app_info = info.applicationInfo;

      if (app_info != null) {
        s_label = app_info.loadLabel(pm).toString();
      }
    } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
      // version and name stay "na"
    }

    try {
      object.put("package", pkg);
      object.put("version", s_version);
      object.put("name", s_label);
    } catch (JSONException e) {
      e.getMessage();
    }

    return object;
  }
}
