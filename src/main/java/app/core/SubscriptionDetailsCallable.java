/*
 * Requests subscription SKU details from the billing service at API version 5 and returns the raw
 * result, letting RemoteException propagate to the executor.
 */
package app.core;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

final class SubscriptionDetailsCallable implements Callable {
   private BillingImpl client;
   private SubscriptionSku subscriptionSku;
   private SkuInfo skuInfo;

   @Override
   public final Object call() throws RemoteException {
      BillingService service = this.client.service;
      String packageName = this.client.context.getPackageName();
      // Arrays.asList gives a fixed-size list that holds exactly the one subscription SKU.
      List<String> skus = Arrays.asList(new String[]{this.subscriptionSku.sku});
      String productId = this.skuInfo.details.optString("productId");
      // The productId from skuInfo's details is passed alongside it, the type is fixed to "subs"
      // and the last argument is null.
      return service.getSkuDetails(5, packageName, skus, productId, "subs", null);
   }

   SubscriptionDetailsCallable(BillingImpl client, SubscriptionSku subscriptionSku, SkuInfo skuInfo) {
      this.client = client;
      this.subscriptionSku = subscriptionSku;
      this.skuInfo = skuInfo;
   }
}
