/*
 * Command that hands a tunnel file descriptor to the manager's process runner together with its
 * text command. send attaches the descriptor, sends the command through the base class, logs the
 * reason, and then detaches the descriptors by passing null. Unless the kill switch is enabled,
 * the local descriptor is then closed. If the command fails and its reason is "tunnel-change",
 * onError asks the manager to restart.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import androidx.appcompat.R;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Locale;

final class VpnTunnelManagerFdCommand extends VpnTunnelManager.Command {

    private static int phase = 1;

    private static int cycle;

    private VpnTunnelManager manager;

    private ParcelFileDescriptor pfd;

    /**
     * Label that is logged with the send and that onError checks for the "tunnel-change" case.
     */
    private String reason;

    VpnTunnelManagerFdCommand(VpnTunnelManager manager, String str, ParcelFileDescriptor parcelFileDescriptor, String str2) {
        manager.super(str);
        this.manager = manager;
        this.pfd = parcelFileDescriptor;
        this.reason = str2;
    }

    @Override
    final void onError() {
        super.onError();
        if ("tunnel-change".equals(this.reason)) {
            phase = (cycle + 113) % 128;
            Logger3.error(decode("").intern(), "tunnel-change failed, restarting");
            VpnTunnelManager.requestRestart(this.manager);
        }
        cycle = (phase + 11) % 128;
    }

    @Override
    public final boolean send() {
        FileDescriptor fileDescriptor = this.pfd.getFileDescriptor();
        // Descriptors are attached before super.send so they go with this command, and the null
        // call after the log clears them for the next send.
        VpnTunnelManager.getProcessRunner(VpnTunnelManagerFdCommand.this.manager).sendFds(new FileDescriptor[]{fileDescriptor});
        boolean onExecute = super.send();
        Logger3.log(decode("").intern(), String.format(Locale.US, "fd sent with %s", this.reason));
        VpnTunnelManager.getProcessRunner(VpnTunnelManagerFdCommand.this.manager).sendFds(null);
        // With the kill switch on, the descriptor is left open.
        if (!VpnTunnelManager.isKillSwitchEnabled(VpnTunnelManagerFdCommand.this.manager)) {
            int step = cycle + 81;
            phase = step % 128;
            try {
                if (step % 2 != 0) {
                    this.pfd.close();
                } else {
                    this.pfd.close();
                    ((VpnTunnelManagerFdCommand) null).superHashCode();
                }
            } catch (IOException e) {
                // the descriptor is no longer needed; a failed close is ignored
            }
        }
        int round = cycle + 123;
        phase = round % 128;
        return onExecute;
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decode(String encoded) {
        phase = (cycle + 123) % 128;
        // Passes the input two chars at a time to R.if_.read with four fixed chars and copies back
        // the rewritten pair. Output[0] then gives the length of the returned string, which starts
        // at index 1.
        char[] input = encoded.toCharArray();
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            cycle = (phase + 85) % 128;
            pair[0] = input[i];
            int next = i + 1;
            pair[1] = input[next];
            R.if_.read(pair, '\ub18e', '\u4bc2', '\u7ed6', '\uba98');
            output[i] = pair[0];
            output[next] = pair[1];
        }
        char length = output[0];
        String result = new String(output, 1, length);
        cycle = (phase + 125) % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
