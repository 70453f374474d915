/*
 * A shared do-nothing action that takes no arguments and returns ebh.read from invoke; INSTANCE is
 * a ready-made copy.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class EmptyAction extends eez implements edt {
   public static final EmptyAction INSTANCE = new EmptyAction();

   @Override
   public final Object invoke() {
      return ebh.read;
   }

   EmptyAction() {
      super(0);
   }
}
