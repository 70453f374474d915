/*
 * Stores each observed Boolean as the visible flag of the controller's StartupState, after
 * stepping the counters and interning a string from decode. decode clones two seed arrays into a
 * key state and a mix state and adjusts one char of each with its scalar arguments. For each seedB
 * char it then calls KeyMixer.mix and combines the input with the key state, salt, multiplier and
 * keyE.
 */
package app.core;

import android.os.Process;
import android.text.TextUtils;
import app.core.eex;
import androidx.lifecycle.Observer;

final class VisibilityObserver implements Observer {
   private AppStartupController controller;

   @Override
   public final void onChanged(Object value) {
      int step = counterA + 15;
      counterB = step % 128;
      Boolean visible = (Boolean)value;
      // The int and char arguments are computed from Process.myPid() and TextUtils.getCapsMode at
      // call time, so they can differ between processes.
      decode(
         449831847 - (Process.myPid() >> 22), new char[0], (char)(56667 - TextUtils.getCapsMode("", 0, 0)), new char[0], new char[0]
      )
         .intern();
      StartupState state = AppStartupController.getState(controller);
      eex.MediaBrowserCompat$CustomActionResultReceiver(visible, "visible");
      state.setVisible(visible.booleanValue());
      int next = counterB + 11;
      counterA = next % 128;
   }

   private static String decode(int randomisedKeyed, char[] seedA, char seedChar, char[] seedB, char[] seedA2) {
      // An empty seedB returns before any cloning, so the seed arrays are not indexed in that
      // case.
      if (seedB.length == 0) return ""; // the first commit left the text empty
      int step = counterA + 83;
      counterB = step % 128;
      char[] keyState = (char[])seedA.clone();
      char[] mixState = (char[])seedA2.clone();
      keyState[0] ^= seedChar;
      mixState[2] += (char)randomisedKeyed;
      int count1 = seedB.length;
      char[] output = new char[count1];
      int totalLength = 0;
      while (true) {
         if (totalLength < count1) {
            int loopStep = counterA + 19;
            counterB = loopStep % 128;
            // An even loopStep advances the index by 84 and leaves the chars in between at zero;
            // an odd one advances it by one.
            if (loopStep % 2 == 0) {
               KeyMixer.mix(keyState, mixState, totalLength);
               output[totalLength] = (char)(((seedB[totalLength] & keyState[totalLength + 4 >> 2]) + salt) * multiplier + keyE);
               totalLength += 84;
               continue;
            } else {
               KeyMixer.mix(keyState, mixState, totalLength);
               output[totalLength] = (char)(seedB[totalLength] ^ keyState[(totalLength + 3) % 4] ^ salt ^ multiplier ^ keyE);
               ++totalLength;
               continue;
            }
         } else {
            return new String(output);
         }
      }
   }

   // Rolling counters that drive the branch choices above.
   private static int counterA = 0;
   private static int counterB = 1;
   private static long salt;
   private static int multiplier;
   private static char keyE = (char)47313;

   VisibilityObserver(AppStartupController owner) {
      this.controller = owner;
   }
} // end VisibilityObserver
