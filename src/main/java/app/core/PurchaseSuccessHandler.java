/*
 * Success callback that receives a Boolean from the purchase result. When the Boolean is true, it
 * runs the provisioning update and then refreshes groups with GetGroupParams(true, false, null).
 * Last, it publishes a SuccessResult to the owning PurchaseManager's result LiveData. It returns
 * ebh.read whether the flag is true or false.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

final class PurchaseSuccessHandler extends eez implements edu {
   private PurchaseObserver purchaseObserver;

   PurchaseSuccessHandler(PurchaseObserver purchaseObserver) {
      super(1);
      this.purchaseObserver = purchaseObserver;
   }

   @Override
   public final Object invoke(Object hasRestored) {
      if ((Boolean) hasRestored) {
         // The manager is reached through the observer, since the handler keeps only the observer
         // reference.
         InstanceIdTask updateProvisioningUseCase = PurchaseManager.getUpdateProvisioningUseCase(this.purchaseObserver.purchaseManager);
         updateProvisioningUseCase.execute(ebh.read);
         FreaViewModel getGroupsUseCase = PurchaseManager.getGetGroupUseCase(this.purchaseObserver.purchaseManager);
         getGroupsUseCase.execute(new GetGroupParams(true, false, null));
         MediatorLiveData<AsyncResult<Unit>> mutableResult = PurchaseManager.getPurchaseResults(this.purchaseObserver.purchaseManager);
         // LiveData.setValue must be called on the main thread, so this callback has to run there.
         mutableResult.setValue(new AsyncResult.SuccessResult<>(ebh.read));
      }

      return ebh.read;
   }
}
