/*
 * Lists URL categories, each built with a key and a label; displayName returns the key, and two
 * constants override it to return a spaced form. PreferenceStore implements KeyValueStore over
 * SharedPreferences, where get and put delegate to getString and putString and both of those lock
 * on the store instance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public enum UrlCategory {
   SAFEBROWSING("safe", ""),
   UNKNOWN("unknown", ""),
   ADULT("adult", ""),
   CHAT("chat", ""),
   DATING("dating", ""),
   DRUGS("drugs", ""),
   GAMBLING("gambling", ""),
   WEAPONS("weapons", ""),
   WEBMAIL("webmail", ""),
   SOCIAL_NETWORKING("social_networking", "") {
       @Override
        public final String displayName() {
            return "social networking";
        }	},
   FORUM("forum", ""),
   ANONYMIZERS("anonymizers", ""),
   WAREZ("warez", ""),
   CULTS("cults", ""),
   BLOGS("blogs", ""),
   ALCOHOL_AND_TOBACCO("alcohol_and_tobacco", "") {
       @Override
        public final String displayName() {
            return "alcohol and tobacco";
        }	},
   HATE("hate", ""),
   VIOLENCE("violence", ""),
   SHOPPING("shopping", ""),
   AUCTIONS("auctions", ""),
   ABORTION("", ""),
   DISTURBING("", ""),
   OCCULTS("", ""),
   SELFHARM("", ""),
   ILLEGAL("", ""),
   HACKING("", ""),
   MILITARY("", ""),
   NEWS("", ""),
   SOFTWARE_DOWNLOAD("software download", "");
   public final String label;
   private final String key;

   private UrlCategory(String key, String label) {
      this.key = key;
      this.label = label;
   }

   /**
    * Returns the key unchanged, so ADULT gives adult; SOFTWARE_DOWNLOAD already has a space in its
    * key and needs no override.
    */
   public String displayName() {
        return key;
   }
   public static final class PreferenceStore implements KeyValueStore {
      private SharedPreferences prefs;

      private PreferenceStore() {
      }

      public PreferenceStore(Context context) {
         this.prefs = context.getSharedPreferences("", 0);
      }

      @Override
      public final String getString(String key, String defaultValue) {
         synchronized(this) {
           
            return prefs.getString(key, defaultValue);
         }
      }

      @Override
      public final void putString(String key, String value) {
         synchronized(this) {
 
            SharedPreferences preferences = prefs;
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the lock covers only the in-memory edit.
            preferences.edit().putString(key, value).apply();
         }
      }

      @Override
      public final String get(String key, String defaultValue) {
         // Alias so callers using the get name reach the same synchronized read.
         return getString(key, defaultValue);
      }

      @Override
      public final void put(String key, String value) {
         putString(key, value);
      }
   }
}
