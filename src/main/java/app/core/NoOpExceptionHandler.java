/*
 * A single-argument function that casts its argument to Exception, hands it with an empty string
 * to eex.IconCompatParcelizer, and returns ebh.read. The static seed and state counters change on
 * every invoke and decode call. They are kept modulo 128, so they stay within 0..127 for the
 * non-negative sums used here.
 */
package app.core;

import kotlin.Unit;

final class NoOpExceptionHandler extends LambdaBase implements edu {
   private static int seed = 1;
   private static long key;
   public static final NoOpExceptionHandler INSTANCE;
   private static int state;

   static {
      // key must be set before any decode runs, so it is set first in static init.
      initKey();
      INSTANCE = new NoOpExceptionHandler();
      int step = seed + 91;
      state = step % 128;
   }

   NoOpExceptionHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      int step = seed + 47;
      state = step % 128;
      eex.IconCompatParcelizer((Exception) value, "");
      decode(new char[]{}).intern();
      Unit result = ebh.read;
      step = state + 45;
      seed = step % 128;
      if (step % 2 != 0) {
         return result;
      }

      // Dereferences null on purpose, so this path always throws.
      int length = ((Object[]) null).length;
      return result;
   }

   // Decodes an obfuscated string literal; the first char is the per-string salt.
   private static String decode(char[] data) {
      int step = state + 15;
      seed = step % 128;
      char salt = data[0];
      char[] result = new char[data.length - 1];
      step = state + 105;
      seed = step % 128;
      for (int index = 1; index < data.length; index++) {
         // Each output char is the input char XOR index*salt, then XOR the low 16 bits of key;
         // data must hold at least the salt char.
         long mixed = data[index] ^ index * salt;
         result[index - 1] = (char) (int) (mixed ^ key);
         step = seed + 7;
         state = step % 128;
      }
      return new String(result);
   }

   static void initKey() {
      key = -3834428925955163052L;
   }
}
