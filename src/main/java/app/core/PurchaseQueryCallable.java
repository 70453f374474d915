/*
 * Queries purchases of params.skuType from the billing service at API version 9 and hands the
 * outcome to the client's handler. If the call throws, an error task built from this callable and
 * the exception is posted; otherwise the response code and debug message read from the bundle
 * under the "BillingClient" tag go into a result task.
 */
package app.core;

import android.os.Bundle;

import androidx.transition.R;

import java.util.concurrent.Callable;

public final class PurchaseQueryCallable implements Callable {
   private BillingImpl client;
   private QueryParams params;
   public final PurchaseQueryListener listener;

   @Override
   public final Object call() {
      Bundle result;
      try {
         result = this.client.service.getPurchases(9, this.client.context.getPackageName(), this.params.skuType, BillingHelper.buildQueryExtras(this.params, this.client.skuType));
      } catch (Exception e) {
         BillingImpl client = this.client;
         PurchaseQueryErrorTask errorTask = new PurchaseQueryErrorTask(this, e);
         if (!Thread.interrupted()) {
            client.handler.post(errorTask);
         }

         // Returns early so the bundle is never read after a failed call.
         return null;
      }

      int responseCode = BillingHelper.getResponseCode(result, "BillingClient");
      String debugMessage = BillingHelper.getDebugMessage(result, "BillingClient");
      BillingImpl client = this.client;
      R.if_ resultTask = new R.if_(this, responseCode, debugMessage);
      // Posting is skipped if the thread was interrupted, which also clears its interrupt flag.
      if (!Thread.interrupted()) {
         client.handler.post(resultTask);
      }

      return null;
   }

   public PurchaseQueryCallable(BillingImpl client, QueryParams params, PurchaseQueryListener listener) {
      this.client = client;
      this.params = params;
      this.listener = listener;
   }
}
