/*
 * Extends the FSVpn SDK interface with the listener types, stop reasons and service callbacks that
 * the app uses around the VPN. The listener interfaces that extend StatusListenerType add no
 * methods of their own; each only tags a kind of status event. The nested callback interfaces list
 * what the service side reports.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import com.telteno.vpn.sdk.FSVpn;

public interface VpnStatusApi extends FSVpn {

    public interface AuthListener extends StatusListenerType {
    }

    public interface ConnectionListener extends StatusListenerType {
    }

    public interface DnsListener extends StatusListenerType {
    }

    public interface ErrorListener extends StatusListenerType {
    }

    public interface KillSwitchListener extends StatusListenerType {
    }

    public interface ProtectionListener extends StatusListenerType {
    }

    public interface ShutdownListener extends StatusListenerType {
    }

    public interface SplitTunnelListener extends StatusListenerType {
    }

    public interface TunnelListener extends StatusListenerType {
    }

    public interface ReconnectListener extends StatusListenerType {
    }

    /**
     * The reason that comes with a change of the VPN's enabled state, as passed to setEnabled and
     * to the mode listeners.
     */
    public enum StopReason {
        appUi,
        appNotificationAction,
        systemDisconnect,
        vpnExit,
        consentPrompt,
        userQuit,
        expired,
        cannotStart,
        alwaysOn
    }

    /**
     * Extends ReadyListener, so an implementer must handle both onPrompt and onReady.
     */
    public interface PromptListener extends ReadyListener {
        void onPrompt();
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface Toggleable {
        boolean isEnabled();
    }

    /**
     * Service callbacks. Extending IInterface means implementers must also provide asBinder so the
     * object can be passed through Binder.
     */
    public interface VpnServiceInterface extends IInterface {
        void onAttach();

        void onCode(int code);

        void onConnected();

        void onData(Bundle bundle);

        void onDetach();

        void onEvent(int eventId, Bundle bundle);

        void onPrompt();

        void onReady();

        void onShutdown();

        void onState(int state);

        void onStatus(int status);

        void onStop();
    }

    /**
     * These two re-expose the SDK's statistics and subscription types under this interface and add
     * no members.
     */
    public interface StatisticsListener extends FSVpn.ProtectionFeatureStatistics {
    }

    public interface SubscriptionListener extends FSVpn.SubscriptionStatus {
    }
}
