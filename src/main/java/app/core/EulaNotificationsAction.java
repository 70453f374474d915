package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Keeps notification 18 in step with whether the EULA is accepted. execute applies the current
 * accepted value at once, treating null as false. It then registers an EulaObserver on the
 * service's accepted live data, so later changes reach setNotificationsEnabled through
 * applyPending. The nested LocaleListProvider is a separate helper that turns the device's
 * configured locales into language_COUNTRY tags.
 */
public final class EulaNotificationsAction extends ObservableTask {
   private final EulaService eula;
   private final Notifications notifications;
   private final IntentRouter2 deepLinkCreator;

   public EulaNotificationsAction(EulaService eula, Notifications notifications, IntentRouter2 deepLinkCreator) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      eex.IconCompatParcelizer(notifications, "notifications");
      eex.IconCompatParcelizer(deepLinkCreator, "deepLinkCreator");
      this.eula = eula;
      this.notifications = notifications;
      this.deepLinkCreator = deepLinkCreator;
   }

   // Gives EulaObserver access to the private setter
   public static final void applyPending(EulaNotificationsAction action, boolean pending) {
      action.setNotificationsEnabled(pending);
   }

   @Override
   public final void execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      Object value = this.eula.accepted().getValue();
      Boolean accepted = (Boolean)(value == null ? null : value);
      this.setNotificationsEnabled(accepted != null ? accepted : false);
      MediatorLiveData<AsyncResult<Unit>> liveData = this.liveData;
      LiveData source = this.eula.accepted();
      LiveData registered = source;
      // The source is removed before it is written again, so a repeated execute replaces the
      // earlier observer instead of adding a second one, provided accepted() returns the same live
      // data each time.
      if (registered != null) {
         liveData.removeSource(registered);
      }
      this.liveData.write(this.eula.accepted(), (Observer)(new EulaObserver(this)));
   }

   private final void setNotificationsEnabled(boolean enabled) {
      // True shows notification 18 with a deep-link intent. False removes it (the same id with a
      // null tag).
      if (enabled) {
         this.notifications.show(18, this.deepLinkCreator.createPendingIntent(null, (Bundle)null));
      } else if (!enabled) {
         this.notifications.show(18, (String)null);
      }

   }

   /**
    * Builds locale tags from a Context's resource configuration. The context has to come through
    * the public constructor, because the private one leaves it null and getLocales would then
    * throw.
    */
   public static final class LocaleListProvider {
      private Context context;

      private LocaleListProvider() {
      }

      /**
       * Joins language and country with an underscore and drops the underscore when the country is
       * empty. For example, Locale("en", "US") gives "en_US" and Locale("fr") gives "fr".
       */
      private static String toLocaleTag(Locale locale) {
         String language = String.valueOf(locale.getLanguage());
         String suffix;
         if (!locale.getCountry().isEmpty()) {
            suffix = String.valueOf(locale.getCountry());
            suffix = suffix.length() == 0 ? new String("_") : "_".concat(suffix);
         } else {
            suffix = "";
         }

         String tail = String.valueOf(suffix);
         String tag = tail.length() == 0 ? new String(language) : language.concat(tail);
         return tag;
      }

      public final List<String> getLocales() {
         Configuration configuration = this.context.getResources().getConfiguration();
         List<String> result;
         // API 24 and later report every configured locale in preference order. Older releases
         // expose only configuration.locale, so the list then has exactly one entry.
         if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = configuration.getLocales();
            List<String> tags = new ArrayList<>(locales.size());

            // Tags keep the LocaleList order, so index 0 is the user's first choice.
            for(int index = 0; index < locales.size(); ++index) {
               tags.add(toLocaleTag(locales.get(index)));
            }

            result = tags;
         } else {
            result = Collections.singletonList(toLocaleTag(configuration.locale));
         }

         return result;
      }

      public LocaleListProvider(Context context) {
         this.context = context;
      }
   }
}
