package app.core;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Resets the Huawei Ultra Power introduction and follow-up flags and the stored introduction time
 * when the device check reports true.
 */
public final class HuaweiIntroductionChecker extends UseCase {

    private final IsHuaweiDeviceUseCase isHuaweiDeviceUseCase;
    private final SettingsListAction introductionShownUseCase;
    private final SettingToggleAction followUpShownUseCase;
    private final HuaweiIntroTimeRecorder timeRecorder;

    public HuaweiIntroductionChecker(
            IsHuaweiDeviceUseCase isHuaweiDeviceUseCase,
            SettingsListAction setHuaweiUltraPowerIntroductionShownUseCase,
            SettingToggleAction setHuaweiUltraPowerFollowUpShownUseCase,
            HuaweiIntroTimeRecorder setTimeForHuaweiIntroductionShownUseCase) {
        this.isHuaweiDeviceUseCase = isHuaweiDeviceUseCase;
        this.introductionShownUseCase = setHuaweiUltraPowerIntroductionShownUseCase;
        this.followUpShownUseCase = setHuaweiUltraPowerFollowUpShownUseCase;
        this.timeRecorder = setTimeForHuaweiIntroductionShownUseCase;
    }

    private static char[] cipherTable;
    private static char cipherWidth;
    private static int branchCounter;
    private static int branchState;

    static {
        branchState = 1;
        initCipher();
        int next = branchCounter + 19;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((HuaweiIntroductionChecker) null).superHashCode();
        }
    }

    @Override
    public final Object doWork(Object o) {
        branchCounter = (branchState + 125) % 128;
        decode(ExpandableListView.getPackedPositionGroup(0L) + 42, new char[]{},
                (byte) (88 - ImageFormat.getBitsPerPixel(0))).intern();
        boolean isHuaweiDevice = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(
                isHuaweiDeviceUseCase.executeForResult(EmptyValue.INSTANCE),
                BooleanUnboxer.INSTANCE, ExceptionRethrower.INSTANCE, FalseSupplier.INSTANCE);
        if (isHuaweiDevice) {
            branchCounter = (branchState + 51) % 128;
            decode((byte) KeyEvent.getModifierMetaStateMask() + 43, new char[]{},
                    (byte) (TextUtils.indexOf("", '0', 0) + 90)).intern();
            introductionShownUseCase.execute(Boolean.FALSE);
            followUpShownUseCase.execute(Boolean.FALSE);
            timeRecorder.execute(Boolean.FALSE);
        }
        return EmptyValue.INSTANCE;
    }

    // Decodes a string stored as character pairs looked up in a grid of the cipher table.
    private static String decode(int length, char[] input, byte key) {
        int next = branchState + 55;
        branchCounter = next % 128;
        char[] table = cipherTable;
        char width = cipherWidth;
        char[] result = new char[length];
        boolean paired;
        if (next % 2 != 0) {
            paired = length - 2 == 0;
        } else {
            paired = length % 2 == 0;
        }
        if (!paired) {
            int step = branchCounter + 69;
            branchState = step % 128;
            if (step % 2 == 0) {
                length += 108;
                result[length] = (char) (input[length] << key);
            } else {
                length--;
                result[length] = (char) (input[length] - key);
            }
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                char first = input[pos];
                int nextPos = pos + 1;
                char second = input[nextPos];
                if (first == second) {
                    result[pos] = (char) (first - key);
                    result[nextPos] = (char) (second - key);
                    branchState = (branchCounter + 121) % 128;
                } else {
                    int firstRow = GridCipher.row(first, width);
                    int firstColumn = GridCipher.column(first, width);
                    int secondRow = GridCipher.row(second, width);
                    int secondColumn = GridCipher.column(second, width);
                    if (firstColumn == secondColumn) {
                        branchState = (branchCounter + 71) % 128;
                        int shiftedFirstRow = GridCipher.next(firstRow, width);
                        int shiftedSecondRow = GridCipher.next(secondRow, width);
                        int firstIndex = GridCipher.cell(shiftedFirstRow, firstColumn, width);
                        int secondIndex = GridCipher.cell(shiftedSecondRow, secondColumn, width);
                        result[pos] = table[firstIndex];
                        result[nextPos] = table[secondIndex];
                    } else if (firstRow != secondRow) {
                        int firstIndex = GridCipher.cell(firstRow, secondColumn, width);
                        int secondIndex = GridCipher.cell(secondRow, firstColumn, width);
                        result[pos] = table[firstIndex];
                        result[nextPos] = table[secondIndex];
                        branchState = (branchCounter + 7) % 128;
                    } else {
                        int shiftedFirstColumn = GridCipher.next(firstColumn, width);
                        int shiftedSecondColumn = GridCipher.next(secondColumn, width);
                        int firstIndex = GridCipher.cell(firstRow, shiftedFirstColumn, width);
                        int secondIndex = GridCipher.cell(secondRow, shiftedSecondColumn, width);
                        result[pos] = table[firstIndex];
                        result[nextPos] = table[secondIndex];
                    }
                }
            }
        }
        return new String(result);
    }

    static void initCipher() {
        cipherTable = new char[]{};
        cipherWidth = '\u0005';
    }

    public static final class SessionTransformer implements SessionStateTransformer {
        private SplitInstallRequest data;

        private SessionTransformer() {
        }

        SessionTransformer(SplitInstallRequest request) {
            data = request;
        }

        @Override
        public final SplitInstallSessionState transform(SplitInstallSessionState sessionState) {
            List<String> modules = new ArrayList<>();
            if (sessionState != null) {
                int status = sessionState.status();
                if (!(status == 0 || status == 5 || status == 6 || status == 7)) {
                    throw new SplitInstallException(-1);
                }
            }
            int i = sessionState != null ? sessionState.sessionId() + 1 : 1;
            SplitInstallRequest installRequest = data;
            return SplitInstallSessionState.create(
                    i,
                    1, 0, 0L, 0L,
                    installRequest.getModuleNames(),
                    modules);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
