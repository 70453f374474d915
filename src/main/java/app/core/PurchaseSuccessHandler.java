package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import app.core.ir;

final class PurchaseSuccessHandler extends eez implements edu {
   private PurchaseObserver purchaseObserver;

   PurchaseSuccessHandler(PurchaseObserver purchaseObserver) {
      super(1);
      this.purchaseObserver = purchaseObserver;
   }

   @Override
   public final Object invoke(Object hasRestored) {
      if ((Boolean) hasRestored) {
         InstanceIdTask updateProvisioningUseCase = PurchaseManager.getUpdateProvisioningUseCase(this.purchaseObserver.purchaseManager);
         updateProvisioningUseCase.execute(ebh.read);
         FreaViewModel getGroupsUseCase = PurchaseManager.getGetGroupUseCase(this.purchaseObserver.purchaseManager);
         getGroupsUseCase.execute(new GetGroupParams(true, false, null));
         ir<AsyncResult<ebh>> mutableResult = PurchaseManager.getPurchaseResults(this.purchaseObserver.purchaseManager);
         mutableResult.MediaBrowserCompat$CustomActionResultReceiver(new AsyncResult.SuccessResult<>(ebh.read));
      }

      return ebh.read;
   }
}
