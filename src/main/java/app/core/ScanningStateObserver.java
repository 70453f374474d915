package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.R;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;

public final class ScanningStateObserver extends DisposableObserver<AsyncResult<ScanningStateData>> {
    private static int charOffset = 158;
    private static int sequenceA = 1;
    private static int sequenceB;

    final ScanController3 scanController;

    ScanningStateObserver(ScanController3 scan) {
        this.scanController = scan;
    }

    @Override
    public final void onNext(AsyncResult<ScanningStateData> value) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
                Color.alpha(0) + 259, TextUtils.indexOf("", "") + 24,
                new char[]{}, false).intern();

        R.if_.IconCompatParcelizer(value, scanningState -> {
            scanController.setScannedCount(scanningState.scannedCount);
            scanController.setThreatCount(scanningState.threatCount);

            if (scanningState.progressSteps > 0) {
                scanController.setProgress(scanningState.progress);
            }

            if (scanningState.status != ScanStatus.ERROR) {
                scanController.publishResult();
            }
            return Unit.INSTANCE;
        }, error -> {
            scanController.getLiveResult().setValue(new AsyncResult.ErrorResult(error));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);

        sequenceB = (sequenceA + 11) % 128;
        if (sequenceB % 2 == 0) {
            return;
        }
        ((ScanningStateObserver) null).superHashCode();
    }

    @Override
    public final void onError(Throwable e) {
        sequenceB = (sequenceA + 87) % 128;
        String s;
        if (sequenceB % 2 != 0) {
            int rotation = 98 >> View.resolveSize(0, 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            s = decode(rotation,
                    9157 << (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    19 % Color.argb(0, 0, 0, 0),
                    new char[]{}, true);
        } else {
            int rotation = 13 - View.resolveSize(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            s = decode(rotation,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 259,
                    Color.argb(0, 0, 0, 0) + 24,
                    new char[]{}, false);
        }
        s.intern();
        sequenceB = (sequenceA + 25) % 128;
    }

    @Override
    public final void onComplete() {
        sequenceB = (sequenceA + 53) % 128;
        (sequenceB % 2 == 0
                ? decode(ExpandableListView.getPackedPositionType(0L) + 13,
                ExpandableListView.getPackedPositionType(0L) + 259, 24 - (android.os.Process.myPid() >> 22),
                new char[]{}, false)
                : decode(ExpandableListView.getPackedPositionType(0L) * 6,
                13274 << ExpandableListView.getPackedPositionType(1L), 41 << android.os.Process.myPid() + 38,
                new char[]{}, true)).intern();
        sequenceB = (sequenceA + 43) % 128;
    }

    // Shifts each char, rotates the result left by the given count and optionally reverses it.
    private static String decode(int rotation, int shift, int length, char[] encoded, boolean reversed) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[length];
        sequenceA = (sequenceB + 51) % 128;
        int index = 0;
        while (index < length) {
            chars[index] = (char) (encoded[index] + shift);
            chars[index] = (char) (chars[index] - charOffset);
            index++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reversed) {
            sequenceA = (sequenceB + 39) % 128;
            char[] copy = new char[length];
            for (int position = 0; position < length; position++) {
                copy[position] = chars[length - position - 1];
            }
            chars = copy;
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
