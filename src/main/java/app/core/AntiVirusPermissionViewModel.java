/*
 * Turns two asynchronous inputs into the list published on the inherited items MediatorLiveData.
 * The inputs are whether anti-virus is enabled and the file access permission state. The
 * constructor wires each source to an observer whose handler stores the new value and then calls
 * updateState, which reads both stored fields together. Press handlers placed in each item call
 * back into the static methods here. refresh asks for the permission state again through the same
 * permissionResult.
 */
package app.core;

import android.os.Process;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

import app.core.ebh;
import kotlin.collections.EmptyList;
import app.core.eeh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class AntiVirusPermissionViewModel extends TaskListViewModel {
    /**
     * Static counters, shared by all instances, rewritten by modular arithmetic in many of the
     * methods.
     */
    private static int readIndex = 1;
    /**
     * Subtracted from every character in decode; initDecodeShift sets it from the static
     * initializer.
     */
    private static int decodeShift;
    private static int writeIndex;
    /**
     * Last values delivered by the observers; both stay null until a first value arrives, and
     * updateState treats null as not yet known.
     */
    private Boolean antiVirusEnabled;
    private PermissionState permissionState;
    private final PermissionRequest fileAccessPermission;
    private final PermissionGate permissionDeniedGate;
    /**
     * Passed to the permission use case and observed through PermissionResultObserver, so the
     * constructor and refresh both deliver results along the same path.
     */
    private final MutableLiveData<AsyncResult<PermissionState>> permissionResult;

    static {
        initDecodeShift();
        writeIndex = (readIndex + 43) % 128;
        boolean odd = (readIndex + 43) % 2 != 0;
        if (odd) {
            try {
                int quotient = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Order matters: both sources are added to items before either use case is started, and then
     * the enabled flag and the permission state are each requested once.
     */
    public AntiVirusPermissionViewModel(ProtectionStateController observeAntiVirusEnabledUseCase, PermissionRequest getAntiVirusFileAccessPermissionUseCase, PermissionGate setPermissionDeniedUseCase) {
        
        eex.IconCompatParcelizer((Object)observeAntiVirusEnabledUseCase, "observeAntiVirusEnabledUseCase");
        eex.IconCompatParcelizer((Object)getAntiVirusFileAccessPermissionUseCase, "getAntiVirusFileAccessPermissionUseCase");
        eex.IconCompatParcelizer((Object)setPermissionDeniedUseCase, "setPermissionDeniedUseCase");
        this.fileAccessPermission = getAntiVirusFileAccessPermissionUseCase;
        this.permissionDeniedGate = setPermissionDeniedUseCase;
        this.permissionResult = new MutableLiveData<>();
        items.addSource((LiveData<?>)observeAntiVirusEnabledUseCase.enabledResult, (Observer)new AntiVirusEnabledObserver(this));
        items.addSource((LiveData<?>)this.permissionResult, (Observer)new PermissionResultObserver(this));
        observeAntiVirusEnabledUseCase.execute(ebh.read);
    this.fileAccessPermission.invoke(ebh.read, this.permissionResult);
    }

    /**
     * Passes the same permissionResult as the constructor, so a new state reaches updateState
     * through PermissionResultObserver.
     */
    @Override
    public final void refresh() {
        try {
            int readIndex1 = readIndex + 11;
            writeIndex = (readIndex1) % 128;
            int parity = readIndex1 % 2;
        } catch (Exception e) {
            throw e;
        }
        this.fileAccessPermission.invoke(ebh.read, this.permissionResult);
        writeIndex = (readIndex + 41) % 128;
    }

    /**
     * Called from PermissionDeniedHandler; records WRITE_EXTERNAL_STORAGE through the permission
     * denied gate.
     */
    public static final void requestStoragePermission(AntiVirusPermissionViewModel $this) {
        readIndex = (writeIndex + 43) % 128;
        boolean axesMatch = (writeIndex + 43) % 2 == 0;
        if (axesMatch) {
            $this.permissionDeniedGate.setPermissionDenied(Permission.WRITE_EXTERNAL_STORAGE);
            try {
                int quotient = 82 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        $this.permissionDeniedGate.setPermissionDenied(Permission.WRITE_EXTERNAL_STORAGE);
    }

    // Publishes the file access task item for the current anti-virus and permission state.
    public static final void updateState(AntiVirusPermissionViewModel $this) {
        boolean step;
        PermissionState permissionState;
        MediatorLiveData<List<PermissionItem>> items;
        items = $this.items;
        // decode gets an empty array here, so it returns at its first check before changing any
        // counter.
        decode(Long.signum(Process.getElapsedCpuTime()) + 1, Gravity.getAbsoluteGravity(0, 0) + 185, ExpandableListView.getPackedPositionGroup(0L) + 29, new char[]{}, true).intern();
        // Enabled TRUE with a known state publishes one item; enabled FALSE publishes an empty
        // list; a null flag, or TRUE with a null state, leaves items as they were.
        boolean equals = eex.MediaBrowserCompat$CustomActionResultReceiver($this.antiVirusEnabled, Boolean.TRUE);
        boolean axesMatch = equals;
        if (axesMatch) {
            writeIndex = (readIndex + 37) % 128;
            boolean i = (readIndex + 37) % 2 != 0;
            if (i) {
                permissionState = $this.permissionState;
                try {
                    int quotient = 46 / 0;
                    step = permissionState != null ? axesMatch = true : false;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                permissionState = $this.permissionState;
                step = permissionState == null ? false : true;
            }
            if (step) {
                readIndex = (writeIndex + 81) % 128;
                PermissionStatus permissionStatus = permissionState.status;
                PermissionItem permissionItem = null;
                // GRANTED gives COMPLETED with no handlers; DENIED gives OPEN_SETTINGS with a
                // settings handler as the third argument; any other status gives ALLOW_PERMISSION
                // with the allow handler third and the denied handler fifth.
                switch (permissionStatus) {
                    case GRANTED:
                        permissionItem = new PermissionItem(
                            PermissionType.FILE_ACCESS,
                            PermissionStep.COMPLETED, null, null, null);
                        break;
                    case DENIED:
                        permissionItem = new PermissionItem(
                            PermissionType.FILE_ACCESS,
                            PermissionStep.OPEN_SETTINGS,
                            new SettingsPressedHandler($this),
                            null,
                            null);
                        break;
                    default:
                        PermissionType permissionFileStorage = PermissionType.FILE_ACCESS;
                        PermissionStep permissionStepNextStep = PermissionStep.ALLOW_PERMISSION;
                        eeh allowPressedHandler = new AllowPressedHandler($this);
                        PermissionDeniedHandler permissionDeniedHandler = new PermissionDeniedHandler($this);
                        permissionItem = new PermissionItem(
                            permissionFileStorage,
                            permissionStepNextStep,
                            allowPressedHandler, null,
                            permissionDeniedHandler);
                        try {
                            writeIndex = (readIndex + 125) % 128;
                            boolean f = (readIndex + 125) % 2 == 0;
                            break;
                        } catch (Exception e) {
                            throw e;
                        }
                }
                // A one-element list, so each publish replaces the whole list rather than adding
                // to it.
                List<PermissionItem> permission = Collections.singletonList(permissionItem);
                eex.read(permission, "java.util.Collections.singletonList(element)");
                // setValue is LiveData's main-thread setter, so updateState must run on the main
                // thread.
                items.setValue(permission);
            }
        }
        else if ($this.antiVirusEnabled != null) {
            writeIndex = (readIndex + 25) % 128;
            boolean f1 = (readIndex + 25) % 2 == 0;
            if (f1) {
                $this.items.setValue((List) EmptyList.INSTANCE);
            } else {
                $this.items.setValue((List) EmptyList.INSTANCE);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        MediatorLiveData<List<PermissionItem>> liveData = $this.items;
        int i2 = 185 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int packedPositionChild = 28 - ExpandableListView.getPackedPositionChild(0L);
        decode(PhoneNumberUtils.toaFromString("") - 127, i2, packedPositionChild, new char[]{}, true).intern();
    }

    // Shifts every character, rotates the result and, when asked, reverses it.
    private static String decode(int rotation, int delta, int length, char[] input, boolean reverse) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        writeIndex = (readIndex + 35) % 128;
        int parity = (readIndex + 35) % 2;
        // input must hold at least length characters. Each output character is input[i] + delta -
        // decodeShift, so with delta 185 and decodeShift 81 every character moves up by 104.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            readIndex = (writeIndex + 41) % 128;
            chars[index] = (char)(input[index] + delta);
            chars[index] -= decodeShift;
        }
        // Rotates left by rotation places, which must not exceed length or arraycopy throws;
        // length 5 and rotation 2 turn abcde into cdeab.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
            readIndex = (writeIndex + 121) % 128;
        }
        if (!reverse) return new String(chars);
        readIndex = (writeIndex + 47) % 128;
        // Reversal runs after rotation, so cdeab becomes baedc.
        char[] reversed = new char[length];
        for (int index = 0; index < length; index++) {
            reversed[index] = chars[length - index - 1];
        }
        chars = reversed;
        return new String(chars);
    }

    /**
     * Called from SettingsPressedHandler, which passes it no view model.
     */
    public static final void openSettings() {
        readIndex = (writeIndex + 3) % 128;
        boolean axesMatch = (writeIndex + 3) % 2 == 0;
        if (axesMatch) {
            try {
                int quotient = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Called from AllowPressedHandler, which passes it no view model.
     */
    public static final void allowPermission() {
        writeIndex = (readIndex + 29) % 128;
        boolean axesMatch = (readIndex + 29) % 2 == 0;
    }

    /**
     * Stores the flag read by updateState; AntiVirusEnabledHandler calls this just before
     * updateState.
     */
    public static final void setAntiVirusEnabled(AntiVirusPermissionViewModel $this, Boolean bl) {
        readIndex = (writeIndex + 89) % 128;
        boolean bl2 = (writeIndex + 89) % 2 != 0;
        if (bl2) {
            $this.antiVirusEnabled = bl;
        } else {
            $this.antiVirusEnabled = bl;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Stores the state read by updateState; PermissionResultHandler calls this just before
     * updateState.
     */
    public static final void setPermissionState(AntiVirusPermissionViewModel $this, PermissionState permissionState) {
        readIndex = (writeIndex + 49) % 128;
        boolean bl = (writeIndex + 49) % 2 == 0;
        if (bl) {
            $this.permissionState = permissionState;
            try {
                ((AntiVirusPermissionViewModel)null).hashCode();
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        try {
            $this.permissionState = permissionState;
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Sets the shift decode subtracts from each character.
     */
    static void initDecodeShift() {
        decodeShift = 81;
    }
}
