package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Publishes the EULA service's verification state as AsyncResult values. execute subscribes this
 * task's live data to eula.verificationState() using an observer built once in the constructor.
 * Each Boolean the observer receives is wrapped in a SuccessResult and set on the live data, which
 * it reaches through liveDataOf. Alongside this, execute and the observer build strings from fixed
 * tables and keys with decodeString and decipher, then intern them and drop the results. The
 * static counters flowSeed and flowState are stepped modulo 128 throughout.
 */
public final class SignatureVerifiedAction extends ObservableTask {
   // Offsets and tables used by decodeString
   private static int tableOffset;
   /**
    * Added to the caller's length base in decodeString, and also to a length entry read from the
    * table; initStringTables sets it to 119.
    */
   private static int lengthOffset;
   // Counters driving branches whose outcome never changes
   private static int flowSeed = 1;
   /**
    * decodeString reads this when it is non-null and falls back to shortTable otherwise.
    * initStringTables assigns only this table, so the byte path is the one taken.
    */
   private static byte[] byteTable;
   /**
    * Added to firstChar to form the first character that decodeString appends.
    */
   private static int charOffset;
   private static short[] shortTable;
   private static int flowState;
   private final EulaService eula;
   /** The results, under the name EulaUpdateViewModel reads. */
   final LiveDataHolder customTermAccepted = liveData;
   /**
    * Built once in the constructor and reused, so every execute registers the same observer
    * instance.
    */
   private final Observer<Boolean> observer;

   static {
      // decodeString depends on the offsets and the table, so they are set before any instance can
      // call it.
      initStringTables();
      int state = flowSeed + 97;
      flowState = state % 128;
      int parity = state % 2;
   }

   /**
    * Untyped entry point that casts its argument to Unit and delegates to execute(Unit), so a
    * non-Unit argument throws ClassCastException.
    */
   @Override
   public final void execute(Object parameters) {
      int state = flowState + 93;
      flowSeed = state % 128;
      int parity = state % 2;
      execute((Unit)parameters);
      int next = flowState + 69;
      flowSeed = next % 128;
      if ((next % 2 == 0 ? 55 : 11) != 11) {
         int unreachable = 52 / 0;
         return;
      }
   }

   /**
    * Stores the service and builds the observer. Nothing is subscribed until execute runs.
    */
   public SignatureVerifiedAction(EulaService eula) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      this.eula = eula;
      SignatureVerifiedAction action = this;
      // Wraps each Boolean from verificationState in AsyncResult.SuccessResult and posts it to this
      // action's live data.
      this.observer = (Observer)(new Observer() {
         // Counters that belong to the anonymous observer, separate from the outer pair and
         // stepped modulo 128 in the same way.
         private static int observerState;
         private static int observerSeed = 1;
         // Cipher key
         private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

         @Override
         public final void onChanged(Object it) {
            // A non-Boolean value fails this cast, while null passes through into the
            // SuccessResult.
            Boolean verified = (Boolean)it;
            // The length is 32 minus the fade duration shifted right by 16, so it is 32 whenever
            // the duration fits in 16 bits. Sixteen ints give 32 chars, so the whole output is
            // kept before it is interned and dropped.
            decipher(32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    new int[]{1557804254, 2033079230, 1718066955, 329522492, 1771778739, 724511326, 1071070973,
                    1475206527, -279988358, 926823488, -869180418, 941399998, 994202175, -544483154, -711949068,
                    282680000}).intern();
            // The static accessor is how this anonymous class reaches the outer action's live
            // data.
            SignatureVerifiedAction.liveDataOf(action).setValue(new AsyncResult.SuccessResult<>(verified));
            int state = observerState + 11;
            observerSeed = state % 128;
            int parity = state % 2;
         }

         // Each pair of ints is split into four 16-bit chars, high half first. They go through
         // StringCipher.process with the key and are copied out in order, so n ints give 2n chars.
         // The result keeps only the first length of those chars.
         private static String decipher(int length, int[] data) {
            int state = observerState + 61;
            observerSeed = state % 128;
            int parity = state % 2;
            char[] block = new char[4];
            int count = data.length;
            int one = 1;
            char[] chars = new char[count << 1];
            // The key is cloned, so any change StringCipher.process makes to it never reaches the
            // shared cipherKey.
            int[] key = (int[])cipherKey.clone();
            int next = observerState + 125;
            observerSeed = next % 128;
            int nextParity = next % 2;
            // Expects an even number of ints, since every step reads both index and index + 1.
            for (int index = 0; index < data.length; index += 2) {
               block[0] = (char)(data[index] >> 16);
               block[1] = (char)data[index];
               int second = index + 1;
               block[2] = (char)(data[second] >> 16);
               block[3] = (char)data[second];
               StringCipher.process(block, key, false);
               // The output offset is twice the input index; for example, ints 2 and 3 fill chars
               // 4 through 7.
               int offset = index << 1;
               chars[offset] = block[0];
               chars[offset + 1] = block[1];
               chars[offset + 2] = block[2];
               chars[offset + 3] = block[3];
            }
            // The String constructor throws if length exceeds the 2n chars produced or is
            // negative.
            String text = new String(chars, 0, length);
            int last = observerSeed + 29;
            observerState = last % 128;
            if ((last % 2 == 0 ? 0 : one) != 0) {
               int unreachable = 11 / 0;
               return text;
            }
            return text;
         }
      });
   }

   /**
    * Subscribes the live data to verificationState with the shared observer. The string decoded
    * just before this is interned and not used.
    */
   public final void execute(Unit parameters) {
      int state = flowSeed + 113;
      flowState = state % 128;
      int parity = state % 2;
      eex.IconCompatParcelizer(parameters, "parameters");
      decodeString((byte)(43 - TextUtils.indexOf("", "")),
              (ViewConfiguration.getEdgeSlop() >> 16) - 87, (short)(-7 - (KeyEvent.getMaxKeyCode() >> 16)),
              -345976459 - TextUtils.getTrimmedLength(""), TextUtils.getTrimmedLength("") - 1028339674).intern();
      this.liveData.write(this.eula.verificationState(), this.observer);
      int next = flowState + 113;
      flowSeed = next % 128;
      int nextParity = next % 2;
   }

   /**
    * Static accessor that returns the action's inherited live data; the observer in the
    * constructor uses it.
    */
   public static final MediatorLiveData liveDataOf(SignatureVerifiedAction action) {
      MediatorLiveData<AsyncResult<Boolean>> liveData;
      int state = flowState + 37;
      flowSeed = state % 128;
      if ((state % 2 == 0 ? 44 : 71) == 71) {
         liveData = action.liveData;
      } else {
         liveData = action.liveData;
         ((SignatureVerifiedAction)null).hashCode();
      }
      int next = flowSeed + 111;
      flowState = next % 128;
      if ((next % 2 != 0 ? 13 : 33) != 13) {
         return liveData;
      }
      int unreachable = 24 / 0;
      return liveData;
   }

   /**
    * Builds a string of length characters. It starts from firstChar + charOffset and derives each
    * later character from the previous one by combining a table entry with shift and mask. A
    * length of -1 after adding lengthOffset makes it read the real length from the table at
    * tableOffset + tableIndex.
    */
   private static String decodeString(byte mask, int lengthBase, short shift, int tableIndex, int firstChar) {
      StringBuilder builder = new StringBuilder();
      // With lengthOffset at 119, a base of -120 gives -1 and selects the length stored in the
      // table.
      int length = lengthBase + lengthOffset;
      int extra = 0;
      int position = 1;
      boolean fromTable;
      if ((length == -1 ? 35 : 54) != 54) {
         int state = flowSeed + 31;
         flowState = state % 128;
         int parity = state % 2;
         fromTable = true;
      } else {
         fromTable = false;
      }

      // A length of -1 means the real length is read from the table
      if ((fromTable ? 26 : 20) != 20) {
         if (byteTable != null) {
            length = (byte)(byteTable[tableOffset + tableIndex] + lengthOffset);
         } else {
            length = (short)(shortTable[tableOffset + tableIndex] + lengthOffset);
         }
      }

      // A length of zero or less appends nothing, so the result is an empty string.
      if (length > 0) {
         int state = flowState + 19;
         flowSeed = state % 128;
         int start;
         if (state % 2 == 0) {
            start = (tableIndex << length >>> 2) >> tableOffset;
         } else {
            start = tableIndex + length - 2 + tableOffset;
         }
         if (fromTable) {
            int next = flowState + 13;
            flowSeed = next % 128;
            if (next % 2 != 0) {
               extra = 1;
            }
         }
         int index = start + extra;
         // The char cast keeps only the low 16 bits of the int sum.
         char c = (char)(firstChar + charOffset);
         builder.append(c);
         // In the index - 1 branches the table is walked backwards one entry per character, and
         // the loop stops once length characters have been appended, the first included.
         while (position < length) {
            int nextIndex;
            if ((byteTable != null ? 52 : 7) != 52) {
               nextIndex = index - 1;
               short value = shortTable[index];
               c += (short)(value + shift) ^ mask;
               int next = flowState + 5;
               flowSeed = next % 128;
               int parity = next % 2;
            } else {
               int next = flowState + 23;
               flowSeed = next % 128;
               int decoded;
               if ((next % 2 == 0 ? 13 : 84) != 84) {
                  nextIndex = index + 13;
                  decoded = c % ((byte)(byteTable[index] >>> shift) & mask);
               } else {
                  nextIndex = index - 1;
                  // The combined byte is added to the current char and cast back to char, so
                  // overflow wraps modulo 65536.
                  decoded = c + ((byte)(byteTable[index] + shift) ^ mask);
               }
               c = (char)decoded;
            }
            index = nextIndex;
            builder.append(c);
            position++;
         }
      }
      return builder.toString();
   }

   /**
    * Sets the offsets and the byte table that decodeString reads; the static initializer calls it.
    */
   static void initStringTables() {
      lengthOffset = 119;
      charOffset = 1028339753;
      tableOffset = 345976459;
      byteTable = new byte[]{-32, 64, 60, -4, -32, 60, -31, -37, -31, 54, 39, 48, 50,
              16, 6, -41, 45, 65, -45, -36, -41, 49, -36, 32, -4, -53, 54, 45, -32, 65, 63, 0};
   }

}
