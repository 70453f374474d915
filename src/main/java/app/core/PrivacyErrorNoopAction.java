/*
 * Shared no-argument callback that does nothing and returns ebh.read; INSTANCE is a ready-built
 * instance to reuse.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class PrivacyErrorNoopAction extends eez implements edt {
   public static final PrivacyErrorNoopAction INSTANCE = new PrivacyErrorNoopAction();

   @Override
   public final Object invoke() {
      return ebh.read;
   }

   PrivacyErrorNoopAction() {
      super(0);
   }
}
