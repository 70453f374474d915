/*
 * A use case that takes a Unit, asks the injected ProvisioningViewModel to keep alive and returns
 * ebh.read. Before calling keepAlive, execute checks its argument through eex.IconCompatParcelizer
 * and builds and interns a string through decodeString. The static counters counterA and counterB
 * are stepped modulo 128 on each call, and both methods share them.
 */
package app.core;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class PrivacyKeepAliveUseCase extends LiveDataTask {
  /**
   * The key is passed to Cipher2.transform and mixed into each decoded character; initConstants
   * sets it when the class loads.
   */
  private static long key;
  private static int counterA = 1;
  private static int counterB;
  private final ProvisioningViewModel privacyStore;

  static {
    initConstants();
    int counter = counterA + 121;
    counterB = counter % 128;
    int parity = counter % 2;
  }

  @Override
  public final Object execute(Object parameters) {
    int var2 = counterB + 125;
    counterA = var2 % 128;
    int parity = var2 % 2;
    // The cast to Unit makes any other argument type throw ClassCastException before keepAlive
    // runs.
    eex.IconCompatParcelizer((Unit) parameters, "parameters");
    String var4 = decodeString(new char[]{});
    var4.intern();
    this.privacyStore.keepAlive();
    Unit var5 = ebh.read;
    int var3 = counterB + 103;
    counterA = var3 % 128;
    if ((var3 % 2 == 0 ? 0 : 1) != 0) {
      return var5;
    }
    int length = ((Object[]) null).length;
    return var5;
  }

  public PrivacyKeepAliveUseCase(ProvisioningViewModel provisioningViewModel) {
    super();
    eex.IconCompatParcelizer(provisioningViewModel, "privacy");
    privacyStore = provisioningViewModel;
  }

  // Decodes an encoded string; the first four characters act as the key.
  private static String decodeString(char[] encoded) {
    int counter = counterA + 117;
    counterB = counter % 128;
    char[] decoded;
    int index;
    // The counter's parity picks where the loop starts, index 3 when odd and 4 when even; the
    // transform call is the same on both branches. If counterA is 1, counter is 118, which is
    // even, so the loop starts at 4.
    if ((counter % 2 != 0 ? 18 : 93) != 93) {
      decoded = Cipher2.transform(key, encoded);
      index = 3;
    } else {
      decoded = Cipher2.transform(key, encoded);
      index = 4;
    }
    int next = counterA + 69;
    counterB = next % 128;
    int parity = next % 2;
    for (; (index < decoded.length ? 1 : 0) != 0; index++) {
      // Each character is XORed with one of the first four characters, picked by index % 4, and
      // with (index - 4) * key, then truncated to char; for example, index 5 uses decoded[1] and 1
      // * key.
      decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * key);
    }
    // The result is the decoded length minus four characters; a decoded array shorter than four
    // characters makes this constructor throw.
    return new String(decoded, 4, decoded.length - 4);
  }

  static void initConstants() {
    key = -2221524909422100704L;
  }
}
