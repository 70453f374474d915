/*
 * Feeds VPN service info results from an Rx stream into the live data of the ServiceInfoTask that
 * created this observer. Successful items are stored as they arrive. Errors are logged and stored
 * as an ErrorResult in the same live data, so its observers see failures as ordinary results.
 * Completion leaves the last stored value in place.
 */
package app.core;
import io.reactivex.observers.DisposableObserver;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

public final class ServiceInfoObserver extends DisposableObserver<AsyncResult<VpnServiceInfoData>> {

    /**
     * Back-reference to the owning task; each emission writes into that task's liveData field.
     */
    private ServiceInfoTask task;

    ServiceInfoObserver(ServiceInfoTask task) {
        this.task = task;
    }

    @Override
    public void onNext(AsyncResult<VpnServiceInfoData> serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        this.task.liveData.setValue(serviceInfo);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "");
        // The decode arguments are fixed by the platform calls: indexOf("", "") is 0, so the key
        // is 50950; scroll delays below 65536 shifted right 16 give offset 0; argb(0, 0, 0, 0) is
        // 0, so the length is 28.
        FileLogger.log("", 
            decode(
                (char)(TextUtils.indexOf("", "") + 50950), 
                ViewConfiguration.getScrollDefaultDelay() >> 16, 
                Color.argb(0, 0, 0, 0) + 28
                ).intern(),
            "provisioning observer:", 
            true);
        // Throwables that are not Exceptions, such as Errors, are wrapped in a new Exception so
        // ErrorResult always gets an Exception with the original as its cause.
        this.task.liveData.setValue(new AsyncResult.ErrorResult(e instanceof Exception ? (Exception) e : new Exception(e)));
    }

    @Override
    public void onComplete() {
    }

    private static char[] decodeChars;
    private static long decodeKey;
    private static String decode(char secretKey, int decodeCharArrayOffset, int encodeStringLength) {
        if (ServiceInfoObserver.decodeChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decodedCharArray = new char[encodeStringLength];
        for (int index = 0; index < encodeStringLength; index++)
            decodedCharArray[index] = (char) ((int) ((ServiceInfoObserver.decodeChars[decodeCharArrayOffset + index]) ^ (index * decodeKey)) ^ (int) secretKey);
        String decodedString = new String(decodedCharArray);
        return decodedString;
    }

    private static void initStatics() {
        ServiceInfoObserver.decodeChars = "".toCharArray();
        ServiceInfoObserver.decodeKey = 1552412411510963413L;
    }
    static {
        ServiceInfoObserver.initStatics();
    }

}
