/*
 * A one-argument callback that casts its argument to UserProfile and, only when userType is
 * SUB_USER, writes the payload from VpnTimestampUploadUseCase.buildPayload, keyed by the enabled
 * flag, to that use case's CosmosClient under vpn_timestamp_upload. It returns ebh.read either
 * way.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class SubUserUploadAction extends eez implements edu {
   private VpnTimestampUploadUseCase useCase;
   private boolean enabled;

   @Override
   public final Object invoke(Object profile) {
      UserProfile userProfile = (UserProfile) profile;
      eex.IconCompatParcelizer(userProfile, "");
      if (userProfile.userType == UserType.SUB_USER) {
         VpnTimestampUploadUseCase.getCosmos(this.useCase).write(VpnTimestampUploadUseCase.buildPayload(this.useCase, this.enabled), "vpn_timestamp_upload");
      }

      return ebh.read;
   }

   SubUserUploadAction(VpnTimestampUploadUseCase useCase, boolean enabled) {
      super(1);
      this.useCase = useCase;
      this.enabled = enabled;
   }
}
