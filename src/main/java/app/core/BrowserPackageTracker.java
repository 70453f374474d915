/*
 * Tracks which installed activities can handle browsable VIEW intents and, when a task's top
 * activity is one of them or a search-app activity matched by package and class prefix, closes
 * that package, sends the user to the home screen and publishes a block event. The constructor
 * calls register before it sets packageName; register installs a package-change receiver and takes
 * the first resolver snapshot. The resolver list is shared between that receiver and isBrowser,
 * and both touch it inside blocks synchronized on the list. enforce makes the decision and acts on
 * it, and onBlocked then emits a BROWSER_ENFORCEMENT success result on the subject.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import app.core.eex;

import java.util.Iterator;
import java.util.List;

public final class BrowserPackageTracker implements PermissionChecker {
   BroadcastReceiver receiver;
   /**
    * Snapshot from queryBrowsers, replaced wholesale each time a package broadcast arrives rather
    * than edited in place.
    */
   List<ResolveInfo> resolvers;
   /**
    * Set only after the receiver is registered and the first snapshot is taken, so repeated
    * register calls add no second receiver.
    */
   boolean registered = false;
   public final PublishSubject<AsyncResult<AppControlBlockInfo>> subject;
   /** The subject under the name the interception manager's observers use. */
   public final PublishSubject<AsyncResult<AppControlBlockInfo>> blockInfo;
   final Context appContext;
   private final String packageName;
   private static int stateA = 0;
   private static int stateB = 1;
   private static long decodeKey = -1677995170645135415L;

   BrowserPackageTracker(Context context) {
      this.appContext = context.getApplicationContext();
      this.subject = PublishSubject.create();
      // Both fields hold the same subject, so observers of either name receive the same events.
      this.blockInfo = this.subject;
      // Must run before any isBrowser call, because it fills resolvers and synchronizing on a null
      // list throws.
      this.register();
      this.packageName = this.appContext.getPackageName();
   }

   public final void register() {
      int i = stateA + 37;
      stateB = i % 128;
      if (i % 2 == 0) {
         boolean alreadyRegistered = this.registered;
         int length = ((Object[]) null).length;
         if (alreadyRegistered) {
            int j = stateB + 71;
            stateA = j % 128;
            int k = j % 2;
            return;
         }
      } else if (this.registered) {
         int j = stateB + 71;
         stateA = j % 128;
         int k = j % 2;
         return;
      }

      // Keep the browser list current as packages are added, replaced or removed.
      final BrowserPackageTracker tracker = this;
      this.receiver = new BroadcastReceiver() {
         @Override
         public final void onReceive(Context context, Intent intent) {
            synchronized (tracker.resolvers) {
               // Requeries every browser handler on any add, replace or remove, whichever package
               // changed.
               tracker.resolvers = queryBrowsers(context);
            }
         }
      };
      IntentFilter filter = new IntentFilter();
      // Package broadcasts carry a package: data URI, so without this scheme the filter would
      // match none of them.
      filter.addDataScheme("package");
      filter.addAction("android.intent.action.PACKAGE_ADDED");
      filter.addAction("android.intent.action.PACKAGE_REPLACED");
      filter.addAction("android.intent.action.PACKAGE_REMOVED");
      this.appContext.registerReceiver(this.receiver, filter);
      // Taken after the receiver is registered, so a package change between the two steps still
      // triggers a requery.
      this.resolvers = queryBrowsers(this.appContext);
      this.registered = true;
      int j = stateB + 71;
      stateA = j % 128;
      int k = j % 2;
   }

   @Override
   public final boolean enforce(TaskInfo task) {
      int i = stateB + 105;
      stateA = i % 128;
      blocked: {
         if (i % 2 != 0) {
            boolean browser = this.isBrowser(task.topActivity);
            int length = ((Object[]) null).length;
            if (browser) {
               break blocked;
            }
         } else if (this.isBrowser(task.topActivity)) {
            break blocked;
         }

         // The Google search app also counts as a browser.
         ComponentName component = task.topActivity;
         boolean googleSearch;
         if (component.getPackageName().equals("com.google.android.googlequicksearchbox")) {
            int j = stateA + 41;
            stateB = j % 128;
            int k = j % 2;
            // Only activities whose class name starts with this prefix count, so other activities
            // from the same package pass.
            googleSearch = component.getClassName().startsWith("com.google.android.apps.gsa.");
         } else {
            googleSearch = false;
         }
         if (!googleSearch) {
            int j = stateA + 89;
            stateB = j % 128;
            return j % 2 == 0;
         }
      }

      Context context = this.appContext;
      decode(new char[]{}).intern();
      // Closes the browser's package first and then tries to show the home screen; a
      // SecurityException or missing home activity is swallowed, so the method still reports the
      // task as handled.
      WeatherTracker.closePackage(context, task.topActivity.getPackageName());
      try {
         WeatherTracker.openHomeScreen(context);
      } catch (SecurityException | ActivityNotFoundException e) {
      }
      return true;
   }

   @Override
   public final void onBlocked(TaskInfo task) {
      Observer emitter = this.subject;
      // Carries the task's usedHomeButton flag into the emitted block info.
      AppControlBlockInfo info = new AppControlBlockInfo(BlockReason.BROWSER_ENFORCEMENT, task.usedHomeButton);
      eex.IconCompatParcelizer(emitter, "$this$onNextSuccess");
      // PublishSubject delivers this only to observers subscribed at this moment; nothing is
      // replayed to later subscribers.
      emitter.onNext(new AsyncResult.SuccessResult<>(info));
      int i = stateA + 85;
      stateB = i % 128;
      if (i % 2 != 0) {
         return;
      }
      int length = ((Object[]) null).length;
   }

   /**
    * A null component and this app's own package never count as browsers, so enforcement cannot
    * close this app.
    */
   private boolean isBrowser(ComponentName component) {
      if (component == null) {
         decode(new char[]{}).intern();
         return false;
      }
      if (this.packageName.equals(component.getPackageName())) {
         decode(new char[]{}).intern();
         return false;
      }
      synchronized (this.resolvers) {
         Iterator<ResolveInfo> iterator = this.resolvers.iterator();

         ResolveInfo info;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            info = iterator.next();
         } while (!info.activityInfo.packageName.equals(component.getPackageName()) && !info.activityInfo.name.equals(component.getClassName()));

         decode(new char[]{}).intern();
         String matchedPackage = info.activityInfo.packageName;
         String matchedClass = info.activityInfo.name;
      }
      return true;
   }

   public static List<ResolveInfo> queryBrowsers(Context context) {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.BROWSABLE");
      intent.setData(Uri.parse(""));
      List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 131072);
      int i = stateA + 91;
      stateB = i % 128;
      int j = i % 2;
      return list;
   }

   /**
    * Runs CharCipher.transform on the input, XORs characters in place starting at index 2 or 4
    * depending on counter parity, and returns everything after the first four characters.
    */
   private static String decode(char[] chars) {
      int i = stateB + 55;
      stateA = i % 128;
      char[] out;
      int index;
      if (i % 2 == 0) {
         out = CharCipher.transform(decodeKey, chars);
         index = 4;
      } else {
         out = CharCipher.transform(decodeKey, chars);
         index = 2;
      }
      while (index < out.length) {
         int j = stateB + 7;
         stateA = j % 128;
         if (j % 2 != 0) {
            int quarter = index / 4;
            out[index] = (char) (out[index] ^ out[index - 4] ^ (quarter ^ decodeKey));
            index += 13;
            continue;
         }
         out[index] = (char) (out[index] ^ out[index % 4] ^ (index - 4) * decodeKey);
         index++;
      }
      String result = new String(out, 4, out.length - 4);
      int k = stateA + 47;
      stateB = k % 128;
      int l = k % 2;
      return result;
   }

   @Override
   public TaskInfo findTask(boolean isRemoteService) {
      int i = stateB + 109;
      stateA = i % 128;
      int j = i % 2;
      int k = stateB + 51;
      stateA = k % 128;
      int l = k % 2;
      return null;
   }
}
