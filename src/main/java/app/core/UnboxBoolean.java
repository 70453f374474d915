/*
 * Unwraps a Boolean, and IsActiveMapper uses it for a result that carries a value.
 */
package app.core;

import app.core.edu;

final class UnboxBoolean extends LambdaBase implements edu {
                  public static final UnboxBoolean INSTANCE = new UnboxBoolean();

                  @Override
                  public final Object invoke(Object value) {
                                    // A null argument throws NullPointerException, and a
                                    // non-Boolean argument throws ClassCastException.
                                    return ((Boolean)value).booleanValue();
                  }

                  UnboxBoolean() {
                                    super(1);
                  }
}
