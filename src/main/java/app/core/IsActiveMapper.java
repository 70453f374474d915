/*
 * Turns an AsyncResult from the antivirus state into a Boolean for the remove button's visibility.
 */
package app.core;

import app.core.edt;
import app.core.edu;
import app.core.eex;

final class IsActiveMapper extends LambdaBase implements edu {
                  public static final IsActiveMapper INSTANCE = new IsActiveMapper();

                  @Override
                  public final Object invoke(Object value) {
                                    AsyncResult active = (AsyncResult)value;
                                    eex.MediaBrowserCompat$CustomActionResultReceiver(active, "active");
                                    // Passes three handlers to if_.IconCompatParcelizer:
                                    // UnboxBoolean for a value, OnErrorReturnFalse for an
                                    // exception and ReturnFalse with no input, and both fallbacks
                                    // give false.
                                    return ((Boolean)androidx.appcompat.R.if_.IconCompatParcelizer(active, (edu)UnboxBoolean.INSTANCE, (edu)OnErrorReturnFalse.INSTANCE, (edt)ReturnFalse.INSTANCE)).booleanValue();
                  }

                  IsActiveMapper() {
                                    super(1);
                  }
}
