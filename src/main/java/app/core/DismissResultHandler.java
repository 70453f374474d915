/*
 * Success callback for one AsyncResult: it takes the alarm-ongoing flag and writes its inverse
 * into the dismiss mediator held by its DismissResultObserver. It also has a private char decoder
 * seeded by cipherSeed.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class DismissResultHandler extends eez implements edu {
   private static int branchCounter;
   private static long cipherSeed = 6181835726786350227L;
   private static int branchCounterShadow = 1;
   private DismissResultObserver observer;

   @Override
   public final Object invoke(Object value) {
      int next = branchCounterShadow + 117;
      branchCounter = next % 128;
      int parity = next % 2;
      // Unboxing throws if the value is null, so the result must carry a Boolean.
      boolean alarmOngoing = (Boolean) value;
      decode(new char[]{}).intern();
      // Ongoing true keeps the screen (false), ongoing false asks it to close (true); setValue is
      // synchronous and must run on the main thread.
      this.observer.dismissState.setValue(!alarmOngoing);
      Unit unit = ebh.read;
      int tail = branchCounterShadow + 97;
      branchCounter = tail % 128;
      if (tail % 2 != 0) {
         int length = ((Object[]) null).length;
         return unit;
      }

      return unit;
   }

   /**
    * After decryption the first four chars act only as a mask and are dropped from the result.
    */
   private static String decode(char[] encoded) {
      if (encoded.length == 0) return ""; // the hidden string is empty in this source
      int next = branchCounterShadow + 107;
      branchCounter = next % 128;
      int parity = next % 2;
      char[] chars = Cipher2.decrypt(cipherSeed, encoded);
      int index = 4;

      while (true) {
         int length = chars.length;
         int oddStep = 0;
         if (index >= length) {
            return new String(chars, 4, chars.length - 4);
         }

         int step = branchCounterShadow + 109;
         branchCounter = step % 128;
         if (step % 2 != 0) {
            oddStep = 1;
         }

         if (oddStep != 0) {
            int scaled = index * 4;
            chars[index] = (char) (int) ((chars[index] ^ chars[scaled]) / (scaled - cipherSeed));
            index += 113;
            continue;
         }

         // Each later char is XORed with one of the four leading chars, cycling by index, and with
         // a term that grows with its distance from them.
         chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherSeed);
         index++;
      }
   }

   DismissResultHandler(DismissResultObserver observer) {
      super(1);
      this.observer = observer;
   }
}
