package app.core;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;

public final class CosmosSchemaObserver extends DisposableObserver {

    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] table = {};
    private static char key = '\u0005';

    final VpnProtectionSubscriber subscriber;


    @Override
    public final void onComplete() {
        int next = counterB + 41;
        counterA = next % 128;
        if (next % 2 == 0) {
            // Always throws a NullPointerException on this path.
            ((CosmosSchemaObserver) null).superHashCode();
        }
    }

    @Override
    public final void onError(Throwable error) {
        int next = counterA + 27;
        counterB = next % 128;
        String decoded;
        if (next % 2 != 0) {
            Intrinsics.checkNotNullParameter((Object) error, "");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decoded = decode(29 - (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1),
                    new char[]{}, (byte) (36 >> View.MeasureSpec.getSize(0)));
        } else {
            Intrinsics.checkNotNullParameter((Object) error, "");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decoded = decode(38 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    new char[]{}, (byte) (6 - View.MeasureSpec.getSize(0)));
        }
        decoded.intern();
    }

    @Override
    public final void onNext(Object value) {
        AsyncResult cosmosSchema = (AsyncResult) value;
        Intrinsics.checkNotNullParameter(cosmosSchema, "cosmosSchema");
        decode(39 - Color.argb(0, 0, 0, 0), new char[]{}, (byte) (6 - Color.alpha(0))).intern();
        R.if_.IconCompatParcelizer(cosmosSchema, (Function1)(new VpnProtectionSchemaHandler(this)), (Function1)IgnoreErrorHandler.INSTANCE, (Function0)UnitSupplier.INSTANCE);
        int next = counterA + 45;
        counterB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        // Always throws a NullPointerException on this path.
        ((CosmosSchemaObserver) null).superHashCode();
    }

    CosmosSchemaObserver(VpnProtectionSubscriber cableSetSubscriber) {
        this.subscriber = cableSetSubscriber;
    }

    // Decodes character pairs through the lookup table, keyed by the static key.
    private static String decode(int length, char[] input, byte shift) {
        char[] table = CosmosSchemaObserver.table;
        char key = CosmosSchemaObserver.key;
        char[] output = new char[length];
        if (length % 2 != 0) {
            int next = counterA + 41;
            counterB = next % 128;
            int parity = next % 2;
            length--;
            output[length] = (char) (input[length] - shift);
        }

        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                int j = i + 1;
                char second = input[j];
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[j] = (char) (second - shift);
                } else {
                    int firstHigh = CharCipher.high(first, key);
                    int firstLow = CharCipher.low(first, key);
                    int secondHigh = CharCipher.high(second, key);
                    int secondLow = CharCipher.low(second, key);
                    if (firstLow == secondLow) {
                        int next = counterA + 11;
                        counterB = next % 128;
                        int parity = next % 2;
                        int firstPosition = CharCipher.position(firstHigh, key);
                        int secondPosition = CharCipher.position(secondHigh, key);
                        output[i] = table[CharCipher.index(firstPosition, firstLow, key)];
                        output[j] = table[CharCipher.index(secondPosition, secondLow, key)];
                    } else if (firstHigh == secondHigh) {
                        int firstPosition = CharCipher.position(firstLow, key);
                        int secondPosition = CharCipher.position(secondLow, key);
                        output[i] = table[CharCipher.index(firstHigh, firstPosition, key)];
                        output[j] = table[CharCipher.index(secondHigh, secondPosition, key)];
                    } else {
                        output[i] = table[CharCipher.index(firstHigh, secondLow, key)];
                        output[j] = table[CharCipher.index(secondHigh, firstLow, key)];
                    }
                }
            }
        }

        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
