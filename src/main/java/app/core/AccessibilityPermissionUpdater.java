/*
 * Callback that takes a PermissionState and writes into the shared BooleanRef whether its status
 * is anything other than GRANTED, then returns ebh.read.
 */
package app.core;

import kotlin.jvm.internal.Ref;

final class AccessibilityPermissionUpdater extends eez implements edu {
   private Ref.BooleanRef permissionFlag;

   AccessibilityPermissionUpdater(Ref.BooleanRef permissionFlag) {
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

      // Overwrites the flag rather than OR-ing it, so a GRANTED state clears a denial the caller
      // set beforehand.
      this.permissionFlag.element = denied;
      return ebh.read;
   }
}
