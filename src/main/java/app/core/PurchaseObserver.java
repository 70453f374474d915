/*
 * RxJava observer created by PurchaseManager for its repository subscription. Each item is cast to
 * AsyncResult and passed to R.if_.IconCompatParcelizer along with three callbacks. The callbacks
 * are a PurchaseSuccessHandler bound to this observer, ErrorLogger.INSTANCE and
 * ResultSupplier.INSTANCE. onError checks its argument with eex and builds a string that it only
 * interns. The handler reads purchaseManager from this observer to reach the manager's use cases
 * and result.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.appcompat.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.core.eex;

public final class PurchaseObserver implements Observer {
   private static int flowCounter = 1;
   private static int flowState;
   private static int[] decodeKeys = new int[0];
   /**
    * Read by PurchaseSuccessHandler to reach the owning manager's static accessors.
    */
   final PurchaseManager purchaseManager;

   PurchaseObserver(PurchaseManager purchaseManager) {
      this.purchaseManager = purchaseManager;
   }

   @Override
   public final void onNext(Object result) {
      AsyncResult itemPurchasedResult = (AsyncResult) result;
      eex.IconCompatParcelizer(itemPurchasedResult, "itemPurchasedResult");
      R.if_.IconCompatParcelizer(itemPurchasedResult, new PurchaseSuccessHandler(this), ErrorLogger.INSTANCE, ResultSupplier.INSTANCE);
      flowCounter = flowState + 75 & 127;
      if (flowCounter % 2 == 0) {
         int fault = 87 / 0;
      }
   }

   @Override
   public final void onError(Throwable e) {
      flowState = flowCounter + 123 & 127;
      String decoded;
      if (flowState % 2 != 0) {
         eex.IconCompatParcelizer(e, "");
         decoded = decodeString(87 % (ViewConfiguration.getFadingEdgeLength() % 119), new int[0]);
      } else {
         eex.IconCompatParcelizer(e, "");
         decoded = decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 30, new int[0]);
      }

      decoded.intern();
   }

   // Decrypts pairs of ints as 4-char blocks and keeps the first length chars.
   private static String decodeString(int length, int[] src) {
      // Each pair of ints becomes four chars, high then low 16 bits of each int, which are
      // decrypted in place and then copied out.
      char[] dst = new char[4];
      // Output holds two chars per int; pair k, read at i = 2k, fills positions 4k to 4k+3. For
      // example, with src of length 4, the pair at i = 2 fills 4..7 of an 8-char output. length
      // must not exceed twice src.length.
      char[] output = new char[src.length << 1];
      // Decrypting with a copy keeps any changes made to the keys during this call away from the
      // shared static array.
      int[] keys = decodeKeys.clone();

      for (int i = 0; i < src.length; i += 2) {
         flowState = flowCounter + 109 & 127;
         dst[0] = (char) (src[i] >> 16);
         dst[1] = (char) src[i];
         dst[2] = (char) (src[i + 1] >> 16);
         dst[3] = (char) src[i + 1];
         BlockCipher.decrypt(dst, keys, false);
         output[2 * i] = dst[0];
         output[2 * i + 1] = dst[1];
         output[2 * i + 2] = dst[2];
         output[2 * i + 3] = dst[3];
         flowCounter = flowState + 119 & 127;
      }

      return new String(output, 0, length);
   }

   @Override
   public final void onComplete() {
      flowCounter = flowState + 85 & 127;
      if (flowCounter % 2 == 0) {
         int fault = 11 / 0;
      }
   }

   @Override
   public final void onSubscribe(Disposable subscription) {
      flowCounter = flowState + 31 & 127;
      if (flowCounter % 2 != 0) {
         eex.IconCompatParcelizer(subscription, "");
      } else {
         eex.IconCompatParcelizer(subscription, "");
         ((PurchaseObserver) null).objectHashCode();
      }
   }

   private int objectHashCode() {
      return super.hashCode();
   }
}
