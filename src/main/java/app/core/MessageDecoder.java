/*
 * A one-argument callback that receives a String result and hands it to the view model. It marks
 * initialisation as requested, posts the string to resultMessage, then calls notifyInitReady. That
 * order is required, because notifyInitReady posts INIT_READY only once the flag is set.
 * decodeString maps each input index, taken in reverse, through a char table shifted by an offset
 * and base.
 */
package app.core;

import android.media.AudioTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class MessageDecoder extends LambdaBase implements Function1 {

    private static int tableBase = 216;
    private static char[] table = {};
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    private CcrTokenObserver stateObserver;

    @Override
    public final Object invoke(Object value) {

        // value must be a String or null; any other type throws ClassCastException.
        String result = (String) value;
        byte[] code = {};
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(code, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null).intern();

        // Must come before notifyInitReady, or INIT_READY would not be posted.
        AuthWebViewModel.markInitRequested(stateObserver.viewModel);
        stateObserver.viewModel.resultMessage.postValue(result);
        AuthWebViewModel.notifyInitReady(stateObserver.viewModel);

        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string constant
    private static String decodeString(byte[] code, char[] chars, int offset, int[] ints) {
        char[] source = table;
        int base = tableBase;
        if (decodeBytes) {
            int length = code.length;
            char[] resultCode = new char[length];
            for (int i = 0; i < length; i++) {
                // The byte input adds offset to the index, while the char and int paths below
                // subtract it; base is subtracted from every looked-up char.
                resultCode[i] = (char) (source[code[length - 1 - i] + offset] - base);
            }
            return new String(resultCode);
        }
        if (decodeChars) {
            int length = chars.length;
            char[] resultCode = new char[length];
            for (int i = 0; i < length; i++) {
                resultCode[i] = (char) (source[chars[length - 1 - i] - offset] - base);
            }
            return new String(resultCode);
        }
        int length = ints.length;
        char[] resultCode = new char[length];
        for (int i = 0; i < length; i++) {
            resultCode[i] = (char) (source[ints[length - 1 - i] - offset] - base);
        }
        return new String(resultCode);
    }

    MessageDecoder(CcrTokenObserver stateObserver) {
        super(1);
        this.stateObserver = stateObserver;
    }

}
