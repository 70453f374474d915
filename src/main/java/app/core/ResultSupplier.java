/*
 * Singleton zero-argument callback that returns ebh.read, passed to R.if_ beside
 * PurchaseSuccessHandler and ErrorLogger.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class ResultSupplier extends eez implements edt {
   public static final ResultSupplier INSTANCE = new ResultSupplier();

   @Override
   public final Object invoke() {
      return ebh.read;
   }

   ResultSupplier() {
      super(0);
   }
}
