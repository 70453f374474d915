/*
 * Singleton zero-argument callback that only returns ebh.read; it fills the final slot of the
 * antivirus request dispatch.
 */
package app.core;

final class UnitConstantProvider extends eez implements edt {
   public static final UnitConstantProvider INSTANCE = new UnitConstantProvider();

   UnitConstantProvider() {
      super(0);
   }

   public final Object invoke() {
      return ebh.read;
   }
}
