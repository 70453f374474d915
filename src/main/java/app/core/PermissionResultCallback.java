package app.core;

import androidx.lifecycle.LiveData;

final class PermissionResultCallback extends eez implements edu {
   private efd.aux deniedFlag;
   private PermissionCheckUseCase permissionCheck;
   private efd.aux grantedFlag;

   PermissionResultCallback(PermissionCheckUseCase permissionCheck, efd.aux grantedFlag, efd.aux deniedFlag) {
      super(1);
      this.permissionCheck = permissionCheck;
      this.grantedFlag = grantedFlag;
      this.deniedFlag = deniedFlag;
   }

   public final Object invoke(Object value) {
      if ((Boolean)value) {
         Object accessibilityValue = PermissionCheckUseCase.getActivityMonitor(this.permissionCheck).getAccessibilityPermissionEnabled().MediaBrowserCompat$CustomActionResultReceiver;
         Object notSet = LiveData.write;
         Object none = null;
         Boolean accessibilityEnabled = (Boolean)(accessibilityValue == notSet ? null : accessibilityValue);
         if (accessibilityEnabled == null) {
            accessibilityEnabled = Boolean.FALSE;
         }

         eex.MediaBrowserCompat$CustomActionResultReceiver(accessibilityEnabled, "activityMonitor.accessib\u2026ionEnabled.value ?: false");
         boolean accessibilityOn = accessibilityEnabled;
         Object deviceAdminValue = PermissionCheckUseCase.getDeviceAdmin(this.permissionCheck).getDeviceAdminPermissionEnabled().MediaBrowserCompat$CustomActionResultReceiver;
         Boolean deviceAdminEnabled = (Boolean)(deviceAdminValue != LiveData.write ? deviceAdminValue : none);
         if (deviceAdminEnabled == null) {
            deviceAdminEnabled = Boolean.FALSE;
         }

         eex.MediaBrowserCompat$CustomActionResultReceiver(deviceAdminEnabled, "deviceAdmin.deviceAdminP\u2026ionEnabled.value ?: false");
         boolean deviceAdminOn = deviceAdminEnabled;
         this.grantedFlag.write = !accessibilityOn;
         this.deniedFlag.write = !deviceAdminOn;
      }

      return ebh.read;
   }
}
