/*
 * Takes a Boolean, looks up the current user profile and, through SubUserUploadAction, writes a
 * JSON payload to the CosmosClient that records when the VPN was manually enabled or disabled.
 * execute passes the AccountInfoAction result to androidx.appcompat.R.if_.IconCompatParcelizer
 * with three callbacks: SubUserUploadAction, which takes a UserProfile; IgnoreErrorHandler, which
 * takes an Exception; and the no-argument EmptyAction. buildPayload and getCosmos are static so
 * that the callback can reach this instance's clock and client. The static counters counterA and
 * counterB are stepped modulo 128 and shared by all methods.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.edt;
import app.core.edu;
import app.core.eex;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VpnTimestampUploadUseCase extends LiveDataTask {
  private static long key;
  private static int counterA = 1;
  private static char[] table;
  private static int counterB;
  private final CosmosClient cosmos;
  private final AccountInfoAction getCurrentUserProfileUseCase;
  private final Clock fClock;

  static {
    initConstants();
    int counter = counterA + 115;
    counterB = counter % 128;
    int parity = counter % 2;
  }

  /**
   * A static accessor that lets SubUserUploadAction reach the private cosmos field.
   */
  public static final CosmosClient getCosmos(VpnTimestampUploadUseCase useCase) {
    int var = counterB + 77;
    counterA = var % 128;
    int var2 = var % 2;
    CosmosClient cosmos = useCase.cosmos;
    var = counterA + 121;
    counterB = var % 128;
    int var3 = var % 2;
    return cosmos;
  }

  // Uploads the timestamp payload only when the current user is a sub user.
  @Override
  public final Object execute(Object parameterValue) {
    // Unboxing a null argument throws NullPointerException, and a non-Boolean argument throws
    // ClassCastException.
    boolean enabled = (Boolean) parameterValue;
    String var7 = decodeString((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 45834),
      KeyEvent.getMaxKeyCode() >> 16, 46 - TextUtils.lastIndexOf("", '0'));
    var7.intern();
    // The upload itself happens inside SubUserUploadAction.invoke, not directly in execute, which
    // returns ebh.read after handing off the callbacks.
    androidx.appcompat.R.if_.IconCompatParcelizer(getCurrentUserProfileUseCase.execute(ebh.read),
      (edu) new SubUserUploadAction(this, enabled),
      (Function1) IgnoreErrorHandler.INSTANCE,
      (edt) EmptyAction.INSTANCE);
    Unit result = ebh.read;
    int var2 = counterA + 31;
    counterB = var2 % 128;
    int parity = var2 % 2;
    return result;
  }

  public VpnTimestampUploadUseCase(CosmosClient cosmosClient, AccountInfoAction accountInfoAction, Clock fClock) {
    super();
    eex.IconCompatParcelizer(cosmosClient, "cosmos");
    eex.IconCompatParcelizer(accountInfoAction, "getCurrentUserProfileUseCase");
    eex.IconCompatParcelizer(fClock, "fClock");
    this.cosmos = cosmosClient;
    this.getCurrentUserProfileUseCase = accountInfoAction;
    this.fClock = fClock;
  }

  public static final String buildPayload(VpnTimestampUploadUseCase useCase, boolean enabled) {
    // The timestamp is whole seconds, the Clock's milliseconds divided by 1000 and truncated; for
    // example, 12,345 ms becomes 12.
    long var3 = useCase.fClock.currentTimeMillis() / 1000L;
    // false selects the manually_disabled key and true selects manually_enabled; the 79/54 pair
    // only encodes that choice.
    int var11 = enabled ? 79 : 54;
    String manuallyEnabledTimestamp;
    if (var11 == 54) {
      manuallyEnabledTimestamp = "manually_disabled";
      int counter = counterB + 123;
      counterA = counter % 128;
      int parity = counter % 2;
    } else {
      int counter = counterB + 43;
      counterA = counter % 128;
      int parity = counter % 2;
      manuallyEnabledTimestamp = "manually_enabled";
    }

    // For enabled and 12 seconds, this builds {"values": {"common": {"vpn": {"timestamp":
    // {"manually_enabled": 12 }}}}}; the " }" closes timestamp, and the four braces after it close
    // vpn, common, values, and the outer object.
    StringBuilder payloadBuilder = new StringBuilder();
    payloadBuilder.append("{");
    payloadBuilder.append("\"values\": {");
    payloadBuilder.append("\"common\": {");
    payloadBuilder.append("\"vpn\": ");
    payloadBuilder.append("{\"timestamp\": {");
    payloadBuilder.append('\"');
    payloadBuilder.append(manuallyEnabledTimestamp);
    payloadBuilder.append('\"');
    payloadBuilder.append(": ");
    payloadBuilder.append(var3);
    payloadBuilder.append(" }");
    payloadBuilder.append('}');
    payloadBuilder.append('}');
    payloadBuilder.append('}');
    payloadBuilder.append('}');
    return payloadBuilder.toString();
  }

  // Decodes an encoded string from the character table.
  private static String decodeString(char seed, int start, int length) {
    int counter = counterB + 29;
    counterA = counter % 128;
    int parity = counter % 2;
    // length sets the output size, so a length of zero returns an empty string without reading
    // table.
    char[] decoded = new char[length];
    int index = 0;
    while (index < length) {
      int next = counterA + 113;
      counterB = next % 128;
      // The parity of the shared counter picks the branch for each step; on an even step the
      // character at start + index is XORed with index * key and with seed, and index advances by
      // one.
      if (next % 2 == 0) {
        long tableValue = table[start + index];
        decoded[index] = (char) (int) (tableValue ^ index * key ^ seed);
        index++;
      } else {
        decoded[index] = (char) (int) ((table[start - index] ^ index % key) - seed);
        index += 74;
      }
    }
    String decodedString = new String(decoded);
    int last = counterB + 11;
    counterA = last % 128;
    int lastParity = last % 2;
    return decodedString;
  }

  static void initConstants() {
        table = new char[]{};
        // initConstants fixes table and key before the static block's first counter step, so every
        // decodeString call sees them set.
        key = 2252129139271987373L;
  }
}
