/*
 * A use case that takes a Unit, calls update on the injected ProvisioningViewModel and returns
 * ebh.read, after building and interning a string through decodeString. decodeString reads the
 * static table and offset that initConstants sets, and flagA and flagB choose which of its three
 * input arrays it reads; with both flags set as initConstants sets them, it takes the byte branch.
 * The static counters counterA and counterB are stepped modulo 128 and shared across methods. The
 * nested ServiceIntentRunnable delivers one Intent to an EnhancedIntentService and then completes
 * a TaskCompletionSource.
 */
package app.core;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.firebase.messaging.EnhancedIntentService;

import com.google.android.gms.tasks.TaskCompletionSource;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class PrivacyViewDecorUseCase extends LiveDataTask {
  private static boolean flagA;
  private static boolean flagB;
  private static int counterA;
  private static int offset;
  private static char[] table;
  private static int counterB;
  private final ProvisioningViewModel privacyStore;

  static {
    counterB = 1;
    initConstants();
    int counter = counterA + 65;
    counterB = counter % 128;
    if (counter % 2 == 0) {
      ((PrivacyViewDecorUseCase) null).superHashCode();
    }
  }

  @Override
  public final Object execute(Object parameterUnit) {
    int localA = counterB + 17;
    counterA = localA % 128;
    int localB = localA % 2;
    eex.IconCompatParcelizer((Unit) parameterUnit, "parameters");
    // The shift argument is 127 minus KeyEvent.getDeadChar(0, 0); the byte branch adds it to each
    // input value before indexing table.
    String message = decodeString(new byte[]{}, null, 127 - KeyEvent.getDeadChar(0, 0), null);
    message.intern();
    this.privacyStore.update();
    Unit result = ebh.read;
    int localC = counterA + 55;
    counterB = localC % 128;
    int localD = localC % 2 == 0 ? 5 : 38;

    if (localD != 5) {
      return result;
    }

    int zero = 15 / 0;
    return result;
  }

  public PrivacyViewDecorUseCase(ProvisioningViewModel provisioningViewModel) {
    super();
    eex.IconCompatParcelizer(provisioningViewModel, "privacy");
    this.privacyStore = provisioningViewModel;
  }

  // Decodes an encoded string from the character table, using whichever input the flags select.
  private static String decodeString(byte[] bytes, char[] chars, int shift, int[] ints) {
    char[] table = PrivacyViewDecorUseCase.table;
    int offset = PrivacyViewDecorUseCase.offset;
    int index = 0;
    // flagA takes precedence over flagB, and the ints array is read only when both are false, so
    // the array for whichever branch the flags select must be non-null.
    if (flagA) {
      int length = bytes.length;
      char[] decodedCharArray = new char[length];
      // The loop runs while index < length; the 75/89 pair only encodes that test.
      while ((index < length ? 75 : 89) != 89) {
        int counter = counterB + 27;
        counterA = counter % 128;
        if (counter % 2 != 0) {
          decodedCharArray[index] = (char) (table[bytes[(length >>> 0) / index] % shift] % offset);
          index += 12;
          continue;
        }
        // Bytes are read in reverse, so with length 3 index 0 reads bytes[2]; each value is raised
        // by shift, looked up in table, and lowered by offset.
        decodedCharArray[index] = (char) (table[bytes[length - 1 - index] + shift] - offset);
        index++;
      }
      return new String(decodedCharArray);
    }
    if (flagB) {
      int length = chars.length;
      char[] decodedCharArray = new char[length];
      int counter = counterA + 111;
      counterB = counter % 128;
      int parity = counter % 2;
      // This branch walks chars in the same reverse order, but shift is subtracted from the table
      // index instead of added.
      while (index < length) {
        int next = counterB + 9;
        counterA = next % 128;
        if (next % 2 != 0) {
          decodedCharArray[index] = (char) (table[chars[length / 1 << index] + shift] % offset);
          index += 25;
          continue;
        }
        decodedCharArray[index] = (char) (table[chars[length - 1 - index] - shift] - offset);
        index++;
      }
      return new String(decodedCharArray);
    }
    int length = ints.length;
    char[] decodedCharArray = new char[length];
    // This fallback reads ints in reverse, subtracting shift from the table index as the char
    // branch does.
    for (; (index < length ? 65 : 37) == 65; index++) {
      decodedCharArray[index] = (char) (table[ints[length - 1 - index] - shift] - offset);
    }
    return new String(decodedCharArray);
  }

  static void initConstants() {
    // offset and table feed every branch of decodeString; flagB is set first, but because flagA is
    // also true, the byte branch runs.
    offset = 290;
    table = new char[]{};
    flagB = true;
    flagA = true;
  }

  /**
   * A Runnable that hands one Intent to an EnhancedIntentService and then signals completion on a
   * TaskCompletionSource.
   */
  public static final class ServiceIntentRunnable implements Runnable {
    private EnhancedIntentService service;
    private Intent intent;
    private TaskCompletionSource taskCompletionSource;

    /**
     * This constructor leaves all three fields null, while run needs them set, so a usable
     * instance comes from the three-argument constructor.
     */
    private ServiceIntentRunnable() {}

    public ServiceIntentRunnable(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
      super();
      this.service = enhancedIntentService;
      this.intent = intent;
      this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
      EnhancedIntentService service = this.service;
      Intent intent = this.intent;
      TaskCompletionSource taskCompletionSource = this.taskCompletionSource;

      try {
        service.handleIntent(intent);
      } finally {
        taskCompletionSource.setResult((Object) null);
      }

    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
