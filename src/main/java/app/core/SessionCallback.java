/*
 * Handles the reply to a client status request. It logs the JSON, hands it to the connection
 * helper, then notifies the optional StatusCallback. On failure it passes the Volley error to that
 * callback if present.
 */
package app.core;

import org.json.JSONObject;

final class SessionCallback extends ApiRequestWithCallback {
    // Rotating counters used only for control-flow obfuscation
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Read as a 4×4 grid: code c maps to row c/4 and column c%4, and the entry sits at row*4+col,
     * so it needs 16 entries.
     */
    private static char[] cipherTable = {};
    private VpnController.StatusCallback statusCallback;

    SessionCallback(String url, VpnController.StatusCallback statusCallback) {
        super(url);
        this.statusCallback = statusCallback;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        flowCounter = (flowState + 19) % 128;
        flowState = (flowCounter + 109) % 128;
        char[] source = "".toCharArray();
        int i = flowState = (flowCounter + 85) % 128;
        char[] encoded = source;
        char[] table = cipherTable;
        char[] decoded = new char[20];
        flowCounter = (i + 57) % 128;
        int pos = 0;
        // Decodes the log tag pairwise against the 4x4 table
        while (!(pos >= 20)) {
            int next = pos + 1;
            int first = (int) encoded[pos];
            int second = (int) encoded[next];
            // An identical pair skips the table and just subtracts 95 from each code; for example
            // 100,100 gives two characters with code 5.
            if ((first == second ? '/' : 'O') != '/') {
                int firstRow = first / 4;
                int firstCol = first % 4;
                int secondRow = second / 4;
                int secondCol = second % 4;
                // Same column shifts both rows up one with wrap (row 0 becomes 3). Same row shifts
                // both columns left one. Otherwise the columns swap; for example, codes 5 and 10
                // give (1,1),(2,2), which become (1,2),(2,1), yielding table[6] and table[9].
                if (firstCol == secondCol) {
                    firstRow = ((firstRow + 4) - 1) % 4;
                    secondRow = ((secondRow + 4) - 1) % 4;
                } else if (firstRow == secondRow) {
                    firstCol = ((firstCol + 4) - 1) % 4;
                    secondCol = ((secondCol + 4) - 1) % 4;
                } else {
                    int swap = firstCol;
                    firstCol = secondCol;
                    secondCol = swap;
                }
                decoded[pos] = table[(firstRow << 2) + firstCol];
                decoded[next] = table[(secondRow << 2) + secondCol];
            } else {
                decoded[pos] = (char) (first - 95);
                decoded[next] = (char) (second - 95);
            }
            pos += 2;
        }
        Logger3.verbose(new String(decoded).intern(), response.toString());
        // The status JSON reaches the connection helper before the callback runs, so the callback
        // sees the updated state.
        VpnContext.getConnectionHelper().onClientStatusReceived(response);
        if ((this.statusCallback != null ? '.' : '^') == '.') {
            flowCounter = (flowState + 119) % 128;
            VpnController.StatusCallback callback = this.statusCallback;
            VpnContext.getConnectionHelper();
            callback.onSuccess();
        }
        flowCounter = (flowState + 37) % 128;
    }

    @Override
    public final void onError(VolleyErrorResult volleyError) {
        if ((this.statusCallback != null ? 'I' : '6') == 'I') {
            flowState = (flowCounter + 91) % 128;
            this.statusCallback.onError(volleyError);
        }
        flowState = (flowCounter + 15) % 128;
    }
}
