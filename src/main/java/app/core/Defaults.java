/*
 * Holds one shared Companion, built through a constructor that ignores its byte argument.
 */
package app.core;

public final class Defaults {
   public static final Companion Companion = new Companion((byte) 0);

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
