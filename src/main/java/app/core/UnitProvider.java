/*
 * Zero-argument singleton returning ebh.read, passed as the final handler for the sub-user check.
 */
package app.core;

final class UnitProvider extends eez implements edt {
   public static final UnitProvider INSTANCE = new UnitProvider();

   UnitProvider() {
      super(0);
   }

   public final Object invoke() {
      return ebh.read;
   }
}
