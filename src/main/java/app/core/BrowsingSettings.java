/*
 * Settings store keyed by SettingKey, built on SettingsStore2 with defaults that turn content
 * blocking off and set the unsafe-site value to 0L. blockedCategories reads the stored
 * CategoryHolder and returns the names flagged false. PackageRegistry maps package names to
 * PackageDetails built from a PackageInfo list, and load and putObject forward to beginBatch and
 * setObject.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.core.eex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class BrowsingSettings extends SettingsStore2<BrowsingSettings.SettingKey> {
   public BrowsingSettings(Context context) {
      super(context, "", defaults(context));
   }

   /**
    * BLOCKING_CATEGORIES and PROVISIONED get no default, which is why blockedCategories checks the
    * holder it reads for null.
    */
   private static Map<SettingKey, Object> defaults(Context context) {
      eex.IconCompatParcelizer(context, "context");
      Map<SettingKey, Object> hm = new HashMap<SettingKey, Object>();
      hm.put(SettingKey.CONTENT_BLOCKING_ENABLED, false);
      hm.put(SettingKey.UNSAFE_SITES_BLOCKED, 0L);
      return hm;
   }

   // Categories whose allowed flag is false.
   public final Vector<String> blockedCategories() {
      Vector<String> vector = new Vector<String>();

      // A missing holder or a null map both give an empty vector.
      BrowsingSettings.CategoryHolder holder = get(SettingKey.BLOCKING_CATEGORIES, BrowsingSettings.CategoryHolder.class);
      if (holder != null) {
         Map<String, Boolean> categories = holder.categories;
         if (categories != null) {
            for (Map.Entry<String, Boolean> entry : categories.entrySet()) {
               // For example, {chat=true, dating=false} yields a vector holding only dating.
               if (!entry.getValue()) {
                  vector.add(entry.getKey());
               }
            }
         }
      }

      return vector;
   }

   public static final class PackageRegistry {
      public Context context;
      public Map<String, PackageDetails> packages;

      private PackageRegistry() {
      }

      public PackageRegistry(Context context, List<PackageInfo> packageInfos) {
         this.context = context;
         this.packages = new HashMap<String, PackageDetails>();
         for (PackageInfo info : packageInfos) {
            // A later PackageInfo with the same packageName replaces the earlier entry.
            this.packages.put(info.packageName, new PackageDetails(info, this.context));
         }
      }
   }

   public static enum SettingKey implements CodeProvider {
      CONTENT_BLOCKING_ENABLED(0),
      BLOCKING_CATEGORIES(1),
      PROVISIONED(2),
      UNSAFE_SITES_BLOCKED(3);

      /**
       * Returned through CodeProvider; the values run 0 to 3 in declaration order.
       */
      private final int code;

      private SettingKey(int code) {
         this.code = code;
      }

      @Override
      public final int getCode() {
         return this.code;
      }
   }

   /** beginBatch, flush and setObject under the names browsing protection uses. */
   public final void load() {
      beginBatch();
   }

   public final <R> void putObject(SettingKey key, R value, Class<R> type) {
      setObject(key, value, type);
   }

   public static final class CategoryHolder {
      /**
       * Maps a category name to its allowed flag; SettingsSubscriber replaces this map as a whole.
       */
      Map<String, Boolean> categories = new HashMap<String, Boolean>();
   }
}
