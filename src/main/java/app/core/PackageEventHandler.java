/*
 * Applies one package event for a PackageEventsObserver, reaching the store and access controller
 * through its view model. Added, changed and replaced packages are registered unless the store
 * already holds them. A removed package is handled under the controller's lock: it is reported to
 * controller.dis when app control consent is on, then deleted from the category and application
 * tables by its id. Every path returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class PackageEventHandler extends eez implements edu {
   private static int stepState;
   private static int stepCounter = 1;
   private static long xorKey = 3733016320406948190L;
   private PackageEventsObserver owner;

   @Override
   public final Object invoke(Object pPackageEvent) {
      PackageEvent packageEvent = (PackageEvent) pPackageEvent;
      eex.IconCompatParcelizer(packageEvent, "packageEvent");
      decode(new char[]{}).intern();
      PackageEventType type = packageEvent.type;
      switch (type) {
      case PACKAGE_ADDED:
      case PACKAGE_CHANGED:
      case PACKAGE_REPLACED:
         // The check keeps an event for an app already in the store, such as a PACKAGE_CHANGED
         // update, from adding it a second time.
         if (!AppControlViewModel.getStore(this.owner.viewModel).hasEntry(packageEvent.packageName)) {
            AppControlViewModel.getAccessController(this.owner.viewModel).addPackage(packageEvent.packageName);
         }
         break;
      case PACKAGE_REMOVED: {
         AppAccessController controller = AppControlViewModel.getAccessController(this.owner.viewModel);
         String pApplicationName = packageEvent.packageName;
         // Locking the controller keeps the id lookup and both deletes together against other code
         // synchronized on it.
         synchronized (controller) {
            eex.IconCompatParcelizer(pApplicationName, "pApplicationName");
            AppAccessController.decode(new char[]{}).intern();
            if (controller.applicationControlSettings.isEnabled(AppControlKey.HAS_APP_CONTROL_CONSENT)) {
               controller.dis.handle(pApplicationName);
            }
            ApplicationControlStore store = controller.appRepo;
            int applicationId = store.getApplicationId(pApplicationName);
            // -1 means the name has no id, so nothing is deleted.
            if (applicationId != -1) {
               String[] args = {String.valueOf(applicationId)};
               store.delete("app_categories", "", args);
               store.delete("application_list", "", args);
            }
            // This break leaves the switch, so removal does not fall into the
            // PACKAGE_REMOVED_REPLACEMENT case.
            break;
         }
      }
      // No store change is made for this event.
      case PACKAGE_REMOVED_REPLACEMENT:
         decode(new char[]{}).intern();
         break;
      default:
         break;
      }

      return ebh.read;
   }

   private static String decode(char[] in) {
      if (in.length == 0) {
         return "";
      }
      int step = stepCounter + 15;
      stepState = step % 128;
      char key;
      char[] out;
      int i;
      if (step % 2 != 0) {
         key = in[1];
         out = new char[in.length << 1];
         i = 0;
      } else {
         key = in[0];
         out = new char[in.length - 1];
         i = 1;
      }

      while (i < in.length) {
         int innerStep = stepState + 31;
         stepCounter = innerStep % 128;
         if (innerStep % 2 == 0) {
            out[i * 0] = (char) (int) ((in[i] ^ i % key) & xorKey);
            i += 40;
            continue;
         }
         out[i - 1] = (char) (int) (in[i] ^ i * key ^ xorKey);
         i++;
      }

      return new String(out);
   }

   PackageEventHandler(PackageEventsObserver pOwner) {
      super(1);
      this.owner = pOwner;
   }
}
