/*
 * Callback that receives a single integer response code, as passed to BillingConnection.connect.
 */
package app.core;

public interface ResponseCodeListener {
   void onResponseCode(int responseCode);
}
