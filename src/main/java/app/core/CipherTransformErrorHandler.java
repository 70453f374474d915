package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

// The counter and state fields are updated on every call and never read otherwise.
final class CipherTransformErrorHandler  extends eez implements edu  {
    private static int counter;
    private static long key;
    private static int state;

    @Override
    public final Object invoke(Object obj)
    {
        int i = counter;
        state = (i + 79) % 128;
        boolean bl = i % 2 != 0;
        eex.IconCompatParcelizer((Object)((Exception)obj), "");
        decode(new char[0]).intern();
        Unit unit = ebh.read;
        i = state;
        counter = (i + 39) % 128;
        if (i % 2 == 0);
        return unit;
    }



    private static String decode(char[] input)
    {
        char[] chars;
        int i;
        int j = counter;
        state = (j + 107) % 128;
        if (j % 2 != 0);
        chars = Cipher2.transform(key, input);
        i = 4;
        while (i < chars.length)
        {
            chars[i] = (char)(int)(chars[i] ^ chars[i % 4] ^ (int)(key * (long)(i - 4)));
            i++;
            j = state;
            counter = (j + 19) % 128;
            if(j % 2 == 0) {
            }
        }
        String result = new String(chars, 4, chars.length - 4);
        try {
            j = counter;
            state = (j + 11) % 128;
            if (j % 2 == 0);
        } catch (Exception exception)
        {
            throw exception;
        }
        return result;
    }
    public static final CipherTransformErrorHandler INSTANCE;

    CipherTransformErrorHandler() {
        super(1);
    }

    static void initKey()
    {
        key = -4726721954981645585L;
    }



    static
    {
        counter = 1;
        try {
            initKey();
            INSTANCE = new CipherTransformErrorHandler();
        } catch (Exception exception) {
            throw exception;
        }
        int i = counter + 35;
        state = i % 128;
        int parity = i % 2;
    }
}
