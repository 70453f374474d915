/*
 * Holds the dialog's state: three use cases run by the button listeners, a shownInLaunchFlow flag
 * the dialog may overwrite from its arguments, and a childUser LiveData derived from the current
 * profile. The static decode runs a char array through CharArrayCipher with the class key, then
 * XORs each character after the first four with one of those four and a position term. It returns
 * only the characters after those four.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model behind the Chrome Lite Mode instructions dialog.
 */
public final class ChromeLiteModeInstructionsViewModel extends ViewModel {
    private static long cipherKey;
    private static int branchCounter = 1;
    private static int branchState;
    final HolderStateAlt setShownUseCase;
    final LauncherTask launchChromeUseCase;
    final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    boolean shownInLaunchFlow;
    final LiveData<Boolean> childUser;

    static {
        loadKey();
        int i = branchCounter + 93;
        branchState = i % 128;
        if (i % 2 != 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Sets the key that decode reads; the static initializer calls it first.
     */
    static void loadKey() {
        cipherKey = 7240839122424998856L;
    }

    static String decode(char[] encoded) {
        char[] chars = CharArrayCipher.transform(cipherKey, encoded);
        int i = branchState + 117;
        branchCounter = i % 128;
        // The first four characters seed the XOR mask for the rest.
        for (int index = 4; index < chars.length; index++) {
            int step = branchCounter + 69;
            branchState = step % 128;
            // The long product is XORed in and the result cast to char, which keeps only its low
            // 16 bits.
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Each use case is checked for null before it is stored, and only the profile use case's
     * LiveData is kept, not the use case itself.
     */
    public ChromeLiteModeInstructionsViewModel(HolderStateAlt setHasChromeLiteModeInstructionsBeenShownUseCase, LauncherTask launchChromeUseCase, OnboardingFlowResolver advanceToNextLaunchTargetUseCase, AccountInfoAction getCurrentUserProfileUseCase) {
        Intrinsics.checkParameterIsNotNull(setHasChromeLiteModeInstructionsBeenShownUseCase, "setHasChromeLiteModeInstructionsBeenShownUseCase");
        Intrinsics.checkParameterIsNotNull(launchChromeUseCase, "launchChromeUseCase");
        Intrinsics.checkParameterIsNotNull(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Intrinsics.checkParameterIsNotNull(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.setShownUseCase = setHasChromeLiteModeInstructionsBeenShownUseCase;
        this.launchChromeUseCase = launchChromeUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        // Starts as true; the dialog may overwrite it from its arguments before any button press.
        this.shownInLaunchFlow = true;
        // Derived once at construction: each emission of the profile LiveData is mapped through
        // ChildUserResultMapper to a Boolean.
        this.childUser = LiveDataTransformationsKt.map(getCurrentUserProfileUseCase.asLiveData(Unit.INSTANCE), (Function1) ChildUserResultMapper.INSTANCE);
    }
}
