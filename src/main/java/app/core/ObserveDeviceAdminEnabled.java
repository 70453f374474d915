/*
 * Turns a Boolean LiveData from the LifecycleController into an AsyncResult on this task's result.
 * execute attaches activeState() as a source. The observer built in the constructor wraps each
 * non-null Boolean in a SuccessResult and sets it through liveDataOf. AppControlMediator uses
 * result as its device admin source. decode is a private string transform: a shift, then an
 * optional left rotation, then an optional reversal.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserveDeviceAdminEnabled extends ObservableTask {
    private static int key;
    private static int counter = 1;
    private static int state = 0;
    private final LifecycleController deviceAdmin;
    /**
     * Created once in the constructor, so every execute attaches the same instance.
     */
    private final Observer<Boolean> observer;

    static {
        initKey();
        int i = counter + 9;
        state = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void execute(Object obj) {
        int i = counter + 51;
        state = i % 128;
        int i2 = i % 2;
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        float length = PointF.length(0.0F, 0.0F);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21,
                139 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                KeyEvent.getDeadChar(0, 0) + 34,
                new char[]{}, true).intern();
        // This is the only source feeding result, so result holds no value until activeState()
        // emits a non-null Boolean.
        this.result.addSource(this.deviceAdmin.activeState(), this.observer);
        int i3 = counter + 21;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 78 / 0;
    }

    public ObserveDeviceAdminEnabled(LifecycleController lifecycleController) {
        super();
        Intrinsics.checkNotNullParameter(lifecycleController, "deviceAdmin");
        this.deviceAdmin = lifecycleController;
        final ObserveDeviceAdminEnabled self = this;
        this.observer = new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean obj) {
                // A null emission is dropped rather than published, so the previous SuccessResult
                // stays in place.
                if (obj != null) {
                    boolean booleanValue = obj.booleanValue();
                    MutableLiveData liveData = ObserveDeviceAdminEnabled.liveDataOf(self);
                    liveData.setValue(new AsyncResult.SuccessResult<>(Boolean.valueOf(booleanValue)));
                }
            }
        };
    }

    public static final MutableLiveData liveDataOf(ObserveDeviceAdminEnabled self) {
        try {
            int i = state + 99;
            counter = i % 128;
            int i2 = i % 2;
            MutableLiveData<AsyncResult<Boolean>> liveData = self.result;
            int i3 = counter + 9;
            state = i3 % 128;
            int i4 = i3 % 2;
            return liveData;
        } catch (Exception e) {
            throw e;
        }
    }

    // Shifts each character, then optionally rotates and reverses the array.
    private static String decode(int rotation, int offset, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // Output size comes from length, not from chars, so chars must hold at least length
        // elements. Each character becomes chars[k] + offset - key, truncated to 16 bits.
        char[] decoded = new char[length];
        int k = 0;
        while (k < length) {
            decoded[k] = (char) (chars[k] + offset);
            decoded[k] -= ObserveDeviceAdminEnabled.key;
            ++k;
        }
        // A positive rotation rotates left by that many places and must not exceed length. For
        // example, length 5 with rotation 2 turns abcde into cdeab: clone[0..2) lands at the end
        // and clone[2..5) at the start.
        int branch = rotation > 0 ? 53 : 35;
        if (branch == 53) {
            int next = ObserveDeviceAdminEnabled.counter + 41;
            ObserveDeviceAdminEnabled.state = next % 128;
            next = next % 2;

            char[] clone = new char[length];
            System.arraycopy(decoded, 0, clone, 0, length);
            System.arraycopy(clone, 0, decoded, length - rotation, rotation);
            System.arraycopy(clone, rotation, decoded, 0, length - rotation);

            int next2 = ObserveDeviceAdminEnabled.counter + 89;
            ObserveDeviceAdminEnabled.state = next2 % 128;
            next2 = next2 % 2;
        }

        int end = length - 1;
        // Reversal runs after rotation, so abcde with rotation 2 and reverse set ends as baedc.
        if (reverse) {
            char[] clone2 = new char[length];
            int k2 = 0;
            while (k2 < length) {
                int next3 = ObserveDeviceAdminEnabled.counter + 77;
                ObserveDeviceAdminEnabled.state = next3 % 128;
                next3 = next3 % 2;
                clone2[k2] = decoded[end - k2];
                ++k2;
            }
            decoded = clone2;
        }

        return new String(decoded);
    }

    /**
     * Runs from the static initializer, so key is set before decode can subtract it.
     */
    static void initKey() {
        key = 42;
    }

}
