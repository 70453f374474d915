/*
 * A Runnable that issues one back navigation for the view model unless the page has answered the
 * target reply id and a page has been shown. It shares the backNavigated flag with the bridge's
 * empty-name message, so the two together trigger ACTION_BACK at most once. decodeString unmasks
 * chars from index 4 onward using the first four.
 */
package app.core;

final class ReloadTask implements Runnable {

    private static final long key = 8934712825772075380L;

    private AuthWebViewModel viewModel;
    private String target;

    @Override
    public final void run() {
        // Nothing to do once the reply was consumed and a page has been shown
        if (!AuthWebViewModel.getReplyIds(viewModel).contains(target) && AuthWebViewModel.isPageNavigated(viewModel)) {
            return;
        }

        decodeString(new char[]{}).intern();
        if (!viewModel.backNavigated) {
            viewModel.backNavigated = true;
            viewModel.navigateManuallyUseCase.execute(new NavigationParams(Screen.ACTION_BACK, null));
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(char[] secretCodesAsStr) {

        // The first four decrypted chars act as a mask and are not part of the result. Each later
        // char is XORed with mask char i%4 and with (i-4)*key, whose long product is truncated to
        // its low 16 bits by the char cast.
        final char[] secretCodes = Cipher2.decrypt(key, secretCodesAsStr);
        for(int i = 0x4; i < secretCodes.length; i++){
            secretCodes[i] = (char)(secretCodes[i] ^ secretCodes[i % 4] ^ (i-4)*key);
        }
        return new String(secretCodes, 4, secretCodes.length - 4);
    }

    ReloadTask(AuthWebViewModel viewModel, String target) {

        this.viewModel = viewModel;
        this.target = target;
    }
}
