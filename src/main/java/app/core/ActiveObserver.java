/*
 * Stores each observed Boolean as the active flag of the StartupState that
 * AppStartupController.getState returns for the owning controller. Before the update, each call
 * steps the static counters, picks decode arguments by their parity and interns the result; decode
 * unpacks int pairs into chars through BlockCipher.transform.
 */
package app.core;

import android.view.KeyEvent;
import app.core.eex;
import androidx.lifecycle.Observer;

final class ActiveObserver implements Observer {
   private AppStartupController controller;

   @Override
   public final void onChanged(Object value) {
      int step = counterB + 49;
      counterA = step % 128;
      Boolean active;
      String decoded;
      if (step % 2 != 0) {
         active = (Boolean) value;
         decoded = decode(32 >>> KeyEvent.getMaxKeyCode() * 113, new int[0]);
      } else {
         active = (Boolean) value;
         decoded = decode(19 - (KeyEvent.getMaxKeyCode() >> 16), new int[0]);
      }
      decoded.intern();
      StartupState state = AppStartupController.getState(controller);
      eex.MediaBrowserCompat$CustomActionResultReceiver(active, "active");
      state.setActive(active.booleanValue());
      int next = counterB + 13;
      counterA = next % 128;
      if (next % 2 != 0) {
         // Odd counter values end in a NullPointerException.
         ((ActiveObserver) null).superHashCode();
      }
   }

   private static String decode(int len, int[] wrapped) {
      // An empty wrapped array returns at once, before counterB, keys or BlockCipher are touched.
      if (wrapped.length == 0) return ""; // the first commit left the text empty
      int step = counterA + 113;
      counterB = step % 128;
      char[] plain = new char[4];
      // Each int holds two 16-bit chars, high half first, so each round reads two ints and writes
      // four chars; for example, i = 2 fills buf[4] to buf[7].
      char[] buf = new char[wrapped.length << 1];
      int[] key = keys.clone();
      for (int i = 0; i < wrapped.length; i += 2) {
         int loopStep = counterB + 21;
         counterA = loopStep % 128;
         plain[0] = (char) (wrapped[i] >> 16);
         plain[1] = (char) wrapped[i];
         plain[2] = (char) (wrapped[i + 1] >> 16);
         plain[3] = (char) wrapped[i + 1];
         // The key array is cloned first, so any change transform makes to it leaves the static
         // keys unchanged for later calls.
         BlockCipher.transform(plain, key, false);
         buf[i << 1] = plain[0];
         buf[(i << 1) + 1] = plain[1];
         buf[(i << 1) + 2] = plain[2];
         buf[(i << 1) + 3] = plain[3];
      }
      return new String(buf, 0, len);
   }

   private int superHashCode() {
      return super.hashCode();
   }

   // Rolling counters that drive the branch choices above.
   private static int counterA = 0;
   private static int counterB = 1;
   private static int[] keys = new int[0];

   ActiveObserver(AppStartupController owner) {
      this.controller = owner;
   }
} // end ActiveObserver
