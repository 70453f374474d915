/*
 * Acts on the outcome of a credentials step. On success it logs, sends a request with the
 * configured username and the controller's endpoint, and forwards the success to every management
 * listener on the controller. On error it forwards the flag and reason to the listeners. The loops
 * branch on static counters that all instances share.
 */
package app.core;

import androidx.appcompat.R;

final class CredentialsListener implements ProfileSettings.ManagementListener {
    // Rotating counters used only for control-flow obfuscation
    private static int flowCounter = 0;
    private static int flowState = 1;
    private VpnController controller;

    CredentialsListener(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(boolean opened) {
        flowState = (flowCounter + 3) % 128;
        char[] decoded = R.if_.RemoteActionCompatParcelizer(-1077102213416527622L, "".toCharArray());
        flowCounter = (flowState + 55) % 128;
        int length = decoded.length;
        // Decodes the log tag
        int i = 4;
        // Walks the decoded characters from index 4 onward; the first four only seed the mixing
        // and are cut off when the tag string is built.
        while ((i < length ? 'C' : 'L') == 'C') {
            int step = flowState + 117;
            flowCounter = step % 128;
            // The parity of the shared counter, not the data, picks the branch on each pass. The
            // odd branch jumps ahead 56 slots.
            if (step % 2 != 0) {
                decoded[i] = (char) ((int) (((long) (decoded[i] | decoded[i - 5])) * (((long) (i << 4)) + -1077102213416527622L)));
                i += 56;
            } else {
                decoded[i] = (char) ((int) (((long) (decoded[i] ^ decoded[i % 4])) ^ (((long) (i - 4)) * -1077102213416527622L)));
                i++;
            }
        }
        String tag = new String(decoded, 4, decoded.length - 4).intern();
        flowState = (flowCounter + 15) % 128;
        Logger3.debug(tag, "got credentials");
        // The third argument sent alongside the username and endpoint is an empty string.
        VpnController.getRequestSender(this.controller).send(VpnController.getSettings(this.controller).getUsername(), VpnController.getEndpoint(this.controller), "");
        flowCounter = (flowState + 57) % 128;
        for (ProfileSettings.ManagementListener listener : VpnController.getListeners(this.controller)) {
            listener.onSuccess(opened);
            flowState = (flowCounter + 77) % 128;
        }
    }

    @Override
    public final void onError(boolean initial, String reason) {
        flowCounter = (flowState + 57) % 128;
        for (ProfileSettings.ManagementListener listener : VpnController.getListeners(this.controller)) {
            int i = flowCounter + 81;
            flowState = i % 128;
            // On the even path the listener is told first, and then the NullPointerException
            // escapes onError. The remaining listeners are skipped, and the caller sees the
            // exception.
            if ((i % 2 == 0 ? '8' : 10) == '8') {
                listener.onError(initial, reason);
                // Deliberately dereferences null and throws
                ((CredentialsListener) null).hashCode();
            } else {
                listener.onError(initial, reason);
            }
        }
    }
}
