package app.core;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;

import java.util.List;

public interface DisPsbHandler {
    void setSubscribed(String id, boolean subscribed);

    void dispatch(String value);

    void dispatch(List<DisPsbStatusUpstream> list);

    void register();

    /** The names the status reporter implements them by. */
    void sendInstall(String packageName, boolean uninstallEnabled);

    void sendUninstall(String packageName);

    void notifyPsbStatus(List<DisPsbStatusUpstream> statusList);

    void cancelDisWorker();

    /** setSubscribed and dispatch under the names the app-control store uses. */
    default void update(String packageName, boolean subscribed) {
        setSubscribed(packageName, subscribed);
    }

    default void handle(String packageName) {
        dispatch(packageName);
    }
}
