/*
 * A single-argument function that takes a Boolean and writes it to
 * observer.viewModel.tutorialVisible through setValue, returning ebh.read. Its static seed and
 * state counters change modulo 128 on every call. decode rebuilds a string from a slice of the
 * static encoded array in a fixed order: unpack, rotate, optionally reverse, and finally subtract
 * the shift.
 */
package app.core;

import kotlin.Unit;

final class VisibilityToggleAction extends LambdaBase implements edu {
   private static int seed = 1;
   private static int state;
   private static char[] encoded = {};
   private TutorialVisibilityObserver observer;

   VisibilityToggleAction(TutorialVisibilityObserver observer) {
      super(1);
      this.observer = observer;
   }

   @Override
   public final Object invoke(Object value) {
      int step = state + 81;
      seed = step % 128;
      int branch = step % 2 != 0 ? 31 : 81;
      // The cast unboxes the argument, so anything other than a Boolean fails here before the view
      // model is updated.
      boolean visible = (Boolean) value;
      if (branch != 31) {
         decode(new byte[]{}, new int[]{}, true).intern();
      } else {
         decode(new byte[]{}, new int[]{}, true).intern();
      }

      this.observer.viewModel.tutorialVisible.setValue(visible);
      Unit result = ebh.read;
      step = seed + 19;
      state = step % 128;
      return result;
   }

   // Decodes an obfuscated string literal; params holds offset, length, shift and rotation.
   private static String decode(byte[] flags, int[] params, boolean reverse) {
      // With no params there is no slice to read, so the empty string is returned at once.
      if (params.length == 0) {
         return ""; // the hidden string is empty in this source
      }
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      // The slice encoded[offset, offset+length) is copied, so offset and length must stay inside
      // encoded.
      System.arraycopy(encoded, offset, chars, 0, length);
      if (flags != null) {
         int step = seed + 107;
         state = step % 128;
         char[] unpacked = new char[length];
         char previous = '\0';
         for (int index = 0; index < length; index++) {
            step = seed + 63;
            state = step % 128;
            if (flags[index] == 1) {
               // Each char is doubled, gets the flag bit added, and has the previous result
               // subtracted. For example, 50 with flag 1 and no previous result gives 101, and a
               // following 60 with flag 0 gives 120-101 = 19.
               unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
            } else {
               unpacked[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = unpacked[index];
         }
         step = seed + 37;
         state = step % 128;
         chars = unpacked;
      }

      if (rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(chars, 0, copy, 0, length);
         // This is a left rotation by rotation places: for length 5 and rotation 2, "abcde"
         // becomes "cdeab".
         int split = length - rotation;
         System.arraycopy(copy, 0, chars, split, rotation);
         System.arraycopy(copy, rotation, chars, 0, split);
      }

      if (reverse) {
         char[] reversed = new char[length];
         int index = 0;
         while (index < length) {
            int step = state + 3;
            seed = step % 128;
            if (step % 2 == 0) {
               reversed[index] = chars[(length + index) / 0];
               index += 79;
            } else {
               reversed[index] = chars[length - index - 1];
               index++;
            }
            step = seed + 103;
            state = step % 128;
         }
         chars = reversed;
      }

      if (shift > 0) {
         int step = state + 115;
         seed = step % 128;
         for (int index = 0; index < length; index++) {
            step = seed + 25;
            state = step % 128;
            // params[2] is the same value as shift, taken off every char once the other steps are
            // done.
            chars[index] -= params[2];
         }
      }

      return new String(chars);
   }
}
