package app.core;

import android.text.AndroidCharacter;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

final class ErrorConsumer extends eez implements edu {
    private static int counterA;
    private static int counterB = 1;
    private static char[] keyChars = new char[0];
    private static char keyChar = '\u0004';
    private NavigationResultObserver observer;

    @Override
    public final Object invoke(Object exception) {
        int i = counterA + 35;
        counterB = i % 128;
        int i1 = i % 2;
        eex.IconCompatParcelizer((Exception) exception, "");
        int indexOf = 17 + "".indexOf(48);
        char[] encoded = new char[0];
        int mirror = 140 - AndroidCharacter.getMirror('0');
        decode(indexOf, encoded, (byte) mirror).intern();
        MediatorLiveData<Boolean> value = this.observer.viewModel.isFsCustomization;
        value.setValue(Boolean.FALSE);
        Unit unit = ebh.read;
        int i2 = counterA + 121;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    // Decodes char pairs through the key grid; equal pairs are only shifted by the key byte.
    private static String decode(int length, char[] input, byte key) {
        char[] keysArray = keyChars;
        char keysShift = keyChar;
        char[] chars = new char[length];
        int i = length % 2;
        if (i != 0) {
            length--;
            chars[length] = (char) (input[length] - key);
        }
        if (length > 1) {
            int i1 = counterA + 21;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first == second) {
                    chars[index] = (char) (first - key);
                    chars[next] = (char) (second - key);
                } else {
                    int row = CharCipher.row(first, keysShift);
                    int column = CharCipher.column(first, keysShift);
                    int row2 = CharCipher.row(second, keysShift);
                    int column2 = CharCipher.column(second, keysShift);
                    if (column != column2) {
                        if (row == row2) {
                            int column3 = CharCipher.reduce(column, keysShift);
                            int column4 = CharCipher.reduce(column2, keysShift);
                            int column5 = CharCipher.combine(row, column3, keysShift);
                            int column6 = CharCipher.combine(row2, column4, keysShift);
                            chars[index] = keysArray[column5];
                            chars[next] = keysArray[column6];
                        } else {
                            int column7 = CharCipher.combine(row, column2, keysShift);
                            int column8 = CharCipher.combine(row2, column, keysShift);
                            chars[index] = keysArray[column7];
                            chars[next] = keysArray[column8];
                        }
                    } else {
                        int i3 = counterB + 1;
                        counterA = i3 % 128;
                        int i4 = i3 % 2;
                        int row3 = CharCipher.reduce(row, keysShift);
                        int row4 = CharCipher.reduce(row2, keysShift);
                        int column9 = CharCipher.combine(row3, column, keysShift);
                        int column10 = CharCipher.combine(row4, column2, keysShift);
                        chars[index] = keysArray[column9];
                        chars[next] = keysArray[column10];
                    }
                }
            }
        }
        return new String(chars);
    }

    ErrorConsumer(NavigationResultObserver navigationResultObserver) {
        super(1);
        observer = navigationResultObserver;
    }
}
