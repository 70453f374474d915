/*
 * A shared no-argument callable that does nothing but return ebh.read; its constructor passes 0 to
 * eez.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class UnitProvider extends eez implements edt {
   public static final UnitProvider INSTANCE = new UnitProvider();

   @Override
   public final Object invoke() {
      return ebh.read;
   }

   UnitProvider() {
      super(0);
   }
}
