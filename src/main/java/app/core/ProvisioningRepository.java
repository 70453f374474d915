package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.Date;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/**
 * Controller contract for provisioning: LiveData of expiration date, service and provisioning
 * states and result code, provisioning an identity, logging out, RxJava fetches of service info
 * and expiration, and token, id, account name and email accessors.
 */
public interface ProvisioningRepository extends BaseController {
    LiveData<Date> observeExpirationDate();

    LiveData<ServiceState> observeState();

    LiveData<AsyncResult<Integer>> observeResultCode();

    LiveData<ProvisioningState> observeProvisioningState();

    LiveData<ServiceState> observeServiceState();

    boolean isActive();

    boolean isRegistered();

    void logout();

    void provision(String identity);

    void fetchServiceInfo(io.reactivex.Observer<AsyncResult<VpnServiceInfoData>> callback);

    void fetchExpiration(io.reactivex.Observer<AsyncResult<SubscriptionExpiration>> callback);

    /** The subscription number of the provisioned subscription. */
    String getSubscriptionNumber();

    void clearToken();

    /**
     * Unlike the fetch calls, this takes a lifecycle Observer of WorkManager WorkInfo; worker is a
     * string selecting which work to observe.
     */
    void observeWork(Observer<WorkInfo> observer, String worker);

    String getToken();

    void setToken(String value);

    String getId();

    String getAccountName();

    void setAccountName(String username);

    String getEmail();
}
