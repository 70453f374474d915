/*
 * Takes an exception and answers false, and IsActiveMapper passes it as its exception handler.
 */
package app.core;

import app.core.edu;
import app.core.eex;

final class OnErrorReturnFalse extends LambdaBase implements edu {
                  public static final OnErrorReturnFalse INSTANCE = new OnErrorReturnFalse();

                  @Override
                  public final Object invoke(Object value) {
                                    // The cast throws ClassCastException for an argument that is
                                    // not an Exception, while null passes it.
                                    eex.IconCompatParcelizer((Object)(Exception)value, "it");
                                    return false;
                  }

                  OnErrorReturnFalse() {
                                    super(1);
                  }
}
