package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.utils.encoding.ValidationException;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStringCipher implements Transformer {
    private static char gridKey;
    private static int flowCounter;
    private static char[] alphabet;
    private static int flowSeed;
    private final String header;
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    static {
        flowSeed = 1;
        initTables();
        int step = flowCounter + 99;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // deliberately faults on this path
            int fault = 60 / 0;
        }
    }

    @Override
    public final Object decode(Object obj) {
        int step = flowCounter + 21;
        flowSeed = step % 128;
        String result = decrypt((String) obj);
        step = flowSeed + 75;
        flowCounter = step % 128;
        return result;
    }

    @Override
    public final Object encode(Object obj) {
        int step = flowSeed + 3;
        flowCounter = step % 128;
        boolean fault = step % 2 != 0;
        String result = encrypt((String) obj);
        if (fault) {
            // deliberately faults on this path
            int unused = 44 / 0;
        }
        return result;
    }

    public AesStringCipher(String str, byte[] bArr, byte[] bArr2, String str2) {
        this.header = str2;
        try {
            SecretKey generateSecret = SecretKeyFactory.getInstance("")
                    .generateSecret(new PBEKeySpec(str.toCharArray(), bArr, 1024, 256));
            SecretKeySpec secretKeySpec = new SecretKeySpec(generateSecret.getEncoded(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr2);
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (GeneralSecurityException e2) {
            throw new RuntimeException("Invalid environment", e2);
        }
    }

    private String encrypt(String str) {
        int step = flowSeed + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            // deliberately faults on this path
            ((AesStringCipher) null).superHashCode();
        }
        if (str == null) {
            int nullStep = flowSeed + 49;
            flowCounter = nullStep % 128;
            return str;
        }
        String encoded;
        try {
            String data = this.header + str;
            encoded = Base64.encodeToString(this.encryptCipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (IllegalBlockSizeException e2) {
            e2.getMessage();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12,
                    new char[]{}, (byte) (Color.red(0) + 8)).intern();
            return null;
        } catch (BadPaddingException e22) {
            e22.getMessage();
            float complexToFloat = TypedValue.complexToFloat(0);
            decodeText((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13,
                    new char[]{}, (byte) (8 - Drawable.resolveOpacity(0, 0))).intern();
            return null;
        } catch (UnsupportedEncodingException e3) {
            throw new RuntimeException("Invalid environment", e3);
        }
        int doneStep = flowSeed + 33;
        flowCounter = doneStep % 128;
        return encoded;
    }

    private String decrypt(String str) {
        try {
            if (str == null) {
                int step = flowCounter + 3;
                flowSeed = step % 128;
                return str;
            }
            try {
                String plain = new String(this.decryptCipher.doFinal(Base64.decode(str, Base64.DEFAULT)), "UTF-8");
                if (plain.indexOf(this.header) != 0) {
                    String message = "Header not found (invalid data): " + str;
                    decodeText(13 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            new char[]{}, (byte) (8 - View.combineMeasuredStates(0, 0))).intern();
                    throw new ValidationException(message);
                }
                int step = flowCounter + 63;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    return plain.substring(this.header.length(), plain.length());
                }
                String stripped = plain.substring(this.header.length(), plain.length());
                // deliberately faults on this path
                int fault = 49 / 0;
                return stripped;
            } catch (Exception e2) {
                throw new ValidationException(e2.getMessage() + ":" + str);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Pair-wise grid decoder for embedded text.
    private static String decodeText(int length, char[] encoded, byte bias) {
        int step = flowSeed + 7;
        flowCounter = step % 128;
        char[] table = alphabet;
        char key = gridKey;
        char[] decoded = new char[length];
        if (step % 2 != 0) {
            if (length / 3 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - bias);
            }
        } else if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - bias);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                int next = i + 1;
                char second = encoded[next];
                if (first != second) {
                    int firstRow = GridCipher.rowOf(first, key);
                    int firstColumn = GridCipher.columnOf(first, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int columnStep = flowCounter + 105;
                        flowSeed = columnStep % 128;
                        int shiftedFirst = GridCipher.shift(firstRow, key);
                        int shiftedSecond = GridCipher.shift(secondRow, key);
                        int firstIndex = GridCipher.cellAt(shiftedFirst, firstColumn, key);
                        int secondIndex = GridCipher.cellAt(shiftedSecond, secondColumn, key);
                        decoded[i] = table[firstIndex];
                        decoded[next] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = GridCipher.shift(firstColumn, key);
                        int shiftedSecond = GridCipher.shift(secondColumn, key);
                        int firstIndex = GridCipher.cellAt(firstRow, shiftedFirst, key);
                        int secondIndex = GridCipher.cellAt(secondRow, shiftedSecond, key);
                        decoded[i] = table[firstIndex];
                        decoded[next] = table[secondIndex];
                    } else {
                        int firstIndex = GridCipher.cellAt(firstRow, secondColumn, key);
                        int secondIndex = GridCipher.cellAt(secondRow, firstColumn, key);
                        decoded[i] = table[firstIndex];
                        decoded[next] = table[secondIndex];
                    }
                } else {
                    int sameStep = flowCounter + 101;
                    flowSeed = sameStep % 128;
                    decoded[i] = (char) (first - bias);
                    decoded[next] = (char) (second - bias);
                }
            }
        }
        return new String(decoded);
    }

    static void initTables() {
        alphabet = new char[]{};
        gridKey = '\u0004';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
