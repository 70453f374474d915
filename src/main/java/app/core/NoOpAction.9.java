/*
 * Shared zero-argument function whose invoke does nothing except return ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class NoOpAction extends eez implements edt {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final Object invoke() {
      return ebh.read;
  }

  NoOpAction() {
      super(0);
  }
}
