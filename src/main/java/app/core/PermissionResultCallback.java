/*
 * Success callback for the sub-user check. When the result is true, it reads the current
 * accessibility and device-admin LiveData values through PermissionCheckUseCase's static accessors
 * and stores their negations in the two shared flags. A false result leaves both flags untouched,
 * and the callback returns ebh.read.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Ref;

final class PermissionResultCallback extends eez implements edu {
   private Ref.BooleanRef deniedFlag;
   private PermissionCheckUseCase permissionCheck;
   private Ref.BooleanRef grantedFlag;

   PermissionResultCallback(PermissionCheckUseCase permissionCheck, Ref.BooleanRef grantedFlag, Ref.BooleanRef deniedFlag) {
      super(1);
      this.permissionCheck = permissionCheck;
      this.grantedFlag = grantedFlag;
      this.deniedFlag = deniedFlag;
   }

   public final Object invoke(Object value) {
      // Unboxing the cast value means a null argument throws NullPointerException instead of being
      // treated as false.
      if ((Boolean)value) {
         Object accessibilityValue = PermissionCheckUseCase.getActivityMonitor(this.permissionCheck).getAccessibilityPermissionEnabled().getValue();
         Object notSet = null;
         Object none = null;
         // notSet is null, so this keeps accessibilityValue as it is; a null value then becomes
         // FALSE, so an unset LiveData counts as disabled.
         Boolean accessibilityEnabled = (Boolean)(accessibilityValue == notSet ? null : accessibilityValue);
         if (accessibilityEnabled == null) {
            accessibilityEnabled = Boolean.FALSE;
         }

         eex.MediaBrowserCompat$CustomActionResultReceiver(accessibilityEnabled, "activityMonitor.accessib\u2026ionEnabled.value ?: false");
         boolean accessibilityOn = accessibilityEnabled;
         Object deviceAdminValue = PermissionCheckUseCase.getDeviceAdmin(this.permissionCheck).activeState().getValue();
         Boolean deviceAdminEnabled = (Boolean)(deviceAdminValue != null ? deviceAdminValue : none);
         if (deviceAdminEnabled == null) {
            deviceAdminEnabled = Boolean.FALSE;
         }

         eex.MediaBrowserCompat$CustomActionResultReceiver(deviceAdminEnabled, "deviceAdmin.deviceAdminP\u2026ionEnabled.value ?: false");
         boolean deviceAdminOn = deviceAdminEnabled;
         // Despite its name, grantedFlag becomes true when accessibility is off, because
         // PermissionCheckUseCase passes accessibilityDisabled here.
         this.grantedFlag.element = !accessibilityOn;
         this.deniedFlag.element = !deviceAdminOn;
      }

      return ebh.read;
   }
}
