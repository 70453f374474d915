/*
 * Preferences keyed by StoreKey, opened under a fixed store name after a null check on the
 * context. The permission repository keeps its denied set under DENIED_PERMISSIONS. ServiceConfig
 * builds a SettingsClient over a second preference store and the shared HttpConnections instance.
 */
package app.core;

import android.content.Context;

public final class PermissionStore extends BasePreferences<PermissionStore.StoreKey> {
   public PermissionStore(Context context) {
      super(checkContext(context), "797710bc-e720-49f2-a1d0-cfaff59f1670");
   }

   private static Context checkContext(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   public static final class ServiceConfig {
      public SettingsClient client;

      private ServiceConfig() {
      }

      public ServiceConfig(Context context, String cosmosBaseUrl, String appId, ControlStatusProvider controlStatusProvider, String locale, String flavor, boolean enableAnalytics, String environmentId) {
         super();
         // A null context or cosmosBaseUrl throws NullPointerException naming that argument; the
         // other arguments go to SettingsClient unchecked.
         if (context != null) {
            if (cosmosBaseUrl != null) {
               // Opened under a different name from the one PermissionStore passes to its
               // superclass.
               BasePreferences prefs = new BasePreferences(context, "053c11b8-30ee-4ce6-bfc0-2b3cd6c3d011");
                  this.client = new SettingsClient(cosmosBaseUrl,
                          appId, controlStatusProvider, locale, flavor, enableAnalytics,
                          prefs, HttpConnections.getInstance(), environmentId,
                          new LiveDataTransformationsKt());
            } else {
               throw new NullPointerException("cosmosBaseUrl");
            }
         } else {
            throw new NullPointerException("context");
         }
      }
   }

   public static enum StoreKey implements Key {
      PREVIOUSLY_ACCEPTED_PERMISSIONS (0),
      DENIED_PERMISSIONS (1);
      private final int value;
      private StoreKey(int value) {
         this.value = value;
      }
      @Override
      public final int getId() {
         // Returns the number declared with the constant, 0 or 1, not its ordinal.
         return value;
      }
   }
}
