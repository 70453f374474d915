/*
 * A parameterless function that returns Boolean.FALSE on every call, which IsActiveMapper passes
 * as its input-free fallback.
 */
package app.core;

import app.core.edt;

final class ReturnFalse extends LambdaBase implements edt {
                  public static final ReturnFalse INSTANCE = new ReturnFalse();

                  @Override
                  public final Object invoke() {
                                    return false;
                  }

                  ReturnFalse() {
                                    super(0);
                  }
}
