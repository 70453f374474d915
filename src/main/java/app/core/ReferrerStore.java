package app.core;

import android.content.Context;

/**
 * The install referrer as ReferrerTracker keeps it: the referrer string, whether a referrer code
 * was generated once already, and whether the attribution id may be sent.
 */
public final class ReferrerStore extends SettingsStore2<CodeProvider> {
   public ReferrerStore(Context context) {
      super(context, "referrer_store");
   }

   public static enum Key implements CodeProvider {
      REFERRER(0),
      CODE_GENERATED_ONCE(1),
      IS_ATTRIBUTION_ID_ENABLED(2);

      private final int code;

      private Key(int code) {
         this.code = code;
      }

      @Override
      public final int getCode() {
         return this.code;
      }
   }
}
