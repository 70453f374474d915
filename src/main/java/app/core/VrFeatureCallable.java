/*
 * Asks the billing service for a feature at API version 7, passing the stored type and a fresh
 * extras bundle with "vr" set to true, and returns the result unchanged.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

final class VrFeatureCallable implements Callable {
   private BillingImpl client;
   private String type;

   @Override
   public final Object call() throws RemoteException {
      BillingService service = this.client.service;
      int apiVersion = 7;
      String packageName = this.client.context.getPackageName();
      String type = this.type;
      Bundle extras = new Bundle();
      extras.putBoolean("vr", true);
      return service.getFeature(apiVersion, packageName, type, extras);
   }

   VrFeatureCallable(BillingImpl client, String type) {
      this.client = client;
      this.type = type;
   }
}
