package app.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

import java.io.File;
import java.io.IOException;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;

public final class AvenueSublicenseController extends BaseViewModel {

    private static char[] alphabet;
    private static char key;

    private final SublicenseProvider avenue;

    private LiveData<AsyncResult<ProvisionSublicense>> lastResult;

    static {
        initDecoder();
    }

    public AvenueSublicenseController(SublicenseProvider avenue) {
        super();
        eex.IconCompatParcelizer(avenue, "avenue");
        this.avenue = avenue;
    }

    // Swaps the previously observed sublicense source for the current one and republishes its value.
    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");
        decode(42 - TextUtils.indexOf("", '0', 0), new char[]{}, (byte) (TextUtils.indexOf("", '0') + 54)).intern();
        LiveData<AsyncResult<ProvisionSublicense>> liveData = this.lastResult;
        if (liveData != null) {
            LiveData source = liveData;
            if (source != null) {
                resultHolder.removeSource(source);
            }
        }
        this.lastResult = this.avenue.observeProvision();
        Object data = this.avenue.observeProvision().getValue();
        AsyncResult value = (AsyncResult) (data == null ? null : data);
        if (value != null) {
            resultHolder.setValue(value);
        }
        resultHolder.write(this.avenue.observeProvision(), new ProvisionObserver(this));
    }

    public static final MediatorLiveData getResultHolder(AvenueSublicenseController controller) {
        MediatorLiveData<AsyncResult<ProvisionSublicense>> holder = controller.resultHolder;
        return holder;
    }

    // Decodes an obfuscated string using a digraph grid cipher over the alphabet table.
    private static String decode(int length, char[] chars, byte offset) {
        if (chars.length == 0) {
            return "";
        }
        char[] table = alphabet;
        char gridKey = key;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = chars[index];
                char second = chars[index + 1];
                if (first == second) {
                    decoded[index] = (char) (first - offset);
                    decoded[index + 1] = (char) (second - offset);
                    continue;
                }
                int firstRow = GridCipher.row(first, gridKey);
                int firstColumn = GridCipher.column(first, gridKey);
                int secondRow = GridCipher.row(second, gridKey);
                int secondColumn = GridCipher.column(second, gridKey);
                if (firstColumn == secondColumn) {
                    int shiftedFirst = GridCipher.next(firstRow, gridKey);
                    int shiftedSecond = GridCipher.next(secondRow, gridKey);
                    int firstCell = GridCipher.cell(shiftedFirst, firstColumn, gridKey);
                    int secondCell = GridCipher.cell(shiftedSecond, secondColumn, gridKey);
                    decoded[index] = table[firstCell];
                    decoded[index + 1] = table[secondCell];
                    continue;
                }
                if (firstRow == secondRow) {
                    int shiftedFirst = GridCipher.next(firstColumn, gridKey);
                    int shiftedSecond = GridCipher.next(secondColumn, gridKey);
                    int firstCell = GridCipher.cell(firstRow, shiftedFirst, gridKey);
                    int secondCell = GridCipher.cell(secondRow, shiftedSecond, gridKey);
                    decoded[index] = table[firstCell];
                    decoded[index + 1] = table[secondCell];
                    continue;
                }
                int firstCell = GridCipher.cell(firstRow, secondColumn, gridKey);
                int secondCell = GridCipher.cell(secondRow, firstColumn, gridKey);
                decoded[index] = table[firstCell];
                decoded[index + 1] = table[secondCell];
            }
        }
        return new String(decoded);
    }

    static void initDecoder() {
        alphabet = new char[]{};
        key = '\u0005';
    }
}
