/*
 * A use case that toggles the privacy setting held by ProvisioningViewModel and passes the new
 * value to VpnTimestampUploadUseCase. execute reads the current LiveData value, negates it, stores
 * the result with setPrivacyEnabled, and then invokes the upload with that same value.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.google.firebase.iid.FirebaseInstanceId;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class UpdatePrivacyStateUseCase extends LiveDataTask {
  private final ProvisioningViewModel privacyStore;
  private final VpnTimestampUploadUseCase writeUseCase;

  // Flips the stored privacy state and hands the new state to the timestamp upload.
  @Override
  public final Object execute(Object parameterValue) {
    eex.IconCompatParcelizer((Unit) parameterValue, "parameters");
    Object status = privacyStore.getStatus();
    Object value = privacyStore.getPrivacyState().getValue();
    Object value2 = null;
    if (value == value2) {
      value = null;
    }

    Boolean enabled = (Boolean) value;
    // A missing value counts as false, so toggling from an unset state gives true, and a stored
    // true gives false.
    boolean newState = !(enabled != null ? enabled : Boolean.FALSE);
    privacyStore.setPrivacyEnabled(newState);
    writeUseCase.invoke(newState);

    return ebh.read;
  }

  public UpdatePrivacyStateUseCase(ProvisioningViewModel provisioningViewModel, VpnTimestampUploadUseCase writeUse) {
    super();
    eex.IconCompatParcelizer(provisioningViewModel, "privacy");
    privacyStore = provisioningViewModel;
    writeUseCase = writeUse;
  }
}
