package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public final class UpdateScheduler extends UpdateScheduler2 {
    private static int stepCounter;
    private static int stepState = 1;
    private static char[] cipherTable = {};
    private static char cipherKey = '\u0005';
    private final MspConfig config;
    private final Random random = new Random(System.currentTimeMillis());

    public UpdateScheduler(Context context, PreferenceStore store, NetworkListener networkListener, LicenseUpdateHandler licenseUpdateHandler, MspConfig config) {
        super(context, store, networkListener, licenseUpdateHandler);
        this.config = config;
    }

    @Override
    public final long delayMillis() {
        int step = stepCounter + 33;
        stepState = step % 128;
        unscramble(25 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 123)).intern();
        Calendar currentDate = Calendar.getInstance();
        Date lastUpdateTime = this.preferences.getDateValue(PreferenceStore.Key.LAST_UPDATE_DATE);
        boolean isFirstRun = lastUpdateTime.getTime() == 0;
        Date scheduledDate = this.preferences.getDateValue(PreferenceStore.Key.SCHEDULED_UPDATE_TIME);
        if (!isFirstRun) {
            int next = stepState + 65;
            stepCounter = next % 128;
            if (next % 2 != 0 ? scheduledDate.getTime() != 1L : scheduledDate.getTime() != 0L) {
                DateFormat.getDateTimeInstance().format(scheduledDate);
                return scheduledDate.getTime() - currentDate.getTime().getTime();
            }
        }
        long currentTime = currentDate.getTimeInMillis();
        // One day ahead; after a previous update, shift back 3 hours plus up to 9 random hours
        currentDate.add(12, 1440);
        if (!isFirstRun) {
            int randomSeconds = this.random.nextInt(32400);
            currentDate.add(11, -3);
            currentDate.add(13, randomSeconds);
        }
        DateFormat.getDateTimeInstance().format(currentDate.getTime());
        return currentDate.getTime().getTime() - currentTime;
    }

    private static String unscramble(int len, char[] set, byte xor) {
        if (set != null && set.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = stepState + 31;
        stepCounter = step % 128;
        char[] table;
        char key;
        char[] res;
        oddTail: {
            if (step % 2 != 0) {
                table = cipherTable;
                key = cipherKey;
                res = new char[len];
                if (len >>> 5 == 0) {
                    break oddTail;
                }
            } else {
                table = cipherTable;
                key = cipherKey;
                res = new char[len];
                if (len % 2 == 0) {
                    break oddTail;
                }
            }
            len--;
            res[len] = (char) (set[len] - xor);
            int next = stepCounter + 77;
            stepState = next % 128;
        }
        if (len > 1) {
            for (int pos = 0; pos < len; pos += 2) {
                char c1 = set[pos];
                char c2 = set[pos + 1];
                if (c1 == c2) {
                    int next = stepState + 81;
                    stepCounter = next % 128;
                    if (next % 2 == 0) {
                        res[pos] = (char) (c1 - xor);
                        res[pos + 1] = (char) (c2 - xor);
                    } else {
                        res[pos] = (char) (c1 - xor);
                        res[pos] = (char) (c2 * xor);
                    }
                } else {
                    try {
                        int c1pos = CharCipher.columnOf(c1, key);
                        int r1 = CharCipher.rowOf(c1, key);
                        int c2pos = CharCipher.columnOf(c2, key);
                        int r2 = CharCipher.rowOf(c2, key);
                        if (r1 == r2) {
                            int xpos = CharCipher.valueAt(c1pos, key);
                            int xpos2 = CharCipher.valueAt(c2pos, key);
                            res[pos] = table[CharCipher.indexFor(xpos, r1, key)];
                            res[pos + 1] = table[CharCipher.indexFor(xpos2, r2, key)];
                        } else if (c1pos == c2pos) {
                            int ypos = CharCipher.valueAt(r1, key);
                            int ypos2 = CharCipher.valueAt(r2, key);
                            res[pos] = table[CharCipher.indexFor(c1pos, ypos, key)];
                            res[pos + 1] = table[CharCipher.indexFor(c2pos, ypos2, key)];
                            int next = stepState + 119;
                            stepCounter = next % 128;
                        } else {
                            res[pos] = table[CharCipher.indexFor(c1pos, r2, key)];
                            res[pos + 1] = table[CharCipher.indexFor(c2pos, r1, key)];
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }
        return new String(res);
    }
}
