/*
 * Singleton one-argument callback that takes an Exception and throws that same object unchanged,
 * checked or not, through the generic rethrow helper.
 */
package app.core;

final class ExceptionRethrower extends eez implements edu {
   public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

   ExceptionRethrower() {
      super(1);
   }

   public final Object invoke(Object value) {
      Exception exception = (Exception)value;
      eex.IconCompatParcelizer((Object)exception, "");
      // The outer throw only satisfies the compiler, because rethrow never returns normally.
      throw rethrow(exception);
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
