package app.core;

import android.text.TextUtils;

import java.util.Locale;

/**
 * One state line of the OpenVPN management interface ("time,NAME,detail,local,remote,..."), as
 * sent with >STATE: or made up by the app for its own steps (RESOLVE, SIGNALED).
 */
final class ConnectionEvent {
    private static final String[] STATE_NAMES = {
            "", "CONNECTING", "RECONNECTING", "RESOLVE", "WAIT", "TCP_CONNECT", "AUTH_PENDING",
            "AUTH", "GET_CONFIG", "ASSIGN_IP", "CONNECTED", "EXITING"};

    private final String name;
    private final String detail;
    private final int stateCode;

    ConnectionEvent() {
        this.name = "";
        this.detail = "";
        this.stateCode = 0;
    }

    ConnectionEvent(String line) {
        String[] fields = line.split(",", -1);
        this.name = fields.length > 1 ? fields[1] : "";
        this.detail = fields.length > 2 ? fields[2] : "";
        this.stateCode = codeOf(this.name);
    }

    /** A state line for a step of the app's own, in the management interface's format. */
    static String format(String name, Object detail) {
        return String.format(Locale.US, "%d,%s,%s", Long.valueOf(System.currentTimeMillis() / 1000L), name, detail);
    }

    private static int codeOf(String name) {
        if ("SIGNALED".equals(name)) {
            return 99;
        }
        if ("ADD_ROUTES".equals(name)) {
            return 9;
        }
        for (int i = 1; i < STATE_NAMES.length; i++) {
            if (STATE_NAMES[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    final int getStateCode() {
        return stateCode;
    }

    final String getStateName() {
        return name;
    }

    /** The detail field: for RECONNECTING and SIGNALED the signal or reason. */
    final String getSignal() {
        return detail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionEvent)) {
            return false;
        }
        ConnectionEvent event = (ConnectionEvent) other;
        return TextUtils.equals(name, event.name) && TextUtils.equals(detail, event.detail);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + detail.hashCode();
    }
}
