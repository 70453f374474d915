/*
 * Decides whether any required permission is still missing and, when none is, records that in the
 * app settings. When the build enables antivirus, execute first counts the permissionRequest
 * result as denied and lets AccessibilityPermissionUpdater clear that on a GRANTED state. When the
 * sub-user check reports true, PermissionResultCallback then marks accessibility and device admin
 * as disabled from their LiveData values. The three shared BooleanRef flags are read only after
 * both dispatch calls return, and the returned Boolean is their OR.
 */
package app.core;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import android.media.AudioTrack;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class PermissionCheckUseCase extends LiveDataTask {
   private final PreferenceReader buildConfiguration;
   private static boolean flagA;
   private static boolean flagB;
   private final LifecycleController deviceAdmin;
   private SettingsStore appSettings;
   private final ScanController4 activityMonitor;
   private final PermissionRequest permissionRequest;
   private final SubUserChecker subUserChecker;
   private static int seedA;
   private static int seedB;
   private static int keyBase;
   private static char[] keyChars;

   /**
    * Static accessor so PermissionResultCallback, a separate class, can reach the private
    * deviceAdmin field.
    */
   public static final LifecycleController getDeviceAdmin(PermissionCheckUseCase useCase) {
      int counter = seedA + 59;
      seedB = counter % 128;
      int parity = counter % 2;
      LifecycleController deviceAdmin = useCase.deviceAdmin;
      counter = seedA + 25;
      seedB = counter % 128;
      parity = counter % 2;
      return deviceAdmin;
   }

   /**
    * Gives PermissionResultCallback the private activityMonitor that it reads the accessibility
    * LiveData from.
    */
   public static final ScanController4 getActivityMonitor(PermissionCheckUseCase useCase) {
      int counter = seedB + 65;
      seedA = counter % 128;
      ScanController4 activityMonitor;
      if ((counter % 2 != 0 ? '\'' : '\t') != '\t') {
         activityMonitor = useCase.activityMonitor;
         int length = ((Object[]) null).length;
      } else {
         activityMonitor = useCase.activityMonitor;
      }

      return activityMonitor;
   }

   // Decodes the string in reverse order from whichever source array the flags select.
   private static String decrypt(byte[] bytes, char[] chars, int offset, int[] ints) {
      char[] table = keyChars;
      int base = keyBase;
      // flagB picks the byte array; otherwise flagA picks chars and ints is the fallback.
      // initStatics sets both flags true, so the byte path is the one taken.
      boolean useBytes = flagB;
      int index = 0;
      if ((useBytes ? 1 : 0) != 1) {
         if (flagA) {
            int counter = seedB + 9;
            seedA = counter % 128;
            int length;
            char[] output;
            int position;
            if (counter % 2 != 0) {
               length = chars.length;
               output = new char[length];
               position = 1;
            } else {
               length = chars.length;
               output = new char[length];
               position = 0;
            }

            while (true) {
               if ((position < length ? 25 : 30) == 30) {
                  String result = new String(output);
                  counter = seedA + 39;
                  seedB = counter % 128;
                  if (counter % 2 == 0) {
                     int zero = 78 / 0;
                  }

                  return result;
               }

               counter = seedA + 51;
               seedB = counter % 128;
               int parity = counter % 2;
               // Reads from the end: for length 3, position 0 takes chars[2]. That value minus
               // offset indexes keyChars, and keyBase is subtracted from the entry found there.
               output[position] = (char)(table[chars[length - 1 - position] - offset] - base);
               position++;
            }
         }

         int length = ints.length;
         char[] output = new char[length];
         for (; index < length; index++) {
            int counter = seedA + 79;
            seedB = counter % 128;
            int parity = counter % 2;
            output[index] = (char)(table[ints[length - 1 - index] - offset] - base);
         }

         return new String(output);
      }

      int length = bytes.length;
      char[] output = new char[length];
      for (; (index < length ? 39 : 82) != 82; index++) {
         int counter = seedB + 73;
         seedA = counter % 128;
         int parity = counter % 2;
         // Unlike the char and int paths, the byte path adds offset to the source value before
         // indexing the table.
         output[index] = (char)(table[bytes[length - 1 - index] + offset] - base);
      }

      return new String(output);
   }

   static {
      seedB = 1;
      initStatics();
      int counter = seedA + 89;
      seedB = counter % 128;
      if ((counter % 2 != 0 ? false : true) != false) {
         int length = ((Object[]) null).length;
      }

   }

   /**
    * Two parameters are stored under other names: the antivirus file-access use case becomes
    * permissionRequest, and the app-control use case becomes subUserChecker.
    */
   public PermissionCheckUseCase(PreferenceReader buildConfiguration, PermissionRequest getAntiVirusFileAccessPermissionUseCase, LifecycleController deviceAdmin, SubUserChecker isAppControlRequiredUseCase, ScanController4 activityMonitor, SettingsStore appSettings) {
      super();
      eex.IconCompatParcelizer((Object)buildConfiguration, "buildConfiguration");
      eex.IconCompatParcelizer((Object)getAntiVirusFileAccessPermissionUseCase, "getAntiVirusFileAccessPermissionUseCase");
      eex.IconCompatParcelizer((Object)deviceAdmin, "deviceAdmin");
      eex.IconCompatParcelizer((Object)isAppControlRequiredUseCase, "isAppControlRequiredUseCase");
      eex.IconCompatParcelizer((Object)activityMonitor, "activityMonitor");
      eex.IconCompatParcelizer((Object)appSettings, "appSettings");
      this.buildConfiguration = buildConfiguration;
      this.permissionRequest = getAntiVirusFileAccessPermissionUseCase;
      this.deviceAdmin = deviceAdmin;
      this.subUserChecker = isAppControlRequiredUseCase;
      this.activityMonitor = activityMonitor;
      this.appSettings = appSettings;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      Ref.BooleanRef antiVirusDenied = new Ref.BooleanRef();
      // Only the branches below can set this to true, so by default the method reports nothing
      // missing.
      boolean permissionMissing = false;
      antiVirusDenied.element = false;
      if (this.buildConfiguration.isAntiVirusEnabled()) {
         // Counted as denied until the success callback sees GRANTED, so a non-granted or
         // undelivered result keeps this permission missing.
         antiVirusDenied.element = true;
         AsyncResult antiVirusResult = this.permissionRequest.invoke(ebh.read);
         edu onResult = (edu)(new AccessibilityPermissionUpdater(antiVirusDenied));
         edt onDone = (edt)UnitConstantProvider.INSTANCE;
         // AccessibilityPermissionUpdater takes the state slot and ExceptionRethrower the
         // Exception slot, so any Exception handed to it leaves execute unchanged.
         androidx.appcompat.R.if_.IconCompatParcelizer(antiVirusResult, onResult, (Function1) ExceptionRethrower.INSTANCE, onDone);
      }

      // Both flags start false, so a false sub-user result keeps accessibility and device admin
      // out of the decision.
      Ref.BooleanRef accessibilityDisabled = new Ref.BooleanRef();
      accessibilityDisabled.element = false;
      Ref.BooleanRef deviceAdminDisabled = new Ref.BooleanRef();
      deviceAdminDisabled.element = false;
      // PermissionResultCallback receives accessibilityDisabled as its second argument and
      // deviceAdminDisabled as its third; swapping them swaps which LiveData feeds which flag.
      androidx.appcompat.R.if_.IconCompatParcelizer(this.subUserChecker.run(ebh.read), (edu)(new PermissionResultCallback(this, accessibilityDisabled, deviceAdminDisabled)), (edu)ExceptionRethrowerTwo.INSTANCE, (edt)UnitProvider.INSTANCE);
      // Same as antiVirusDenied || accessibilityDisabled || deviceAdminDisabled. For example,
      // permission granted, accessibility on and device admin off set only deviceAdminDisabled,
      // and the result is true.
      if ((!antiVirusDenied.element ? 'H' : 'M') != 'M') {
         int counter = seedB + 83;
         seedA = counter % 128;
         int parity = counter % 2;
         if (accessibilityDisabled.element || deviceAdminDisabled.element) {
            permissionMissing = true;
         }
      } else {
         permissionMissing = true;
      }

      // Only the all-clear case writes to settings; when something is missing, the stored value is
      // left as it was and not reset to false.
      if ((permissionMissing ? 'O' : 22) == 22) {
         this.appSettings.setPermissionsGranted(true);
      }

      byte[] encoded = new byte[0];
      float maxVolume = AudioTrack.getMaxVolume();
      decrypt(encoded, null, (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 126, null).intern();
      // True means at least one permission is missing, the opposite sense of
      // setPermissionsGranted.
      Boolean result = permissionMissing;
      int counter = seedB + 125;
      seedA = counter % 128;
      if ((counter % 2 != 0 ? 21 : 25) != 21) {
         return result;
      }

      int length = ((Object[]) null).length;
      return result;
   }

   /**
    * The static initializer runs this once at class load, so decrypt always sees these key values.
    */
   static void initStatics() {
      keyBase = 135;
      keyChars = new char[0];
      flagA = true;
      flagB = true;
   }

   /**
    * ComponentFactory whose create returns the stored object and ignores the container; the
    * private no-argument constructor leaves value null.
    */
   public static final class ResultWrapper implements ComponentFactory {
      private Object value;

      private ResultWrapper() {
      }

      public ResultWrapper(Object value) {
         this.value = value;
      }

      @Override
      public final Object create(ComponentContainer context) {
         return this.value;
      }
   }

   /** The check run on the calling thread, under the name FinderPermissionsViewModel calls. */
   public final AsyncResult check(Object parameters) {
      return runSync(parameters);
   }
}
