package app.core;

import androidx.appcompat.R;

import app.core.ebh;
import androidx.lifecycle.Observer;

final class TrustedWifiStatusObserver implements Observer<PrivacyTrustedWifiStatus> {
    // branch counters; the decoder depends on them
    private static int opaqueState = 1;
    private static int opaqueSeed;
    private static long cipherKey = -5655430347180156796L;

    private TrustedWifiStatusViewModel owner;

    TrustedWifiStatusObserver(TrustedWifiStatusViewModel privacyTrustedWifiStatus) {
        super();
        owner = privacyTrustedWifiStatus;
    }

    private static String decode(char[] cArr) {
        int step = opaqueSeed + 111;
        opaqueState = step % 128;
        char[] decrypt = Cipher2.decrypt(cipherKey, cArr);
        int i = step % 2 == 0 ? 5 : 4;
        for (; i < decrypt.length; i++) {
            opaqueSeed = (opaqueState + 37) % 128;
            decrypt[i] = (char) (decrypt[i] ^ decrypt[i % 4] ^ (i - 4) * cipherKey);
        }
        return new String(decrypt, 4, decrypt.length - 4);
    }

    @Override
    public final void onChanged(PrivacyTrustedWifiStatus privacyTrustedWifiStatus) {
        opaqueSeed = (opaqueState + 103) % 128;
        if (privacyTrustedWifiStatus != null) {
            AsyncResult trustedResult = TrustedWifiStatusViewModel.getUseCase(owner).invoke(ebh.read);
            R.if_.IconCompatParcelizer(trustedResult, new BooleanFlagSetter(privacyTrustedWifiStatus), IgnoreErrorHandler.INSTANCE, EmptyCompletion.INSTANCE);
            decode(new char[]{}).intern();
            TrustedWifiStatusViewModel.getStatus(this.owner).setValue(new AsyncResult.SuccessResult<>(privacyTrustedWifiStatus));
            opaqueSeed = (opaqueState + 57) % 128;
        }
    }
}
