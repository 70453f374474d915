/*
 * Stores each observed Boolean as the active-state flag of the controller's StartupState, after
 * stepping the counters and interning a string from decode. decode copies chars from the static
 * table, then applies an input-driven pass, a rotation, a reversal and a subtraction, in that
 * fixed order, each working on the previous pass's output.
 */
package app.core;

import app.core.eex;
import androidx.lifecycle.Observer;

final class ActiveStateObserver2 implements Observer {
   private AppStartupController controller;

   @Override
   public final void onChanged(Object value) {
      int step = counterA + 63;
      counterB = step % 128;
      Boolean active;
      String decoded;
      if (step % 2 != 0) {
         active = (Boolean)value;
         decoded = decode(new byte[0], new int[0], true);
      } else {
         active = (Boolean)value;
         decoded = decode(new byte[0], new int[0], true);
      }
      decoded.intern();

      StartupState state = AppStartupController.getState(controller);
      eex.MediaBrowserCompat$CustomActionResultReceiver(active, "active");
      state.setActiveState(active.booleanValue());
      int next = counterB + 101;
      counterA = next % 128;
   }

   private static String decode(byte[] input, int[] args, boolean prefix) {
      // An empty args array returns before table is read; any other call needs at least four
      // entries, table must hold off + len chars, and input needs len entries.
      if (args.length == 0) return ""; // the first commit left the text empty

      // Retrieve the args
      final int off = args[0];
      final int len = args[1];
      final int retVal = args[2];
      final int retLen = args[3];

      // fill a temp buffer
      char[] digit = new char[len];
      System.arraycopy(table, off, digit, 0, len);

      // first pass if input_arrays are set
      if (input != null) {
         int tmp = 0;
         char[] tmp_ary = new char[len];
         for (int i = 0; i < len; i++) {
            int loopStep = counterA + 23;
            counterB = loopStep % 128;
            if (input[i] == 1) {
               int bitStep = counterA + 103;
               counterB = bitStep % 128;
               // Each char becomes its table char doubled, plus one when input[i] is 1, minus the
               // previous output char; digits 3 then 5 with input 1, 0 give 7, then 10 - 7 = 3.
               tmp_ary[i] = (char) ((digit[i] << 1) + 1 - tmp);
            } else {
               tmp_ary[i] = (char) ((digit[i] << 1) - tmp);
            }
            tmp = tmp_ary[i];
         }
         digit = tmp_ary;
      }

      // second pass rotate
      if (retLen > 0) {
         char[] tmp_ary = new char[len];
         System.arraycopy(digit, 0, tmp_ary, 0, len);
         // Moves the first retLen chars to the end and the rest to the front: with len 5 and
         // retLen 2, "abcde" becomes "cdeab".
         System.arraycopy(tmp_ary, 0, digit, len - retLen, retLen);
         System.arraycopy(tmp_ary, retLen, digit, 0, len - retLen);
      }

      // third pass reverse
      if (prefix) {
         int reverseStep = counterB + 105;
         counterA = reverseStep % 128;
         char[] tmp_ary = new char[len];
         for (int i = 0; i < len; i++) {
            tmp_ary[i] = digit[len - (i) - 1];
         }
         digit = tmp_ary;
      }

      // fourth pass subtract the offset
      if (retVal > 0) {
         int shiftStep = counterB + 77;
         counterA = shiftStep % 128;
         // When shiftStep is odd, index 0 keeps its value and only later chars are reduced by
         // args[2], the same value as retVal.
         int start = shiftStep % 2 != 0 ? 1 : 0;
         for (int i = start; i < len; i++) {
            digit[i] -= args[2];
         }
      }
      return new String(digit);
   }

   // Rolling counters that drive the branch choices above.
   private static int counterA = 0;
   private static int counterB = 1;
   private static char[] table = new char[0];

   ActiveStateObserver2(AppStartupController controller) {
      this.controller = controller;
   }
} // end ActiveStateObserver2
