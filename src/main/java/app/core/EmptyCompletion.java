/*
 * Shared singleton whose invoke takes no argument and always returns ebh.read; its constructor
 * passes 0 to eez.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class EmptyCompletion extends eez implements edt {
   public static final EmptyCompletion INSTANCE = new EmptyCompletion();

   EmptyCompletion() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ebh.read;
   }
}
