/*
 * Handles the result of a captive-portal probe for an ApiHelper, and results from any probe other
 * than the helper's current one are only logged as stale. A captive result notifies every monitor
 * when the previous state was not already CAPTIVE. It then installs a pending check that schedules
 * another check with a longer delay while the same probe still reports CAPTIVE, and posts the
 * helper's checkRunnable. A non-captive result notifies monitors of a cleared portal only when the
 * previous state was CAPTIVE. The static phase and cycle counters are rewritten mod 128
 * throughout, but no branch or result in this class depends on them.
 */
package app.core;

import android.os.Handler;

import java.util.Iterator;

final class ApiHelperCaptiveListener implements NetworkProbe.ProbeListener {

    private static int phase = 1;

    private static int cycle;

    /**
     * Lookup grid read by decode as rows of four, where a cell is addressed as (row << 2) +
     * column.
     */
    private static char[] cipherTable = {};

    /**
     * Wait before the helper's checkRunnable runs, and also the base from which the next, longer
     * retry interval is computed.
     */
    final long delayMs;

    /**
     * State before this result, compared with CAPTIVE so that monitors hear only about
     * transitions.
     */
    private NetworkProbe.ProbeState state;

    final ApiHelper apiHelper;

    ApiHelperCaptiveListener(ApiHelper helper, NetworkProbe.ProbeState state, long delay) {
        this.apiHelper = helper;
        this.state = state;
        this.delayMs = delay;
    }

    @Override
    public final void onProbeResult(final NetworkProbe probe, boolean captive) {
        // Identity comparison: only the probe the helper currently tracks counts, and a result
        // from an older probe goes to the warning branch.
        if (probe == ApiHelper.getCurrentProbe(this.apiHelper)) {
            String tag = decode("").intern();
            String msg;
            if (captive) {
                cycle = (phase + 75) % 128;
                msg = "Captive portal detected";
            } else {
                msg = "Captive portal not detected";
            }
            Logger3.log(tag, msg);
            if (captive) {
                // Detection is reported only on entering CAPTIVE, so repeated captive results for
                // the same state do not re-notify monitors.
                if (this.state != NetworkProbe.ProbeState.CAPTIVE) {
                    phase = (cycle + 15) % 128;
                    ApiHelper helper = this.apiHelper;
                    ApiHelper.stepC = (ApiHelper.stepB + 5) % 128;
                    Iterator<ApiHelper.MonitorListener> it = helper.monitors.iterator();
                    while (it.hasNext()) {
                        phase = (cycle + 43) % 128;
                        it.next().onCaptivePortalDetected();
                    }
                }
                final ApiHelperCaptiveListener listener = this;
                // The runnable first clears the helper's pending-check slot by passing null. It
                // then confirms that its probe is still current and still CAPTIVE before
                // scheduling again.
                ApiHelper.postCheck(this.apiHelper, new Runnable() {
                    @Override
                    public final void run() {
                        ApiHelper.postCheck(listener.apiHelper, null);
                        if (probe == ApiHelper.getCurrentProbe(listener.apiHelper)
                                && probe.getState() == NetworkProbe.ProbeState.CAPTIVE) {
                            // back off by half the previous delay, capped at ten minutes
                            long next = Math.min((long) (listener.delayMs * 1.5F), 600000L);
                            // Each round multiplies the delay by 1.5 and caps it: 10000 ms becomes
                            // 15000 ms, and any delay from 400000 ms up yields the 600000 ms
                            // ceiling.
                            ApiHelper.scheduleCheck(listener.apiHelper, next);
                        }
                    }
                });
                Handler handler = ApiHelper.getHandler(this.apiHelper);
                ApiHelper helper = this.apiHelper;
                ApiHelper.stepB = (ApiHelper.stepC + 119) % 128;
                // The return after posting keeps the captive path away from the cleared-portal
                // branch below.
                handler.postDelayed(helper.checkRunnable, this.delayMs);
                return;
            }
            // Clearance is reported only when leaving a CAPTIVE state.
            if (this.state == NetworkProbe.ProbeState.CAPTIVE) {
                ApiHelper helper = this.apiHelper;
                ApiHelper.stepC = (ApiHelper.stepB + 5) % 128;
                Iterator<ApiHelper.MonitorListener> it2 = helper.monitors.iterator();
                while (it2.hasNext()) {
                    it2.next().onCaptivePortalCleared();
                    cycle = (phase + 123) % 128;
                }
            }
        } else {
            Logger3.warn(decode("").intern(), "got captive check result for a previous network connection");
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        // Reads input in pairs over a fixed 18-char window. An equal pair is shifted down by 79
        // each. Chars in the same column take the cell one row up, wrapping row 0 to row 3; chars
        // in the same row take the cell one column left, with wrap. Otherwise the two columns are
        // swapped. Example: chars 5 and 9 are (row 1, col 1) and (row 2, col 1), so they map to
        // table[1] and table[5].
        cycle = ((phase = (cycle + 87) % 128) + 117) % 128;
        char[] input = encoded.toCharArray();
        char[] table = cipherTable;
        char[] output = new char[18];
        for (int i = 0; i < 18; i += 2) {
            int first = input[i];
            int next = i + 1;
            int second = input[next];
            if (first == second) {
                first -= 79;
                output[i] = (char) first;
                second -= 79;
                output[next] = (char) second;
                cycle = (phase + 99) % 128;
            } else {
                int firstRow = first / 4;
                int firstCol = first % 4;
                int secondRow = second / 4;
                int secondCol = second % 4;
                if (firstCol == secondCol) {
                    cycle = (phase + 31) % 128;
                    firstRow += 4;
                    int shiftedFirst = (firstRow - 1) % 4;
                    secondRow += 4;
                    int shiftedSecond = (secondRow - 1) % 4;
                    output[i] = table[(shiftedFirst << 2) + firstCol];
                    output[next] = table[(shiftedSecond << 2) + secondCol];
                } else if (firstRow == secondRow) {
                    firstCol += 4;
                    int shiftedFirst = (firstCol - 1) % 4;
                    secondCol += 4;
                    int shiftedSecond = (secondCol - 1) % 4;
                    output[i] = table[(firstRow << 2) + shiftedFirst];
                    output[next] = table[(secondRow << 2) + shiftedSecond];
                } else {
                    output[i] = table[(firstRow << 2) + secondCol];
                    output[next] = table[(secondRow << 2) + firstCol];
                }
            }
        }
        String result = new String(output);
        phase = (cycle + 67) % 128;
        return result;
    }
}
