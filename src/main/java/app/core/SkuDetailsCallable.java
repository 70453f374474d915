/*
 * Runs the client's querySkuDetails for one SKU type and SKU list, wraps the result together with
 * this callable in a task, and posts that task to the client's handler unless the thread was
 * interrupted; call itself always returns null.
 */
package app.core;

import androidx.navigation.dynamicfeatures.fragment.R;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsCallable implements Callable {
   private BillingImpl client;
   private String skuType;
   private List skuList;
   public final SkuDetailsListener listener;

   @Override
   public final Object call() {
      R.con skuDetails = this.client.querySkuDetails(this.skuType, this.skuList);
      BillingImpl client = this.client;
      androidx.navigation.R.aux resultTask = new androidx.navigation.R.aux(this, skuDetails);
      if (!Thread.interrupted()) {
         client.handler.post(resultTask);
      }

      return null;
   }

   SkuDetailsCallable(BillingImpl client, String skuType, List skuList, SkuDetailsListener listener) {
      this.client = client;
      this.skuType = skuType;
      this.skuList = skuList;
      this.listener = listener;
   }
}
