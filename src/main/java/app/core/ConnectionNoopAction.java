/*
 * Shared no-argument callback that does nothing and returns ebh.read; INSTANCE is a ready-built
 * instance to reuse.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class ConnectionNoopAction extends eez implements edt {
   public static final ConnectionNoopAction INSTANCE = new ConnectionNoopAction();

   @Override
   public final Object invoke() {
      return ebh.read;
   }

   ConnectionNoopAction() {
      super(0);
   }
}
