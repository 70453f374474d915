/*
 * Receives package events from an RxJava stream as AsyncResult items. Each onNext passes the
 * result to R.if_.IconCompatParcelizer with a new PackageEventHandler bound to this observer, and
 * that handler reads viewModel to update the store and access controller. onError writes a fixed
 * message to FileLogger.
 */
package app.core;

import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.R;

import io.reactivex.observers.DisposableObserver;
import app.core.eex;

/**
 * Observer for package events reporting added, removed or changed packages.
 */
public final class PackageEventsObserver extends DisposableObserver {
   private static char xorChar;
   private static int stepState;
   private static int stepCounter = 1;
   private static long xorLong = -3233491921342308030L;
   private static int xorInt;
   final AppControlViewModel viewModel;

   PackageEventsObserver(AppControlViewModel pViewModel) {
      this.viewModel = pViewModel;
   }

   @Override
   public final void onNext(Object result) {
      AsyncResult asyncResult = (AsyncResult) result;
      eex.IconCompatParcelizer(asyncResult, "result");
      // A fresh handler is built for each result; the exception and unit handlers are singletons.
      R.if_.IconCompatParcelizer(asyncResult, new PackageEventHandler(this), ExceptionHandler.INSTANCE,
              UnitSupplier.INSTANCE);
      // The step fields are static, so every observer instance updates the same counters.
      int step = stepState + 43;
      stepCounter = step % 128;
      if (step % 2 != 0) {
         return;
      }
      int length = ((Object[]) null).length;
   }

   @Override
   public final void onError(Throwable e) {
      int step = stepState + 113;
      stepCounter = step % 128;
      int parity = step % 2;
      eex.IconCompatParcelizer(e, "");
      int offset = 2084591486 - (byte) KeyEvent.getModifierMetaStateMask();
      char[] seed = {};
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // Logs the fixed message with flag true; the second argument is built by decrypt from
      // offset, an empty seed and a char derived from a fraction.
      FileLogger.log("",
              decrypt(offset, seed,
              (char) (18076 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
              new char[]{},
              new char[]{}).intern(),
              "Received error from package events observer", true);
      int endStep = stepState + 93;
      stepCounter = endStep % 128;
      int endParity = endStep % 2;
   }

   // xors the input with a key stream advanced per character
   private static String decrypt(int offset, char[] seed, char first, char[] input, char[] state) {
      int step = stepCounter + 13;
      stepState = step % 128;
      int parity = step % 2;
      // The seed and state arrays are cloned, so KeyStream.advance, which is handed key and
      // counters for each character, never alters the caller's arrays.
      char[] key = seed.clone();
      char[] counters = state.clone();
      key[0] = (char) (first ^ key[0]);
      counters[2] += (char) offset;
      int length = input.length;
      char[] output = new char[length];
      int index = 0;
      while (index < length) {
         int innerStep = stepState + 3;
         stepCounter = innerStep % 128;
         if (innerStep % 2 != 0) {
            KeyStream.advance(key, counters, index);
            // Each char is XORed with the key char at (index + 3) % 4, so index 0 uses key[3] and
            // index 1 uses key[0], and then with the three static xor fields.
            output[index] = (char) (int) (input[index] ^ key[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            index++;
         } else {
            KeyStream.advance(key, counters, index);
            output[index] = (char) (int) (((input[index] & key[index / 2 % 4] | xorLong) - xorInt) % xorChar);
            index += 86;
         }
      }
      return new String(output);
   }

   @Override
   public final void onComplete() {
      // Completion only advances the shared step counters.
      int step = stepCounter + 109;
      stepState = step % 128;
      if (step % 2 != 0) {
         ((PackageEventsObserver) null).superHashCode();
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
