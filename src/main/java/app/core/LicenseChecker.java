/*
 * Decides whether an upsell flag should be shown and publishes it as an AsyncResult<Boolean> in
 * the view model's liveData. onEvent registers an observer on the group data from frea as a source
 * of that MediatorLiveData. The observer then turns each non-null FreaGroupData into TRUE or
 * FALSE. Static integer fields stepped modulo 128 choose between branches inside the helper
 * routines. initKeys, run from the static initializer, sets the keys those routines read, and
 * IdentityPair is a separate holder returning a username and token through InstanceIdResult.
 */
package app.core;

import com.google.firebase.iid.InstanceIdResult;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class LicenseChecker extends BaseViewModel {
  // Keys and branch selectors used by the string decoding.
  private static char charKey;

  private static int branchIndex;

  private static long longKey;

  private static int intKey;

  private static int branchParity;

  /**
   * Built once in the constructor; it writes its results into this view model's liveData through
   * the static getLiveData accessor.
   */
  private final Observer<FreaGroupData> subscriptionObserver;

  private final Frea frea;

  @Override
  public final void onEvent(Object parameters) {
    int step = branchParity + 87;
    branchIndex = step % 128;
    decrypt(TextUtils.indexOf("", ""), new char[0], (char)(16028 - KeyEvent.normalizeMetaState(0)), new char[0], new char[0]).intern();
    // MediatorLiveData forwards changes from frea's group data to subscriptionObserver only while
    // liveData itself has active observers.
    this.liveData.addSource(this.frea.getGroupData(), this.subscriptionObserver);
    int next = branchIndex + 81;
    branchParity = next % 128;
  }

  public LicenseChecker(Frea frea) {
    this.frea = frea;
    this.subscriptionObserver = new Observer<FreaGroupData>() {
      private static int charOffset = 3;

      private static int branchIndex;

      private static int branchParity = 1;

      private static char[] alphabet = {};

      private static boolean decodeChars = true;

      private static boolean decodeBytes = true;

      @Override
      public final void onChanged(FreaGroupData data) {
        int step = branchParity + 13;
        branchIndex = step % 128;
        String str = decode(new byte[0], null, Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 127, null);
        str.intern();
        // A null value posts nothing, so liveData keeps whatever flag it held before.
        if (data != null) {
          int next = branchIndex + 103;
          branchParity = next % 128;
          // Leaving this block reports that no upsell is due.
          checked: {
            // Which branch runs depends only on the parity of the counter; both test for an
            // EXPIRED status and jump out of the labelled block to the FALSE result.
            if (next % 2 == 0) {
              FreaGroupData.Subscription.LicenseStatus status = data.getSubscription().getStatus();
              int length = ((Object[]) null).length;
              if (status == FreaGroupData.Subscription.LicenseStatus.EXPIRED) {
                break checked;
              }
            } else if (data.getSubscription().getStatus() == FreaGroupData.Subscription.LicenseStatus.EXPIRED) {
              break checked;
            }
            // Only an owner can receive TRUE; a non-owner falls out of the labelled block and gets
            // FALSE.
            if (data.isOwner()) {
              int owner = branchParity + 43;
              branchIndex = owner % 128;
              // TRUE needs the upsell to be offered and the VPN feature to be absent; for example,
              // upsell true with the feature already present yields FALSE.
              if (data.getSubscription().getVpnUpsell() && !data.getSubscription().getVpnFeature()) {
                LicenseChecker.getLiveData(LicenseChecker.this).setValue(new AsyncResult.SuccessResult<>(Boolean.TRUE));
                return;
              }
            }
          }
          // Reached for an expired subscription, a non-owner, or an owner who fails the upsell
          // test.
          LicenseChecker.getLiveData(LicenseChecker.this).setValue(new AsyncResult.SuccessResult<>(Boolean.FALSE));
        }
      }

      // Decodes an obfuscated string through the lookup table.
      private static String decode(byte[] bytes, char[] chars, int offset, int[] indices) {
        char[] table = alphabet;
        int shift = charOffset;
        int index = 0;
        // Without byte input the chars come from indices or chars, read back to front: output
        // position i takes input element length-1-i, looks it up in table after subtracting
        // offset, then subtracts shift.
        if (!decodeBytes) {
          if (!decodeChars) {
            int length = indices.length;
            char[] result = new char[length];
            for (; index < length; index++) {
              int step = branchIndex + 53;
              branchParity = step % 128;
              result[index] = (char) (table[indices[length - 1 - index] - offset] - shift);
            }
            return new String(result);
          }
          int length = chars.length;
          char[] result = new char[length];
          for (int i = 0; i < length; i++) {
            result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
          }
          String str = new String(result);
          int step = branchParity + 33;
          branchIndex = step % 128;
          return str;
        }
        // The byte path uses the counter's parity to pick the starting index and, per character,
        // which of two table mappings applies.
        int step = branchIndex + 59;
        branchParity = step % 128;
        int length = bytes.length;
        char[] result = new char[length];
        if (step % 2 == 0) {
          index = 1;
        }
        while (index < length) {
          int next = branchParity + 49;
          branchIndex = next % 128;
          if (next % 2 != 0) {
            result[index] = (char) (table[bytes[length % 1 * index] % offset] / shift);
            index += 81;
            continue;
          }
          result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
          index++;
        }
        return new String(result);
      }
    };
  }

  /**
   * Static accessor the anonymous observer calls to reach this checker's liveData when publishing
   * a result.
   */
  public static final MediatorLiveData getLiveData(LicenseChecker checker) {
    int step = branchIndex + 47;
    branchParity = step % 128;
    boolean trap = step % 2 == 0;
    MediatorLiveData<AsyncResult<Boolean>> liveData = checker.liveData;
    if (trap) {
      ((LicenseChecker) null).superHashCode();
    }
    int next = branchIndex + 113;
    branchParity = next % 128;
    return liveData;
  }

  // Decodes an obfuscated string with a rolling key stream.
  private static String decrypt(int shift, char[] seed, char mask, char[] data, char[] state) {
    int step = branchIndex + 53;
    branchParity = step % 128;
    // The seed and state arrays are cloned so that the mask, the shift and KeyStream.advance
    // change only the copies, never the caller's arrays.
    char[] seedCopy = (char[]) seed.clone();
    char[] stateCopy = (char[]) state.clone();
    seedCopy[0] = (char) (mask ^ seedCopy[0]);
    stateCopy[2] += (char) shift;
    int length = data.length;
    char[] result = new char[length];
    int index = 0;
    while (index < length) {
      int next = branchIndex + 27;
      branchParity = next % 128;
      if (next % 2 == 0) {
        KeyStream.advance(seedCopy, stateCopy, index);
        long value = data[index] ^ seedCopy[index / 4 - 5];
        result[index] = (char) (int) (value * longKey + intKey ^ charKey);
        index += 116;
      } else {
        KeyStream.advance(seedCopy, stateCopy, index);
        // Here each character is XORed with seedCopy[(index + 3) % 4], cycling through the first
        // four seed slots, so index 0 uses slot 3 and index 1 uses slot 0, and then with longKey,
        // intKey and charKey.
        result[index] = (char) (int) (data[index] ^ seedCopy[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
        index++;
      }
      int after = branchParity + 47;
      branchIndex = after % 128;
    }
    return new String(result);
  }

  /**
   * Sets the keys decrypt reads; it must run before decrypt, which the static initializer ensures.
   */
  static void initKeys() {
    charKey = '\u37e6';
    longKey = 0L;
    intKey = 0;
  }

  static {
    // Class initialization sets branchParity to 1 and loads the keys before any instance or static
    // method can run.
    branchParity = 1;
    initKeys();
    int step = branchIndex + 81;
    branchParity = step % 128;
    if (step % 2 == 0) {
      int quotient = 7 / 0;
    }
  }

  /**
   * Holds a username and token fixed at construction and returns them as getId and getToken; the
   * private constructor leaves both fields null.
   */
  public static final class IdentityPair implements InstanceIdResult {
    private String username;

    private String token;

    private IdentityPair() {}

    public IdentityPair(String username, String token) {
      this.username = username;
      this.token = token;
    }

    @Override
    public final String getId() {
      return this.username;
    }

    @Override
    public final String getToken() {
      return this.token;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
