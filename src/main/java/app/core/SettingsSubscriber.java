/*
 * Observes AsyncResult values carrying merged configuration and copies its content-blocking flag
 * and allowed-category map into BrowsingSettings. Only a SuccessResult with a non-null value
 * changes settings; error results, other results, onError and onComplete store nothing.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public final class SettingsSubscriber extends DisposableObserver {
   private final BrowsingSettings settings;
   private static int stateA = 0;
   private static int stateB = 1;
   private static long xorKey = 2696976061112530832L;

   /**
    * The first character is a seed that is dropped from the output; each following character at
    * position i becomes chars[i] XOR (i times the seed) XOR xorKey, truncated to a char.
    */
   private static String decode(char[] chars) {
       char vi = chars[0];
       int ii = 1;
       char[] vo = new char[chars.length - ii];
       while (ii < chars.length) {
            int a = stateB + 77;
            stateA = a % 128;
            int b = a % 2;
            vo[ii - 1] = (char) (chars[ii] ^ (ii * vi) ^ xorKey);
            ++ii;
            int c = stateA + 69;
            stateB = c % 128;
            int d = c % 2;
       }
       return new String(vo);
   }

   public SettingsSubscriber(BrowsingSettings browsingSettings) {
      super();
      settings = browsingSettings;
   }

   @Override
   public final void onNext(Object value) {
      AsyncResult result = (AsyncResult) value;
      // ErrorResult and any other non-success result return without touching settings.
      if (!(result instanceof AsyncResult.SuccessResult)) {
         if (!(result instanceof AsyncResult.ErrorResult)) {
            int a1 = stateA + 15;
            stateB = a1 % 128;
            if (a1 % 2 == 0) {
               decode(new char[]{}).intern();
               int c2 = 84 / 0;
            } else {
               decode(new char[]{}).intern();
            }
            int a5 = stateA + 11;
            stateB = a5 % 128;
            int b5 = a5 % 2;
         }
         return;
      }

      int a3 = stateA + 107;
      stateB = a3 % 128;
      int b3 = a3 % 2;
      CosmosMergedValues msg = (CosmosMergedValues) ((AsyncResult.SuccessResult) result).value;
      // A null payload is ignored, so earlier settings stay as they were.
      if (msg != null) {
         CosmosMergedValues.Common.Content content = msg.common.content;
         decode(new char[]{}).intern();
         boolean enabled = content.enabled;
         // The flag is serialized explicitly with boolean.class and stored through putSerialized,
         // while the category holder below goes through put with its class.
         settings.putSerialized(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED, settings.serializer.serialize(Boolean.valueOf(enabled), boolean.class));
         Map<String, Boolean> allowedCategories = content.allowedCategories;
         BrowsingSettings.CategoryHolder holder = new BrowsingSettings.CategoryHolder();
         // The holder takes the incoming map itself, and blockedCategories later lists the entries
         // that are false.
         holder.categories = allowedCategories;
         settings.put(BrowsingSettings.SettingKey.BLOCKING_CATEGORIES, holder, BrowsingSettings.CategoryHolder.class);
      }
   }

   @Override
   public final void onError(Throwable e) {
        int a1 = stateA + 43;
        stateB = a1 % 128;
        int b1 = a1 % 2;
        decode(new char[]{}).intern();
        int a4 = stateB + 21;
        stateA = a4 % 128;
        if ((a4 % 2 != 0 ? 38 : 31) != 31) {
            ((SettingsSubscriber) null).superHashCode();
            return;
        }
   }

   @Override
   public final void onComplete() {
      int a1 = stateB + 63;
       stateA = a1 % 128;
       if ((a1 % 2 != 0 ? 79 : 85) != 79) return;
       int length = ((Object[]) null).length;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
