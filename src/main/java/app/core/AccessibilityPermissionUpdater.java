package app.core;

final class AccessibilityPermissionUpdater extends eez implements edu {
   private efd.aux permissionFlag;

   AccessibilityPermissionUpdater(efd.aux permissionFlag) {
      super(1);
      this.permissionFlag = permissionFlag;
   }

   public final Object invoke(Object value) {
      PermissionState state = (PermissionState)value;
      eex.IconCompatParcelizer(state, "");
      boolean denied;
      if (state.status != PermissionStatus.GRANTED) {
         denied = true;
      } else {
         denied = false;
      }

      this.permissionFlag.write = denied;
      return ebh.read;
   }
}
