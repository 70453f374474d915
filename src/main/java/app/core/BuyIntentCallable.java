/*
 * Wraps a single getBuyIntent request to the client's BillingService as a Callable, returning the
 * service's result unchanged and letting RemoteException propagate to whoever executes it.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

final class BuyIntentCallable implements Callable {
   private BillingImpl client;
   private int apiVersion;
   private SkuInfo skuInfo;
   private String type;
   private Bundle extras;

   @Override
   public final Object call() throws RemoteException {
      BillingService service = this.client.service;
      int apiVersion = this.apiVersion;
      String packageName;
      packageName = this.client.context.getPackageName();
      // The SKU argument comes from the productId field of the details JSON; optString gives a
      // default instead of throwing when that field is missing, and the fifth argument is always
      // null.
      return service.getBuyIntent(apiVersion, packageName, this.skuInfo.details.optString("productId"), this.type, null, this.extras);
   }

   BuyIntentCallable(BillingImpl client, int apiVersion, SkuInfo skuInfo, String type, Bundle extras) {
      this.client = client;
      this.apiVersion = apiVersion;
      this.skuInfo = skuInfo;
      this.type = type;
      this.extras = extras;
   }
}
