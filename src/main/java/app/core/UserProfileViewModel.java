/*
 * Turns the current user profile stream into a sub-user flag. execute attaches a
 * UserProfileObserver to the profile source and starts that source. The observer's callbacks
 * publish either a SuccessResult saying whether the user type is SUB_USER or an ErrorResult, into
 * the inherited MediatorLiveData. onCleared detaches the observer, and AppControlViewModel3 uses
 * this view model as one of its two sources.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.Set;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class UserProfileViewModel extends BaseViewModel {

    private final Observer<AsyncResult<UserProfile>> profileObserver;
    private final UserTypeController profileUseCase;

    // Rolling counters that drive the parity checks in this class
    private static int sequence;

    private static int sequenceSave;

    /**
     * Char pool that decodeString slices from; initStateChars is the only place that sets it.
     */
    private static char[] stateChars;

    static {
        sequenceSave = 1;
        UserProfileViewModel.initStateChars();
        // sequence still holds its default 0 here, so sequenceSave ends at (0 + 63) % 128 = 63,
        // replacing the 1 set above.
        int i = sequence + 63;
        sequenceSave = i % 128;
    }

    static void initStateChars() {
        stateChars = new char[]{};
    }

    public UserProfileViewModel(UserTypeController observeCurrentUserProfileUseCase) {
        super();
        NullChecks.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        this.profileUseCase = observeCurrentUserProfileUseCase;
        // The observer keeps a reference to this view model so that its callbacks can reach
        // getProfileLiveData.
        this.profileObserver = new UserProfileObserver<>(this);
    }

    @Override
    public final void execute(Object obj) {
        int i = sequence + 71;
        sequenceSave = i % 128;
        NullChecks.checkNotNullParameter((Unit) obj, "parameters");
        decodeString(new byte[]{}, new int[]{}, true).intern();
        liveData.attach((LiveData) profileUseCase.liveData, this.profileObserver);
        this.profileUseCase.execute(UnitValue.INSTANCE);
        int i0gg = sequence + 89;
        sequenceSave = i0gg % 128;
        if (i0gg % 2 == 0) {
            ((UserProfileViewModel) null).superHashCode();
        }
    }

    @Override
    public final void onCleared() {
        int i = sequenceSave + 51;
        sequence = i % 128;
        if (i % 2 == 0) {
            // Detaches the profile observer that execute attached, then runs the base cleanup.
            this.profileUseCase.liveData.detach(this.profileObserver);
            super.onCleared();
            return;
        }

        this.profileUseCase.liveData.detach(this.profileObserver);
        super.onCleared();
        int length = ((Object[]) null).length;
    }

    /**
     * Static accessor for the inherited MediatorLiveData, which ProfileSuccessHandler and
     * ProfileErrorHandler use to publish results.
     */
    public static final MediatorLiveData getProfileLiveData(UserProfileViewModel viewModel) {
        int i = sequenceSave + 59;
        sequence = i % 128;
        MediatorLiveData holder = viewModel.liveData;
        int j = sequenceSave + 111;
        sequence = j % 128;
        return holder;
    }

    // Builds a string from a slice of stateChars: optional delta decoding, rotation, reversal and offset
    private static String decodeString(byte[] signedBytes, int[] ints, boolean shouldReverse) {
        if (ints != null && ints.length == 0) return ""; // the hidden string is empty in this source
        int start = sequence + 1;
        sequenceSave = start % 128;
        int w = 0;
        // ints holds, in order, the start index in stateChars, the slice length, an amount to
        // subtract from every char, and a left-rotation count.
        int charStart = ints[0];
        int totalLength = ints[1];
        int signByte = ints[2];
        int max3 = ints[3];
        char[] source = stateChars;
        char[] cArr2 = new char[totalLength];
        System.arraycopy(source, charStart, cArr2, 0, totalLength);
        // Delta step: each output char is twice the input char plus the matching flag bit, minus
        // the previous output char. For example, input 50 with flag 1 and previous 40 gives 100 +
        // 1 - 40 = 61.
        if (signedBytes != null) {
            char[] cArr4 = new char[totalLength];
            char prev = '\0';
            for (int x = 0; x < totalLength; x++) {
                int up = sequenceSave + 115;
                sequence = up % 128;
                if (signedBytes[x] == 1) {
                    cArr4[x] = (char) ((cArr2[x] << 1) + 1 - prev);
                } else {
                    cArr4[x] = (char) ((cArr2[x] << 1) - prev);
                    int cc = sequenceSave + 61;
                    sequence = cc % 128;
                }
                prev = cArr4[x];
            }
            cArr2 = cArr4;
        }
        // Rotates left by max3; with length 5 and max3 2, abcde becomes cdeab, because the first
        // two chars are copied to positions 3 and 4.
        if (max3 > 0) {
            char[] cArr5 = new char[totalLength];
            System.arraycopy(cArr2, 0, cArr5, 0, totalLength);
            int i2 = totalLength - max3;
            System.arraycopy(cArr5, 0, cArr2, i2, max3);
            System.arraycopy(cArr5, max3, cArr2, 0, i2);
        }
        if (shouldReverse) {
            char[] cArr6 = new char[totalLength];
            int i3 = 0;
            while (i3 < totalLength) {
                int step = sequence + 95;
                sequenceSave = step % 128;
                if (step % 2 == 0) {
                    cArr6[i3] = cArr2[totalLength + i3];
                    i3 += 94;
                    continue;
                }
                // On the odd-step branch, position i3 takes the char at totalLength - i3 - 1, its
                // mirror position from the end.
                cArr6[i3] = cArr2[totalLength - i3 - 1];
                i3++;
            }
            cArr2 = cArr6;
        }
        // The subtraction runs only when ints[2] is positive; for example, an offset of 3 turns
        // char 100 into 97.
        if (signByte > 0) {
            int step = sequenceSave + 99;
            sequence = step % 128;
            for (; w < totalLength; w++) {
                cArr2[w] -= ints[2];
            }
        }
        return new String(cArr2);
    }

    /**
     * Provider whose create delegates to DependencyFactory.provideFromSet with the stored set; the
     * private no-arg constructor leaves the set null.
     */
    public static final class ProfileSetProvider implements InstanceProvider {
        private Set profiles;

        private ProfileSetProvider() {
        }

        public ProfileSetProvider(Set set) {
            this.profiles = set;
        }

        @Override
        public final Object create() {
            return DependencyFactory.provideFromSet(profiles);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
