/*
 * Decides whether this app's browser activity is the system default for web links and, if not,
 * sends the user somewhere to change it. resolveDefaultBrowser asks the PackageManager which
 * activity would open a fixed https URL, and treats the platform or vendor resolver activity as no
 * default. isActionRequired compares that result with ourBrowserActivityName. performAction opens
 * either the URL itself or the system settings screen. Every method rewrites the static counters,
 * and decryptString depends on tables the static initializer fills.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.view.ViewConfiguration;

import app.core.eex;

public final class DefaultBrowserChecker implements ServiceCallback {
  // Counters that drive the opaque branches of this class.
  private static int flowCounter = 1;
  private static int flowParity;
  // Tables and biases used by decryptString.
  private static int charBias;
  private static int tableOffset;
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int lengthBias;
  private final Context context;
  /**
   * Fully qualified activity class name, matched against the resolved default's activityInfo.name.
   */
  private final String ourBrowserActivityName;
  
  static {
    // Runs first, so byteTable and the biases are set before decryptString can be reached.
    initTables();
    int i = flowCounter + 49;
    flowParity = i % 128;
  }
  
  public DefaultBrowserChecker(Context context, String ourBrowserActivityName) {
    eex.IconCompatParcelizer(context, "context");
    eex.IconCompatParcelizer((Object) ourBrowserActivityName, "ourBrowserActivityName");
    this.context = context;
    this.ourBrowserActivityName = ourBrowserActivityName;
  }
  
  // Returns the activity that handles web links by default, or null when the system chooser handles them.
  private BrowserPackageInfo resolveDefaultBrowser() {
    try {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
      PackageManager packageManager = this.context.getPackageManager();
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
      // category are considered.
      ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 65536);
      if (resolveInfo != null) {
        int i = flowCounter + 65;
        flowParity = i % 128;
        String name = resolveInfo.activityInfo.name;
        // When no default is set, the resolver activity itself is returned, so its class name
        // marks the case with no single choice. A Class.forName failure is caught below.
        Class clazz = Class.forName("com.android.internal.app.ResolverActivity");
        eex.MediaBrowserCompat$CustomActionResultReceiver(clazz, "Class.forName(\"com.andro\u2026al.app.ResolverActivity\")");
        String str2 = clazz.getName();
        eex.MediaBrowserCompat$CustomActionResultReceiver(str2, "resolverActivityClass.name");
        if (!eex.MediaBrowserCompat$CustomActionResultReceiver((Object) name, (Object) str2)) {
          int i1 = flowCounter + 37;
          flowParity = i1 % 128;
          if (!eex.MediaBrowserCompat$CustomActionResultReceiver((Object) resolveInfo.activityInfo.name,
              (Object) "com.huawei.android.internal.app.HwResolverActivity")) {
            CharSequence label = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo);
            String activityName = resolveInfo.activityInfo.name;
            eex.MediaBrowserCompat$CustomActionResultReceiver(activityName, "defaultRes.activityInfo.name");
            eex.MediaBrowserCompat$CustomActionResultReceiver(label, "label");
            BrowserPackageInfo browserPackageInfo = new BrowserPackageInfo(activityName, label);
            int i2 = flowParity + 101;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
              ((DefaultBrowserChecker) null).superHashCode();
            }
            return browserPackageInfo;
          }
        }
      }
      return null;
    } catch (Throwable throwable) {
      // Any failure, such as ClassNotFoundException, reaches the caller as an unchecked throw.
      throw sneakyThrow(throwable);
    }
  }
  
  @Override
  public final boolean isActionRequired() {
    BrowserPackageInfo browserPackageInfo = resolveDefaultBrowser();
    byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int length = -59 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    float maxVolume = AudioTrack.getMaxVolume();
    int volumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
    boolean result = true;
    decryptString(b, length, (short) (1 - volumeSign),
        (ViewConfiguration.getLongPressTimeout() >> 16) - 852947533, Drawable.resolveOpacity(0, 0) - 1757502638)
        .intern();
    // With no resolved default the result stays true, so a null from resolveDefaultBrowser always
    // asks for action.
    if (browserPackageInfo != null) {
      int i = flowCounter + 113;
      flowParity = i % 128;
      // Otherwise action is required when eex.MediaBrowserCompat$CustomActionResultReceiver
      // returns false for our activity name and the default's activity name.
      result = !eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.ourBrowserActivityName,
          (Object) browserPackageInfo.activityName);
      int i1 = flowCounter + 109;
      flowParity = i1 % 128;
    }
    return result;
  }
  
  /**
   * Resolves the default again instead of reusing isActionRequired's result, so the branch matches
   * the state at the moment of the call.
   */
  @Override
  public final void performAction() {
    int i = flowParity + 21;
    flowCounter = i % 128;
    BrowserPackageInfo browserPackageInfo = resolveDefaultBrowser();
    if (browserPackageInfo != null) {
      int j = flowCounter + 5;
      flowParity = j % 128;
      eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.ourBrowserActivityName,
          (Object) browserPackageInfo.activityName);
      if (j % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }
    // With no single default, the web URL is opened so the system can offer its handlers. When
    // some other default is set, the user is sent to system settings to change it.
    if (browserPackageInfo == null) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is
      // not an Activity.
      intent.addFlags(268435456);
      this.context.startActivity(intent);
    } else {
      Intent intent = new Intent("android.settings.SETTINGS");
      intent.addFlags(268435456);
      this.context.startActivity(intent);
    } 
  }
  
  // Decodes a string from the byte or short table, or from the given first character alone.
  private static String decryptString(byte key, int length, short delta, int index, int first) {
    StringBuilder stringBuilder = new StringBuilder();
    // A count of -1 after adding lengthBias means the real length is stored in the table at
    // tableOffset + index. For example, length -86 gives 85 + -86 = -1.
    int count = length + lengthBias;
    boolean fromTable = count == -1;
    if (fromTable) {
      int i = flowCounter + 67;
      flowParity = i % 128;
      if (byteTable != null) {
        count = (byte) (byteTable[tableOffset + index] + lengthBias);
      } else {
        count = (short) (shortTable[tableOffset + index] + lengthBias);
      }
    }
    if (count > 0) {
      // Reads start at the highest position and walk downward. The extra 1 skips the slot that
      // held the length.
      int position = index + count - 2 + tableOffset + (fromTable ? 1 : 0);
      // The first char is first plus charBias. Each later char adds (entry + delta) XOR key to the
      // previous one, so every char depends on all earlier ones.
      char c = (char) (first + charBias);
      stringBuilder.append(c);
      for (int n = 1; n < count; n++) {
        int i = flowParity + 71;
        flowCounter = i % 128;
        if (byteTable == null) {
          short[] table = shortTable;
          c += (short) (table[position] + delta) ^ key;
          position--;
          int i1 = flowCounter + 111;
          flowParity = i1 % 128;
        } else {
          byte[] table = byteTable;
          c += (byte) (table[position] + delta) ^ key;
          position--;
        }
        stringBuilder.append(c);
      }
    }
    return stringBuilder.toString();
  }
  
  static void initTables() {
    lengthBias = 85;
    charBias = 1757502706;
    tableOffset = 852947533;
    byteTable = new byte[] { 
        43, -40, 32, -43, 43, 50, -8, 47, -34, 3, 
        -15, 43, -44, -38, 46, -37, 22, -24, 46, -47, 
        50, -35, 39, 7, 0 };
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  private int superHashCode() {
    return super.hashCode();
  }
}
