/*
 * Receives WorkInfo updates for a status request queued by PsbStatusReporter.notifyPsbStatus and
 * turns the final state into reporter state. SUCCEEDED clears the reporter's held state. FAILED
 * reads the HTTP code from the output data: 401 or 403 sets reauthRequired and calls
 * retryConnection, while any other code clears state. Enqueued, running and other states fall
 * through with no effect. A retried connection leads back to notifyIfNeeded, which resends the
 * stored list.
 */
package app.core;
import androidx.work.WorkInfo;
import androidx.lifecycle.Observer;

final class WorkStatusObserver implements Observer {
    // counterA always stays even and counterB odd, so the guarded branches that throw are never taken.
    private static int counterB = 1;
    private static int counterA = 0;
    private PsbStatusReporter reporter;
    private static char[] charTable = {};

    @Override
    public final void onChanged(Object o) {
        WorkInfo value = (WorkInfo) o;
        String str = "";

        counterB = (counterA + 75) % 128;
        if (counterB % 2 == 0) {
            ((WorkStatusObserver) null).hashCode();
        }

        // A null WorkInfo is possible for a LiveData keyed by id, for example once the work record
        // is pruned, and is ignored.
        if (value == null) {
            return;
        }

        if (value.getState() == WorkInfo.State.SUCCEEDED) {
            FileLogger.log(str, decodeString(new byte[]{}, new int[]{}, false).intern(), "notifyPsbStatus(), work success", true);

            reporter.resetState();

            counterB = (counterA + 99) % 128;
        } else {
            if (value.getState() == WorkInfo.State.FAILED) {
                // If key_http_result is missing or is not an Integer, httpCode becomes -1, which
                // is neither 401 nor 403, so state is reset.
                Object httpResult = value.getOutputData().getKeyValueMap().get("key_http_result");
                int httpCode;
                if (!(httpResult instanceof Integer)) {
                    httpCode = -1;
                } else {
                    httpCode = (Integer) httpResult;
                }

                String message = "notifyPsbStatus(), work failed with http code: " + httpCode;
                FileLogger.log(str, decodeString(new byte[]{}, new int[]{}, false).intern(), message, true);

                // Example: for 403 the outer test passes but the inner one fails, so control
                // reaches the reauth lines below; for 500 both tests pass and it returns after
                // resetState.
                if (401 != httpCode) {
                    counterB = (counterA + 23) % 128;

                    if (403 != httpCode) {
                        reporter.resetState();
                        return;
                    }
                }

                reporter.reauthRequired = Boolean.TRUE;
                // The doorman client's next response sets fresh URL data and calls notifyIfNeeded,
                // which resends because reauthRequired is now true.
                reporter.doormanClient.retryConnection();
            }
        }
    }

    WorkStatusObserver(PsbStatusReporter psbStatusReporter) {
        this.reporter = psbStatusReporter;
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(byte[] byteInput, int[] ints, boolean isReversed) {
        String result;

        int srcPos = ints[0];
        int dataCount = ints[1];
        int dataShift = ints[2];
        int charShift = ints[3];

        char[] data = charTable;
        char[] buf = new char[dataCount];
        System.arraycopy(data, srcPos, buf, 0, dataCount);

        if (byteInput != null) {
            char[] newBuf = new char[buf.length];
            char index = 0;

            for (int i = 0; i < buf.length; i++) {
                counterB = (counterA + 111) % 128;

                if (byteInput[i] != 1) {
                    newBuf[i] = (char) ((buf[i] << 1) - index);
                } else {
                    newBuf[i] = (char) (((buf[i] << 1) + 1) - index);
                }

                // Each output depends on the one before it, so the chars must be produced strictly
                // in order.
                index = newBuf[i];
            }

            buf = newBuf;
        }

        if (charShift > 0) {
            char[] savedBuf = new char[dataCount];
            System.arraycopy(buf, 0, savedBuf, 0, dataCount);
            System.arraycopy(savedBuf, 0, buf, dataCount - charShift, charShift);
            System.arraycopy(savedBuf, charShift, buf, 0, dataCount - charShift);
            counterA = (counterB + 61) % 128;
        }

        if (isReversed) {
            char[] reversed = new char[dataCount];
            int i = 0;

            while (i < dataCount) {
                counterB = (counterA + 63) % 128;

                if (counterB % 2 == 0) {
                    reversed[i] = buf[dataCount % i / 1];
                    i += 68;
                    continue;
                }
                reversed[i] = buf[dataCount - i - 1];
                i++;
            }
            buf = reversed;
        }

        if (dataShift > 0) {
            for (int i = 0; i < buf.length; i++) {
                // ints[2] is the same value as dataShift.
                buf[i] -= ints[2];
            }
        }

        result = new String(buf);
        return result;
    }
}
