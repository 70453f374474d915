/*
 * Holds the welcome screen state and the collaborators its listeners call: campaignCode, tracking
 * and navigateManuallyUseCase. welcomeDescription starts as "" and is then set to the text passed
 * in, while isFsCustomization starts false and is fed by the customization use case's LiveData
 * through a NavigationResultObserver. decrypt rebuilds a string from int pairs with BlockCipher
 * and a copy of keyTable, stepping the static counters mod 128.
 */
package app.core;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WelcomeViewModel extends ViewModel {
    private static int[] keyTable;
    private static int counterA = 1;
    private static int counterB;
    final StatusReader campaignCode;

    final AnalyticsTracker tracking;

    final MutableLiveData<String> welcomeDescription;

    final MediatorLiveData<Boolean> isFsCustomization;

    final NavigateAction navigateManuallyUseCase;

    static {
        // keyTable is set here, before any decrypt call can clone it.
        initKeyTable();
        int i = counterA + 23;
        counterB = i % 128;
        int i1 = i % 2;
    }

    public WelcomeViewModel(StatusReader campaignCode, NavigateAction navigateManuallyUseCase, TenantIdCheck isFSCustomizationUseCase, String welcomeDescriptionText, AnalyticsTracker tracking) {
        eex.IconCompatParcelizer(campaignCode, "campaignCode");
        eex.IconCompatParcelizer(navigateManuallyUseCase, "navigateManuallyUseCase");
        eex.IconCompatParcelizer(isFSCustomizationUseCase, "isFSCustomizationUseCase");
        eex.IconCompatParcelizer((Object) welcomeDescriptionText, "welcomeDescriptionText");
        eex.IconCompatParcelizer(tracking, "tracking");
        this.campaignCode = campaignCode;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.tracking = tracking;
        MutableLiveData<String> descriptionData = new MutableLiveData<>();
        eex.IconCompatParcelizer(descriptionData, "$this$default");
        descriptionData.setValue("");
        this.welcomeDescription = descriptionData;
        MediatorLiveData<Boolean> customizationData = new MediatorLiveData<>();
        Boolean bool = Boolean.FALSE;
        eex.IconCompatParcelizer(customizationData, "$this$default");
        // postValue delivers false later on the main thread, unlike the immediate setValue calls
        // used for welcomeDescription.
        customizationData.postValue(bool);
        this.isFsCustomization = customizationData;
        // This replaces the "" set above; setValue must run on the main thread.
        this.welcomeDescription.setValue(welcomeDescriptionText);
        // Results from asLiveData pass through NavigationResultObserver, whose handlers write
        // isFsCustomization.
        this.isFsCustomization.addSource(isFSCustomizationUseCase.asLiveData(ebh.read), new NavigationResultObserver(this));
    }

    // Decodes pairs of ints as four-char blocks with the key table and keeps the first n chars.
    static String decrypt(int n, int[] input) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] block = new char[4];
        // Each int yields two chars, its high and low 16 bits, so the output is twice as long as
        // input.
        char[] input2 = new char[input.length << 1];
        // decryptBlock works on a clone, so any change it makes leaves keyTable as it was.
        int[] array = (int[]) keyTable.clone();
        int i1 = counterA + 75;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        int value = 0;
        while (value < input.length) {
            int i4 = counterA + 7;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            // For input[value] = 0x00410042, block[0] gets 0x0041 from the high half and block[1]
            // gets 0x0042 from the low half.
            block[0] = (char) (input[value] >> 16);
            block[1] = (char) input[value];
            int i = value + 1;
            // Each step reads input[value + 1], so input must hold an even number of ints.
            block[2] = (char) (input[i] >> 16);
            block[3] = (char) input[i];
            BlockCipher.decryptBlock(block, array, false);
            // Pair start value writes chars 2*value to 2*value+3; value 2 fills chars 4 to 7.
            int pos = value << 1;
            input2[pos] = block[0];
            input2[pos + 1] = block[1];
            input2[pos + 2] = block[2];
            input2[pos + 3] = block[3];
            value += 2;
        }
        // Chars after n are dropped; an n above twice input.length throws an
        // IndexOutOfBoundsException.
        return new String(input2, 0, n);
    }

    static void initKeyTable() {
        keyTable = new int[0];
    }
}
