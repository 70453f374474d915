/*
 * Builds the list of app-control permission steps shown to the user from three Boolean LiveData
 * flags: whether app control is required, and the mapped accessibility and device admin states.
 * The constructor maps each use case's output into a flag and starts the use cases. It then
 * registers each flag as a source of the inherited items, so any change calls refreshState, which
 * runs publishItems. publishItems reads all three current values and publishes either two
 * PermissionItems, an empty list, or nothing. Each item that is not completed carries a callback
 * bound to this view model, and that callback starts navigation or the device admin request.
 */
package app.core;

import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import androidx.lifecycle.MutableLiveData;

public final class AppControlPermissionViewModel extends TaskListViewModel {
    /** true once the completed accessibility step was reported. */
    boolean reported;
    /** Set when the accessibility step is completed. */
    final androidx.lifecycle.MutableLiveData<kotlin.Unit> accessibilityCompleted = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Destination for the result of the required check; the constructor hands it to executeInto,
     * and appControlRequired is mapped from it.
     */
    private final MutableLiveData<AsyncResult<Boolean>> appControlRequiredTrigger;
    private final LiveData<Boolean> appControlRequired;
    /**
     * Holds the negation of the accessibility use case's value, so FALSE here is what marks the
     * accessibility step completed in publishItems.
     */
    private final LiveData<Boolean> accessibilityEnabled;
    /**
     * Holds the negation of the device admin use case's value; FALSE here marks the device admin
     * step completed.
     */
    private final LiveData<Boolean> deviceAdminEnabled;
    /**
     * Run at the start of refresh, before the list is rebuilt.
     */
    private final ActivityGuard updateAccessibilityPermission;
    /**
     * Used only by onAllowDeviceAdminButtonPressed to open the device admin permission for the
     * given activity.
     */
    private final DeviceAdminFilter openDeviceAdminPermission;
    /**
     * Used only by onAllowAccessibilityButtonPressed to show the accessibility instructions
     * dialog.
     */
    private final NavigateAction navigateManually;
    final HuaweiIntroductionChecker resetHuaweiInstructionFlags;
    boolean pending;
    /**
     * Key array that decodeString clones before each decode; the static initializer fills it
     * through initStringKey.
     */
    private static int[] stringKey;
    /**
     * Shared counters that the methods advance by fixed steps and reduce modulo 128, so each stays
     * within 0 to 127.
     */
    private static int queueIndex = 0;
    private static int stateCounter = 1;

    static {
        // Must run before anything else so that stringKey is non-null when decodeString clones it.
        initStringKey();
        int next = queueIndex + 21;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 27) == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static entry point that the three source observers call; the items are rebuilt through
     * publishItems.
     */
    public static final void refreshState(AppControlPermissionViewModel viewModel) {
        int next = stateCounter + 21;
        queueIndex = next % 128;
        int checkpoint = next % 2 != 0 ? 0 : 1;
        viewModel.publishItems();
        if (checkpoint != 1) {
            int length = ((Object[]) null).length;
        }
        int after = stateCounter + 31;
        queueIndex = after % 128;
        int parity = after % 2;
    }

    /**
     * The mappings are created before the use cases run, so each one already has a mapped LiveData
     * to feed. Because addSource comes last, every later change to any flag reaches items.
     */
    public AppControlPermissionViewModel(AccessibilityStatusViewModel observeAppControlIsAccessibilityEnabledUseCase, final ObserveDeviceAdminEnabled observeAppControlIsDeviceAdminEnabledUseCase, SubUserChecker isAppControlRequiredUseCase, NavigateAction navigateManuallyUseCase, DeviceAdminFilter openDeviceAdminPermissionUseCase, ActivityGuard updateAccessibilityPermissionEnabledUseCase, HuaweiIntroductionChecker resetHuaweiInstructionFlagsIfNeededUseCase) {
        this.navigateManually = navigateManuallyUseCase;
        this.openDeviceAdminPermission = openDeviceAdminPermissionUseCase;
        this.updateAccessibilityPermission = updateAccessibilityPermissionEnabledUseCase;
        this.resetHuaweiInstructionFlags = resetHuaweiInstructionFlagsIfNeededUseCase;
        this.appControlRequiredTrigger = new MutableLiveData<>();
        this.appControlRequired = LiveDataTransformationsKt.map((LiveData)this.appControlRequiredTrigger, AppControlRequiredState.INSTANCE);
        this.accessibilityEnabled = LiveDataTransformationsKt.map((LiveData)observeAppControlIsAccessibilityEnabledUseCase.output, AccessibilityEnabledState.INSTANCE);
        this.deviceAdminEnabled = LiveDataTransformationsKt.map((LiveData)observeAppControlIsDeviceAdminEnabledUseCase.output, DeviceAdminEnabledState.INSTANCE);
        // Passes appControlRequiredTrigger as the destination for the required check, which
        // appControlRequired then maps to a Boolean.
        isAppControlRequiredUseCase.executeInto(Unit.INSTANCE, this.appControlRequiredTrigger);
        // Runs both observation use cases whose output fields the mappings above were built on.
        observeAppControlIsAccessibilityEnabledUseCase.execute(Unit.INSTANCE);
        observeAppControlIsDeviceAdminEnabledUseCase.execute(Unit.INSTANCE);
        // A change in any one of the three sources rebuilds the whole list instead of patching it,
        // so each published list reflects all three current values together.
        this.items.addSource(this.appControlRequired, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                refreshState(AppControlPermissionViewModel.this);
            }
        });
        this.items.addSource(this.deviceAdminEnabled, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                refreshState(AppControlPermissionViewModel.this);
            }
        });
        this.items.addSource(this.accessibilityEnabled, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                refreshState(AppControlPermissionViewModel.this);
            }
        });
    }

    /**
     * Rebuilds items from the current flags. For example, required TRUE, deviceAdminEnabled FALSE
     * and accessibilityEnabled TRUE give a device admin item marked COMPLETED, followed by an
     * accessibility item at OPEN_ACCESSIBILITY with a callback. Required FALSE publishes an empty
     * list, and required null leaves items unchanged.
     */
    private final void publishItems() {
        int next = queueIndex + 99;
        stateCounter = next % 128;
        int parity = next % 2;
        Boolean required;
        if (parity == 0) {
            float length = PointF.length(2.0F, 2.0F);
            decodeString((length > 1.0F ? 1 : length == 1.0F ? 0 : -1) * 42,
                    new int[]{-382901274, 1433913710, 340068914, -93859201, 1827496928, 1047334605, 473486057,
                    -1835308486, 168083231, 1199184789, 275458910, -665907341, -141188582, 1127246217, -311794976,
                    -457402358}).intern();
            required = appControlRequired.getValue();
        } else {
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the comparison yields 0 and the requested length is 30.
            decodeString(30 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    new int[]{-382901274, 1433913710, 340068914, -93859201, 1827496928, 1047334605, 473486057,
                    -1835308486, 168083231, 1199184789, 275458910, -665907341, -141188582, 1127246217, -311794976,
                    -457402358}).intern();
            required = appControlRequired.getValue();
        }
        // areEqual treats a null value as not TRUE, so a required check that has not produced a
        // value goes to the else branch.
        boolean isRequired = Intrinsics.areEqual(required, Boolean.TRUE);
        Boolean falseValue = Boolean.FALSE;
        if (isRequired) {
            List<PermissionItem> list = new ArrayList<>();
            PermissionItem deviceAdminItem;
            // Only an exact FALSE counts as completed; a null or TRUE value shows the
            // OPEN_DEVICE_ADMIN step with a callback attached.
            if (Intrinsics.areEqual(deviceAdminEnabled.getValue(), falseValue)) {
                PermissionType type = PermissionType.DEVICE_ADMIN_FOR_FAMILY_RULES;
                PermissionStep step = PermissionStep.COMPLETED;
                deviceAdminItem = new PermissionItem(type, step, null, null, null);
            } else {
                PermissionType type = PermissionType.DEVICE_ADMIN_FOR_FAMILY_RULES;
                PermissionStep step = PermissionStep.OPEN_DEVICE_ADMIN;
                // Bound reference whose receiver is this view model; it ignores the PermissionType
                // argument and forwards the activity to onAllowDeviceAdminButtonPressed.
                final class OnAllowDeviceAdminReference extends FunctionReference implements Function2 {
                    @Override
                    public final Object invoke(Object permissionType, Object activity) {
                        AppControlPermissionViewModel.onAllowDeviceAdminButtonPressed((AppControlPermissionViewModel) receiver, (FragmentActivity) activity);
                        return Unit.INSTANCE;
                    }

                    OnAllowDeviceAdminReference(AppControlPermissionViewModel viewModel) {
                        super(2, viewModel);
                    }

                    /**
                     * getSignature, getName and getOwner supply the reflection metadata that
                     * Kotlin function references expose.
                     */
                    @Override
                    public final String getSignature() {
                        return "onAllowDeviceAdminButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                    }

                    @Override
                    public final String getName() {
                        return "onAllowDeviceAdminButtonPressed";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(AppControlPermissionViewModel.class);
                    }
                }
                Function2<PermissionType, FragmentActivity, Unit> onAllow = new OnAllowDeviceAdminReference(this);
                deviceAdminItem = new PermissionItem(type, step, onAllow, null, null);
                int counter = stateCounter + 115;
                queueIndex = counter % 128;
                int counterParity = counter % 2;
            }
            // Device admin is always added first and accessibility second, so the list order is
            // fixed at two entries.
            list.add(deviceAdminItem);
            PermissionItem accessibilityItem;
            // The same rule applies here: only an exact FALSE gives COMPLETED, and null or TRUE
            // gives OPEN_ACCESSIBILITY.
            if (Intrinsics.areEqual(accessibilityEnabled.getValue(), falseValue)) {
                PermissionType type = PermissionType.ACCESSIBILITY;
                PermissionStep step = PermissionStep.COMPLETED;
                accessibilityItem = new PermissionItem(type, step, null, null, null);
            } else {
                PermissionType type = PermissionType.ACCESSIBILITY;
                PermissionStep step = PermissionStep.OPEN_ACCESSIBILITY;
                // Ignores both arguments and uses only the bound receiver, so the activity is not
                // needed to open the accessibility instructions.
                final class OnAllowAccessibilityReference extends FunctionReference implements Function2 {
                    @Override
                    public final Object invoke(Object permissionType, Object activity) {
                        AppControlPermissionViewModel.onAllowAccessibilityButtonPressed((AppControlPermissionViewModel) receiver);
                        return Unit.INSTANCE;
                    }

                    OnAllowAccessibilityReference(AppControlPermissionViewModel viewModel) {
                        super(2, viewModel);
                    }

                    @Override
                    public final String getSignature() {
                        return "onAllowAccessibilityButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                    }

                    @Override
                    public final String getName() {
                        return "onAllowAccessibilityButtonPressed";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(AppControlPermissionViewModel.class);
                    }
                }
                Function2<PermissionType, FragmentActivity, Unit> onAllow = new OnAllowAccessibilityReference(this);
                accessibilityItem = new PermissionItem(type, step, onAllow, null, null);
            }
            list.add(accessibilityItem);
            // LiveData.setValue must be called on the main thread, so publishItems and every path
            // that calls it have to run there.
            this.items.setValue(list);
        } else {
            // Reads the required flag again: null means no result yet and leaves items as they
            // were, while FALSE publishes an empty list.
            Boolean current = appControlRequired.getValue();
            if (current != null) {
                int counter = queueIndex + 73;
                stateCounter = counter % 128;
                if (counter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            if (Intrinsics.areEqual(current, falseValue)) {
                int counter = queueIndex + 117;
                stateCounter = counter % 128;
                if ((counter % 2 == 0 ? 69 : 21) != 69) {
                    this.items.setValue((List) EmptyList.INSTANCE);
                } else {
                    this.items.setValue((List) EmptyList.INSTANCE);
                    int length = ((Object[]) null).length;
                }
            }
        }
        // getPackedPositionChild(0L) returns -1 because packed position 0 is a group position, so
        // the requested length is 29 + 1 = 30.
        decodeString(29 - ExpandableListView.getPackedPositionChild(0L),
                new int[]{-382901274, 1433913710, 340068914, -93859201, 1827496928, 1047334605, 473486057, -1835308486,
                168083231, 1199184789, 275458910, -665907341, -141188582, 1127246217, -311794976, -457402358}).intern();
    }

    /**
     * Runs the accessibility update use case, then rebuilds items from the flags as they are now;
     * both branches make these two calls in the same order.
     */
    @Override
    public final void refresh() {
        int next = queueIndex + 7;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 21 : 62) != 21) {
            this.updateAccessibilityPermission.execute(Unit.INSTANCE);
            this.publishItems();
        } else {
            this.updateAccessibilityPermission.execute(Unit.INSTANCE);
            this.publishItems();
            ((AppControlPermissionViewModel) null).hashCode();
        }
        int after = queueIndex + 35;
        stateCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Navigates to the accessibility instructions dialog; the NavigationParams carries no second
     * argument.
     */
    public static final void onAllowAccessibilityButtonPressed(AppControlPermissionViewModel viewModel) {
        NavigateAction navigate = viewModel.navigateManually;
        Screen destination = Screen.ACCESSIBILITY_PERMISSION_INSTRUCTIONS_DIALOG;
        NavigationParams request = new NavigationParams(destination, null);
        navigate.execute(request);
        int next = stateCounter + 15;
        queueIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Wraps the activity in a DeviceAdminRequest, because the device admin use case needs the
     * activity to open the permission screen.
     */
    public static final void onAllowDeviceAdminButtonPressed(AppControlPermissionViewModel viewModel, FragmentActivity activity) {
        decodeString(TextUtils.getOffsetAfter("", 0) + 30,
                new int[]{-382901274, 1433913710, 340068914, -93859201, 1827496928, 1047334605, 473486057, -1835308486,
                168083231, 1199184789, 275458910, -665907341, -141188582, 1127246217, -311794976, -457402358}).intern();
        viewModel.openDeviceAdminPermission.execute(new DeviceAdminRequest(activity));
        int next = stateCounter + 33;
        queueIndex = next % 128;
        if ((next % 2 != 0 ? 53 : 65) != 65) {
            ((AppControlPermissionViewModel) null).hashCode();
        }
    }

    // Decodes an encoded string; each pair of ints holds a block of four chars.
    private static String decodeString(int length, int[] data) {
        // Each int supplies two chars, so data.length ints give twice as many chars. data.length
        // must be even, because every pass reads data[index + 1].
        int next = stateCounter + 3;
        queueIndex = next % 128;
        int parity = next % 2;
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // Decoding works on a clone, so whatever the cipher does to its key cannot change the
        // shared stringKey.
        int[] key = stringKey.clone();
        int step = stateCounter + 23;
        queueIndex = step % 128;
        int stepParity = step % 2;
        int index = 0;
        while ((index < data.length ? 87 : 81) != 81) {
            int loopStep = stateCounter + 41;
            queueIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            // The high 16 bits of an int become one char and the low 16 bits the next; for
            // example, 0x12345678 gives the chars 0x1234 and 0x5678.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            // The block is read back after this call, so the output chars are whatever decrypt
            // leaves in the block.
            StringCipher.decrypt(block, key, false);
            // The ints at index and index + 1 fill chars 2*index through 2*index + 3; for example,
            // index 2 fills chars 4 to 7.
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        // length must not exceed chars.length, or the String constructor throws. For example, 16
        // ints give 32 chars, and a length of 30 keeps the first 30.
        return new String(chars, 0, length);
    }

    /**
     * Allocates the 18-entry key array that decodeString clones on every call.
     */
    static void initStringKey() {
        stringKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
