/*
 * Takes an exception as its single argument, hands it to eex.IconCompatParcelizer under the name
 * "exception", runs a char-shifting decoder on parameters drawn from the clock and audio settings,
 * and returns ebh.read. The static initializer sets charOffset before it builds the shared
 * INSTANCE. The static flowState and flowCounter fields are shared by all methods: each step adds
 * a constant, keeps the sum modulo 128 and uses its parity to pick a branch.
 */
package app.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorReporter extends eez implements edu {
   /**
    * Subtracted from every decoded char; set only by initOffset.
    */
   private static int charOffset;
   private static int flowCounter;
   public static final ErrorReporter INSTANCE;
   private static int flowState;

   static {
      flowState = 1;
      // Must run before INSTANCE is built, so charOffset is already 25 by the time invoke can run.
      initOffset();
      INSTANCE = new ErrorReporter();
      // flowCounter is still 0 here, so var0 is 47 and flowState becomes 47; 47 is odd, so the
      // branch is skipped.
      int var0 = flowCounter + 47;
      flowState = var0 % 128;
      if(var0 % 2 == 0) {
         ((ErrorReporter) null).superHashCode();
      }
   }

   @Override
   public final Object invoke(Object var1) {
      int var6 = flowCounter + 93;
      flowState = var6 % 128;
      String var2;
      if(var6 % 2 != 0) {
         eex.IconCompatParcelizer((Exception)var1, "exception");
         long l = SystemClock.elapsedRealtimeNanos();
         // A positive clock reading makes the sign term 1, so shift is 12 - 1 = 11.
         int shift = 12 - (l < 0L ? -1 : (l == 0L ? 0 : 1));
         int key = 128 - TextUtils.getOffsetAfter("", 0);
         float f = AudioTrack.getMaxVolume();
         var2 = decode(shift, key, 23 - (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)), new char[]{}, false);
      } else {
         eex.IconCompatParcelizer((Exception)var1, "exception");
         long l = SystemClock.elapsedRealtimeNanos();
         // The same sign term applies here: a positive clock gives 50 >> 1 = 25.
         int shift = 50 >> (l < 0L ? -1 : (l == 0L ? 0 : 1));
         int key = TextUtils.getOffsetAfter("", 1) + 27060;
         float f = AudioTrack.getMaxVolume();
         var2 = decode(shift, key, 16 >>> (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)), new char[]{}, false);
      }

      var2.intern();
      // Returned whichever branch ran.
      return ebh.read;
   }

   // decodes an obfuscated string: shifts each char, rotates and optionally reverses
   private static String decode(int shift, int key, int length, char[] source, boolean reverse) {
      // In the unit-step branch each output char is the source char plus key minus charOffset,
      // e.g. 100 + 128 - 25 = 203.
      char[] vartemp = new char[length];
      int var5 = 0;
      int var4 = 0;

      while(var4 < length) {
         int var6 = flowState + 7;
         flowCounter = var6 % 128;
         if(var6 % 2 != 0) {
            vartemp[var4] = (char)(source[var4] * key);
            char var7 = vartemp[var4];
            vartemp[var4] = (char)(var7 - charOffset);
            var4 += 29;
            continue;
         }

         vartemp[var4] = (char)(source[var4] + key);
         vartemp[var4] -= charOffset;
         ++var4;
      }

      // Rotates left by shift. For length 5 and shift 2, "abcde" becomes "cdeab", because the
      // first shift chars move to the end. shift must not exceed length, or arraycopy throws.
      if(shift > 0) {
         int var6 = flowState + 41;
         flowCounter = var6 % 128;
         char[] var10 = new char[length];
         System.arraycopy(vartemp, 0, var10, 0, length);
         int var7 = length - shift;
         System.arraycopy(var10, 0, vartemp, var7, shift);
         System.arraycopy(var10, shift, vartemp, 0, var7);
      }

      // Copies the chars back to front into a fresh array, which then replaces vartemp.
      if(reverse) {
         int var6 = flowCounter + 59;
         flowState = var6 % 128;
         char[] var10;
         if(var6 % 2 != 0) {
            var10 = new char[length];
         } else {
            var10 = new char[length];
            var5 = 1;
         }

         for(; var5 < length; var5++) {
            int var7 = flowCounter + 31;
            flowState = var7 % 128;
            var10[var5] = vartemp[length - var5 - 1];
         }

         vartemp = var10;
      }

      return new String(vartemp);
   }

   /**
    * Passes 1 to the eez constructor.
    */
   ErrorReporter() {
      super(1);
   }

   static void initOffset() {
      charOffset = 25;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
