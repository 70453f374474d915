/*
 * Runs one consume request against the billing service and reports back through the client's
 * handler. It logs the token, chooses one of two service calls based on
 * client.subscriptionsSupported, wraps the code and debug message in a BillingResult, and posts a
 * success task for code 0, a failure task for any other code, or an error task if anything throws.
 * call always returns null, so the listener learns the outcome only from the posted task.
 */
package app.core;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ConsumePurchaseCallable implements Callable {
   private BillingImpl client;
   private ConsumeParams consumeParams;
   private ConsumeListener listener;

   @Override
   public final Object call() {
      BillingImpl client = this.client;
      ConsumeParams consumeParams = this.consumeParams;
      ConsumeListener listener = this.listener;
      String purchaseToken = consumeParams.token;

      try {
         // Capacity is the token length plus 31, the prefix length; a null token is logged as
         // "null" and sized as 4, so a 20-character token gives 51.
         StringBuilder message = new StringBuilder(String.valueOf(purchaseToken).length() + 31);
         message.append("Consuming purchase with token: ");
         message.append(purchaseToken);
         BillingHelper.logDebug("BillingClient", message.toString());
         int responseCode;
         String debugMessage;
         // The newer API call takes extras and returns a bundle; the older one only returns a response code
         if (client.subscriptionsSupported) {
            Bundle result = client.service.getPurchasesV9(
               9, client.context.getPackageName(), purchaseToken, BillingHelper.buildExtras(consumeParams, client.subscriptionsSupported, client.skuType)
            );
            responseCode = result.getInt("RESPONSE_CODE");
            debugMessage = BillingHelper.getDebugMessage(result, "BillingClient");
         } else {
            responseCode = client.service.consumePurchase(3, client.context.getPackageName(), purchaseToken);
            // The older call returns only a code, so there is no message to read.
            debugMessage = "";
         }

         BillingResult.Builder builder = new BillingResult.Builder((byte)0);
         builder.responseCode = responseCode;
         builder.debugMessage = debugMessage;
         BillingResult billingResult = builder.build();
         if (responseCode == 0) {
            ConsumeTask successTask = new ConsumeTask(listener, billingResult, purchaseToken);
            // Thread.interrupted() also clears the interrupt flag; an interrupted worker posts
            // nothing, and the listener is then never called.
            if (!Thread.interrupted()) {
               client.handler.post(successTask);
            }
         } else {
            ConsumeFailureTask failureTask = new ConsumeFailureTask(responseCode, listener, billingResult, purchaseToken);
            if (!Thread.interrupted()) {
               client.handler.post(failureTask);
            }
         }
      } catch (Exception e) {
         ConsumeErrorTask errorTask = new ConsumeErrorTask(e, listener, purchaseToken);
         if (!Thread.interrupted()) {
            client.handler.post(errorTask);
         }
      }

      return null;
   }

   public ConsumePurchaseCallable(BillingImpl client, ConsumeParams consumeParams, ConsumeListener listener) {
      this.client = client;
      this.consumeParams = consumeParams;
      this.listener = listener;
   }
}
