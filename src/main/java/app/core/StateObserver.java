/*
 * Applies scanner status updates to its ScanController3. onNext passes each AsyncResult to
 * R.if_.IconCompatParcelizer together with a status handler and an error handler. An ERROR status
 * or an error value puts an ErrorResult into the controller's LiveData. Any other status is stored
 * and published. Once the status is FINISHED or CANCELLED, counts and progress are then reset. The
 * static sequenceA and sequenceB counters are shared by all instances and are kept in 0 to 127 by
 * the modulo.
 */
package app.core;

import androidx.appcompat.R;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;

public final class StateObserver extends DisposableObserver<AsyncResult<ScanStatus>> {
    private static int sequenceA;
    private static int sequenceB = 1;

    private static long xorKey = -2377442913597989802L;

    final private ScanController3 scanController;

    StateObserver(ScanController3 scan) {
        this.scanController = scan;
    }

    @Override
    public final void onNext(AsyncResult<ScanStatus> value) {
        // The array is empty, so decode takes its early return, and the interned result is not
        // used.
        decode(new char[]{}).intern();

        R.if_.IconCompatParcelizer(value, status -> {
            switch (status) {
                case ERROR:
                    // An error status publishes no snapshot, so the stored status and counts stay
                    // as they were.
                    scanController.getLiveResult().setValue(new AsyncResult.ErrorResult(new Exception("Scanning error")));
                    break;
                default:
                    scanController.setStatus(status);
                    scanController.publishResult();
                    // The snapshot already published keeps the final counts. They are zeroed only
                    // afterwards, so the next scan starts from 0 scanned, 0 threats and progress
                    // 0.
                    if (scanController.getStatus() != ScanStatus.FINISHED
                            && scanController.getStatus() != ScanStatus.CANCELLED) {
                        break;
                    }
                    scanController.setScannedCount(0);

                    scanController.setThreatCount(0);

                    scanController.setProgress(0f);
                    break;
            }
            return Unit.INSTANCE;
        }, e -> {
            // This handler receives the failure carried by the AsyncResult and forwards it
            // unchanged as an ErrorResult.
            scanController.getLiveResult().setValue(new AsyncResult.ErrorResult(e));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);

        sequenceB = (sequenceA + 105) % 128;
    }

    @Override
    public final void onError(Throwable e) {
        // sequenceA is derived from sequenceB. For example, if sequenceB is 120, then (120 + 11) %
        // 128 gives 3.
        sequenceA = (sequenceB + 11) % 128;
        decode(new char[]{}).intern();
        sequenceA = (sequenceB + 13) % 128;
        if (sequenceA % 2 == 0) {
            return;
        }
        ((StateObserver) null).superHashCode();
    }

    @Override
    public final void onComplete() {
        sequenceB = (sequenceA + 93) % 128;
        decode(new char[]{}).intern();
        sequenceA = (sequenceB + 69) % 128;
        if (sequenceA % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // The first char is the seed; every following char is XORed with its position times the seed and the key.
    private static String decode(char[] meq_encoded) {
        if (meq_encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char seed = meq_encoded[0];
        // The output omits the seed, so it is one char shorter; for example, a 4-char input yields
        // 3 chars.
        char[] array = new char[((meq_encoded.length) - (1))];
        int m = 1;
        while( true ) {
            if ( (m >= meq_encoded.length) ) {
                break;
            }
            sequenceA = (sequenceB + 61) % 128;
            // Multiplying the seed by m makes the mask differ at each position. The char cast
            // keeps only the low 16 bits of the long result.
            array[m - 1] = (char) ((m * (int) seed) ^ (meq_encoded[m]) ^ xorKey);
            m++;
        }
        String s = new String(array);
        sequenceB=  (sequenceA + 49)%128;
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
