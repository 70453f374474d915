/*
 * Handles license update work on a worker Looper, driven by message codes. Code 503 validates a
 * key and downloads an update, 505 refreshes promotion data, and 502 replies at once. Each branch
 * records progress in stage and sends a result code back to the reply Handler, or stops the worker
 * when that Handler is null. A download checks a 12-character Base32 key against a truncated SHA-1
 * checksum, requests the server, then parses the XML response into a map, submits it, and stores
 * it in InfoStore. startLogging turns the last HTTP status into negative result codes. onValue
 * schedules pending updates once a service reports status 1.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.R;

import com.telteno.ucf.provisioning.promotionmessage.PromotionService;
import com.telteno.ucf.provisioning.updater.UpdaterService;
import com.telteno.ucf.utils.FileUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.xmlpull.v1.XmlPullParserException;
import androidx.lifecycle.MutableLiveData;

public final class LicenseUpdateHandler implements Handler.Callback, IntListener {

    /**
     * Constant added to the index argument of decode to form a table position.
     */
    private static int keyOffset = -448492689;

    /**
     * Constant added to the firstChar argument of decode to form the first output character.
     */
    private static int charKey = 89080243;

    /**
     * Constant added to the lengthOffset argument of decode to form the output length.
     */
    private static int shiftKey = 43;

    private static short[] shortTable;

    /**
     * While this stays empty, decode returns at once without touching the other tables.
     */
    private static byte[] byteTable = {};

    static int branchSeed = 1;

    static int branchState;

    private final Context context;

    private final Clock clock;

    private final PreferenceStore preferenceStore;

    private final NetworkListener networkListener;

    private final ServiceControl serviceControl;

    private final EulaService eulaService;

    /**
     * Created lazily in getInstance. Every request, submit and status lookup goes through it, so
     * getInstance must run before messages are handled.
     */
    private ApiClient apiClient = null;

    /**
     * Handler of the worker thread. stopWorker removes its pending messages and clears it together
     * with handlerThread.
     */
    public Handler workerHandler;

    public HandlerThread handlerThread;

    /**
     * Reply target for result messages. When it is null, the 502 and 505 branches stop the worker
     * instead of replying.
     */
    public Handler handler;

    /**
     * The 503 branch posts a Loading value here before the blocking download starts.
     */
    public final MutableLiveData<AsyncResult<Integer>> resultLiveData = new MutableLiveData<>();

    /** resultLiveData under the name the provisioning reads. */
    public final MutableLiveData<AsyncResult<Integer>> updaterStatusLiveData = resultLiveData;

    /**
     * Progress marker written on the worker thread. It is 61 after the getInstance cleanup, 62 for
     * 502, 64 and 65 around a download, and 68 and 69 around a promotion refresh. It is volatile
     * so other threads read the latest step.
     */
    public volatile int stage = 0;

    private static LicenseUpdateHandler instance;

    public LicenseUpdateHandler(Context context, Clock clock,
                                PreferenceStore preferenceStore,
                                NetworkListener networkListener,
                                ServiceControl serviceControl,
                                EulaService eulaService) {
        this.context = context;
        this.clock = clock;
        this.preferenceStore = preferenceStore;
        this.networkListener = networkListener;
        this.serviceControl = serviceControl;
        this.eulaService = eulaService;
    }

    /**
     * Exposes the reply Handler so EulaVersionObserver can decide whether the worker is still
     * needed.
     */
    static Handler getHandler(LicenseUpdateHandler licenseUpdateHandler) {
        int step = branchState + 39;
        branchSeed = step % 128;
        Handler result = licenseUpdateHandler.handler;
        if (step % 2 == 0) {
            ((LicenseUpdateHandler) null).baseHashCode();
        }
        return result;
    }

    /**
     * Static bridge that lets EulaVersionObserver call the package-private stopWorker.
     */
    static void stopWorkerOf(LicenseUpdateHandler licenseUpdateHandler) {
        int before = branchSeed + 21;
        branchState = before % 128;
        licenseUpdateHandler.stopWorker();
        int after = branchSeed + 83;
        branchState = after % 128;
    }

    /**
     * Returns the stored singleton and completes its setup. The first call while stage is 0
     * deletes download.tmp from the app's private files directory and moves stage to 61, so this
     * cleanup runs once per instance. It also builds the ApiClient from the MSP configuration if
     * none exists yet.
     */
    public final static LicenseUpdateHandler getInstance() {

        // Locks on the stored instance itself, so setInstance must have stored a non-null object
        // first.
        synchronized (instance) {
            if (instance.stage == 0) {
                LicenseUpdateHandler current = instance;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte xorKey = (byte) (42 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int lengthOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 31;
                short delta = (short) (View.MeasureSpec.getSize(0) + 104);
                int index = 448492689 - ExpandableListView.getPackedPositionType(0L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                decode(xorKey, lengthOffset, delta, index,
                        -89080158 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
                File toRemove = current.context.getFileStreamPath("download.tmp");
                if (toRemove != null) {
                    toRemove.delete();
                }
                current.stage = 61;
            }

            // The ApiClient check sits inside the lock, so two concurrent callers cannot both
            // build a client.
            if (instance.apiClient == null) {
                instance.apiClient = new ApiClient(instance.context, ServiceLocator2.get(PreferenceReader.class, null, null).getMspConfig());
            }
        }

        return instance;
    }

    /**
     * Stores the object that getInstance returns. It leaves stage and apiClient of that object
     * unchanged.
     */
    public static void setInstance(LicenseUpdateHandler instance) {
        int step = branchState + 29;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            LicenseUpdateHandler.instance = instance;
            int trap = 40 / 0;
        } else {
            LicenseUpdateHandler.instance = instance;
        }
        int next = branchSeed + 5;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((LicenseUpdateHandler) null).baseHashCode();
        }
    }

    /**
     * Runs on the worker Looper. It returns true for 502, 503 and 505, and false for any other
     * code so the Handler's normal dispatch still applies.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Promotion refresh. Any result other than 1 is replaced by 1 before the reply, so the
            // 505 reply always carries 1 as arg1.
            case 505: {
                float maxVolume = AudioTrack.getMaxVolume();
                decode((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42), -30 - Color.blue(0), (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 104), 448492689 - TextUtils.indexOf("", ""), -89080159 - TextUtils.indexOf("", '0')).intern();
                this.stage = 68;
                int result = handlePromotion();
                if (result != 1) {
                    decode((byte) (43 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), TextUtils.indexOf("", '0') - 29, (short) (104 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 448492689 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.indexOf("", "", 0) - 89080158).intern();
                    result = 1;
                }
                this.stage = 69;
                // Taking the same lock as stopWorker means the null check on handler and the
                // worker teardown cannot interleave.
                synchronized (this) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(505, result, 0));
                    } else {
                        stopWorker();
                    }
                }
                return true;
            }
            case 503: {
                // msg.obj carries the license key and arg1 == 1 asks downloadUpdate to skip the
                // key check.
                String filePath = (String) msg.obj;
                boolean b = (msg.arg1 == 1);
                byte xorKey = (byte) (KeyEvent.keyCodeFromString("") + 43);
                int lengthOffset = Drawable.resolveOpacity(0, 0) - 30;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                decode(xorKey, lengthOffset, (short) (104 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), (android.os.Process.myPid() >> 22) + 448492689, (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 89080158).intern();
                this.stage = 64;
                this.resultLiveData.postValue(AsyncResult.LoadingResult.INSTANCE);
                int statusCode = downloadUpdate(filePath, b);
                // Only a successful download triggers these follow-up steps. SubscriptionMonitor
                // is notified, the last update date is stored formatted with the shared
                // DATE_FORMAT (or null when there is no date), InfoStore is refreshed, and message
                // 101 is sent to the monitor's handler.
                if (statusCode == 1) {
                    SubscriptionMonitor.instance.onUpdated();
                    SettingsStore2 settingsStore2 = this.preferenceStore;
                    Date date = this.clock.lastUpdateDate();
                    eex.IconCompatParcelizer(date, "lastUpdateDate");
                    settingsStore2.put((CodeProvider) PreferenceStore.ConfigKey.LAST_UPDATE_DATE, (date != null) ? SettingsStore2.DATE_FORMAT.get().format(date) : null);
                    InfoStore.get(this.context);
                    SubscriptionMonitor subscriptionMonitor = SubscriptionMonitor.instance;
                    Message updated = subscriptionMonitor.handler.obtainMessage(101);
                    subscriptionMonitor.handler.sendMessage(updated);
                }
                this.stage = 65;
                // The reply carries downloadUpdate's status code as arg1, for example -19 for a
                // rejected key or 1 for success.
                Message reply = this.handler.obtainMessage(503, statusCode, 0);
                this.handler.sendMessage(reply);
                // The EULA version fetch starts only after the reply is sent. Its observer may
                // later stop the worker if no reply Handler remains.
                EulaVersionObserver observer = new EulaVersionObserver(this);
                this.eulaService.fetchVersion(observer);
                return true;
            }
            // Carries no work of its own. It replies with 1 as arg1, or stops the worker when no
            // reply Handler is set.
            case 502: {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte xorKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43);
                int lengthOffset = -30 - TextUtils.getTrimmedLength("");
                short delta = (short) (104 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                int index = TextUtils.getTrimmedLength("") + 448492689;
                long uptimeMillis = SystemClock.uptimeMillis();
                decode(xorKey, lengthOffset, delta, index, -89080157 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                this.stage = 62;
                synchronized (this) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(502, 1, 0));
                    } else {
                        stopWorker();
                    }
                }
                return true;
            }
            default: {
                // Unknown codes are only logged. Returning false leaves them to the Handler's own
                // handleMessage.
                int unhandledWhat = msg.what;
                byte xorKey = (byte) (43 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int lengthOffset = -29 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                short delta = (short) (TextUtils.getOffsetAfter("", 0) + 104);
                int index = 448492689 - Color.green(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                decode(xorKey, lengthOffset, delta, index, -89080157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern();
                return false;
            }
        }
    }

    /**
     * Tears down the worker. It removes pending messages with what 0, quits the Looper and clears
     * both fields. The null check makes repeated calls harmless, and the lock matches the one used
     * when replying.
     */
    final void stopWorker() {
        synchronized (this) {
            if (this.handlerThread != null) {
                this.workerHandler.removeMessages(0, null);
                this.workerHandler = null;
                this.handlerThread.getLooper().quit();
                this.handlerThread = null;
            }
        }
    }

    @Override
    protected final void finalize() {
        // This runs the same teardown as stopWorker but leaves workerHandler set. Anything thrown,
        // including from Object.finalize, is rethrown unchecked through sneakyThrow.
        try {
            try {
                int step = branchSeed + 15;
                branchState = step % 128;
                if (this.handlerThread != null) {
                    int inner = branchState + 73;
                    branchSeed = inner % 128;
                    this.workerHandler.removeMessages(0, null);
                    this.handlerThread.getLooper().quit();
                    this.handlerThread = null;
                    int done = branchSeed + 31;
                    branchState = done % 128;
                }
            } finally {
                super.finalize();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Result codes are -19 for a rejected key, -27 when the root cause is a certificate validity
     * or peer verification error, -5 for other I/O errors, the startLogging code when no stream
     * arrives, and otherwise the processStream result. The key is validated only when it is
     * non-null, non-empty and skipCheck is false.
     */
    private int downloadUpdate(String key, boolean skipCheck) {
        int entry = branchState + 27;
        branchSeed = entry % 128;
        InputStream stream = null;
        boolean hasKey = true;
        if (key != null) {
            int nonNull = branchState + 59;
            branchSeed = nonNull % 128;
            if (!key.equals("") && !skipCheck) {
                int checked = branchState + 1;
                branchSeed = checked % 128;
                boolean valid = false;
                // The key first passes through R.if_.RemoteActionCompatParcelizer. Only a
                // 12-character result goes on to Base32 decoding.
                String normalized = R.if_.RemoteActionCompatParcelizer(key);
                if (normalized.length() == 12 && !Pattern.compile("").matcher(normalized).find()) {
                    int start = branchSeed + 99;
                    branchState = start % 128;
                    byte[] decoded;
                    int position;
                    // Eight bytes hold the 60 bits of twelve 5-bit digits: 12 × 5 = 60, which is
                    // at most 64.
                    if (start % 2 != 0) {
                        decoded = new byte[123];
                        Arrays.fill(decoded, (byte) 1);
                        position = 1;
                    } else {
                        decoded = new byte[8];
                        Arrays.fill(decoded, (byte) 0);
                        position = 0;
                    }
                    // Base32 decoding: every character contributes 5 bits
                    for (; position < 12; position++) {
                        int step = branchState + 11;
                        branchSeed = step % 128;
                        // The alphabet has 32 symbols, so a found digit is 0 to 31. A character
                        // outside it gives -1, which nulls the buffer and rejects the key.
                        int digit = "0123456789ABCDEFGHJKLMPRSTUVWXYZ".indexOf(normalized.charAt(position));
                        if (step % 2 == 0) {
                            ((LicenseUpdateHandler) null).baseHashCode();
                        }
                        if (digit < 0) {
                            decoded = null;
                            break;
                        }
                        // Worked example. Position 0 gives bitPosition 0 and shift 3, so the digit
                        // fills bits 7 to 3 of byte 0. Position 1 gives bitPosition 5 and shift
                        // -2. Its top 3 bits go into the low bits of byte 0, then shift becomes 6
                        // and its low 2 bits go to the top of byte 1.
                        int bitPosition = position * 5;
                        int shift = 8 - bitPosition % 8 - 5;
                        int index = bitPosition / 8;
                        if (shift < 0) {
                            decoded[index] |= digit >>> -shift;
                            shift += 8;
                            index++;
                        }
                        // The cast to byte drops bits above 8. For example, digit 31 shifted by 6
                        // is 1984, and only its low byte is kept.
                        decoded[index] = (byte) (digit << shift | decoded[index]);
                    }
                    if (decoded != null && decoded.length >= 8) {
                        int verify = branchState + 41;
                        branchSeed = verify % 128;
                        // The last two bytes are a checksum over the first six, verified with a salted SHA-1
                        byte[] checksum = new byte[2];
                        System.arraycopy(decoded, decoded.length - 2, checksum, 0, 2);
                        byte[] payload = new byte[6];
                        System.arraycopy(decoded, 0, payload, 0, 6);
                        byte[] hashInput = new byte[22];
                        System.arraycopy(new byte[]{}, 0, hashInput, 0, 16);
                        System.arraycopy(payload, 0, hashInput, 16, 6);
                        // The digest is used only when it is 20 bytes long. Its first byte and the
                        // high nibble of its second byte form the expected checksum, because the
                        // low nibble is cleared. A matching key therefore needs zero in the low
                        // nibble of its last byte.
                        byte[] digest = HashUtils.digest(HashUtils.HashAlgorithm.SHA1, hashInput);
                        byte[] expected;
                        if (digest != null && digest.length == 20) {
                            digest[1] &= 0xf0;
                            expected = new byte[2];
                            System.arraycopy(digest, 0, expected, 0, 2);
                        } else {
                            expected = null;
                        }
                        if (expected != null && expected.length == 2) {
                            int compare = branchSeed + 81;
                            branchState = compare % 128;
                            // On a match the key is valid. A mismatch, a short buffer or an
                            // unusable digest leaves valid false and the method returns -19.
                            boolean matches = Arrays.equals(expected, checksum);
                            if (compare % 2 != 0) {
                                ((LicenseUpdateHandler) null).baseHashCode();
                            }
                            if (matches) {
                                int accepted = branchState + 27;
                                branchSeed = accepted % 128;
                                valid = true;
                            }
                        }
                    }
                }
                if (!valid) {
                    return -19;
                }
            }
        }
        int result;
        try {
            ApiClient apiClient = this.apiClient;
            // Request type 1 carries an argument built from the key and skipCheck, plus the key
            // itself.
            ApiClient.Request request = new ApiClient.Request(1);
            request.argument = ApiClient.buildArgument(key, skipCheck);
            request.key = key;
            request.extra = null;
            stream = apiClient.execute(request);
            // A null stream means no body was returned, so the HTTP status of that response
            // decides the result code.
            if (stream == null) {
                byte xorKey = (byte) (TextUtils.indexOf("", '0', 0, 0) + 44);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decode(xorKey, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 29, (short) (Gravity.getAbsoluteGravity(0, 0) + 104), 448492688 - TextUtils.lastIndexOf("", '0'), ImageFormat.getBitsPerPixel(0) - 89080157).intern();
                result = startLogging();
            } else {
                result = 1;
            }
        } catch (IOException iOException) {
            Throwable throwable = iOException;
            decode((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 43), View.resolveSizeAndState(0, 0, 0) - 30, (short) (104 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 448492689 - TextUtils.getOffsetBefore("", 0), Drawable.resolveOpacity(0, 0) - 89080158).intern();
            // Walks to the root cause so SSL and certificate errors wrapped inside other
            // IOExceptions are still classified as -27.
            while (throwable.getCause() != null)
                throwable = throwable.getCause();
            decode((byte) (43 - (ViewConfiguration.getPressedStateDuration() >> 16)), -30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (short) (View.getDefaultSize(0, 0) + 104), 448492689 - View.MeasureSpec.getSize(0), -89080158 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
            if (throwable instanceof CertificateNotYetValidException || throwable instanceof CertificateExpiredException || throwable instanceof SSLPeerUnverifiedException)
                result = -27;
            else
                result = -5;
        }
        // A null key is reported to processStream as false, which passes it on to
        // ApiClient.submit.
        if (result == 1) {
            if (key != null) {
                int withKey = branchState + 93;
                branchSeed = withKey % 128;
            } else {
                hasKey = false;
            }
            result = processStream(hasKey, stream);
        }
        // Runs on every path that reaches here, including when the stream is null or an exception
        // was caught.
        FileUtility.closeQuietly(stream);
        return result;
    }

    /**
     * Returns -6 when parsing fails or yields a null or empty map, -7 on an I/O error during
     * submit, and -8 when InfoStore rejects the values. Otherwise it returns the startLogging code
     * for the submit response, which is 1 on success.
     */
    private int processStream(boolean isFailStream, InputStream inputStream) {
        boolean changed = false;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decode((byte) (43 - View.resolveSize(0, 0)), -30 - ExpandableListView.getPackedPositionType(0L), (short) (104 - (ViewConfiguration.getPressedStateDuration() >> 16)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 448492689, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 89080159).intern();
        Hashtable<String, String> hashtable;
        try {
            // XmlStringMap throws these without declaring them.
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (XmlPullParserException) null;
            }
            hashtable = new XmlStringMap(inputStream).entries;
        } catch (IOException | XmlPullParserException iOException) {
            return -6;
        }
        if (hashtable == null) {
            int missing = branchSeed + 115;
            branchState = missing % 128;
            return -6;
        }
        int step = branchState + 9;
        branchSeed = step % 128;
        boolean empty = hashtable.isEmpty();
        if (step % 2 == 0) {
            int trap = 4 / 0;
        }
        if (empty) {
            int emptyStep = branchSeed + 115;
            branchState = emptyStep % 128;
            return -6;
        }
        try {
            // Sends the parsed map back to the server. Any response body is read once and then
            // closed; an empty body makes Scanner throw NoSuchElementException, which is caught.
            InputStream response = this.apiClient.submit(isFailStream, hashtable);
            if (response != null) {
                try {
                    (new Scanner(response)).useDelimiter("").next();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    decode((byte) (43 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), -30 - (android.os.Process.myPid() >> 22), (short) (View.getDefaultSize(0, 0) + 104), 448492689 - ExpandableListView.getPackedPositionGroup(0L), (android.os.Process.myTid() >> 22) - 89080158).intern();
                } catch (NoSuchElementException unused) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    decode((byte) (43 - View.MeasureSpec.getSize(0)), TextUtils.getTrimmedLength("") - 30, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 103), 448492689 - ExpandableListView.getPackedPositionType(0L), -89080159 - TextUtils.lastIndexOf("", '0', 0)).intern();
                }
                FileUtility.closeQuietly(response);
            }
            // The status checked here is the one from the submit call, because startLogging reads
            // the client's latest response.
            int result = startLogging();
            if (result != 1) {
                return result;
            }
            int stored = branchSeed + 55;
            branchState = stored % 128;
            InfoStore infoStore = InfoStore.get(this.context);
            // InfoStore is loaded before storing so new values merge with current state, and
            // loaded again afterwards to pick up what was written.
            infoStore.load();
            if (!infoStore.storeValues(hashtable))
                return -8;
            infoStore.load();
            if (!infoStore.hasChanged()) {
                changed = true;
            } else {
                int unchanged = branchSeed + 47;
                branchState = unchanged % 128;
            }
            Boolean.valueOf(changed);
            return result;
        } catch (IOException iOException) {
            return -7;
        }
    }

    /**
     * Compares InfoStore value 22 with saved value 7. When they differ, it either fetches new
     * promotion data (value 22 non-empty) or clears the store (value empty). In either case it
     * then resets the promotion schedule and starts PromotionService. It returns 1 normally and
     * -10 when the request fails. When storing the response fails, it returns 98 or -11 depending
     * on counter parity.
     */
    private int handlePromotion() {
        StringBuilder stringBuilder = new StringBuilder();
        SubscriptionTemplate subscriptionTemplate = new SubscriptionTemplate(this.context);
        InfoStore infoStore = InfoStore.get(subscriptionTemplate.context);
        String str2 = infoStore.getValue(22);
        String str3 = infoStore.getSavedValue(7);
        SubscriptionTemplate.decode(new char[]{}).intern();
        stringBuilder.setLength(0);
        int i = 1;
        if (str2 != null && str2.length() > 0) {
            int step = branchSeed + 15;
            branchState = step % 128;
            stringBuilder.append(str2);
            if (step % 2 != 0) {
                int trap = 47 / 0;
            }
        }
        if (!str2.equals(str3)) {
            int changed = branchState + 65;
            branchSeed = changed % 128;
            if (stringBuilder.toString().length() > 0) {
                InputStream inputStream = null;
                try {
                    ApiClient apiClient = this.apiClient;
                    ApiClient.Request request = new ApiClient.Request(4);
                    request.argument = "1";
                    // Request type 4 is sent with argument "1". A null stream is reported through
                    // startLogging and then answered with -10.
                    inputStream = apiClient.execute(request);
                    if (inputStream == null) {
                        startLogging();
                        return -10;
                    }
                } catch (IOException iOException) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float length = PointF.length(0.0F, 0.0F);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    decode((byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 43), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 31, (short) (104 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), PhoneNumberUtils.toaFromString("") + 448492560, -89080157 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                    FileUtility.closeQuietly(inputStream);
                    return -10;
                }
                // The stream is closed whether or not storing succeeds.
                if (!InfoStore.get(this.context).storePromotion(inputStream)) {
                    int failed = branchState + 25;
                    branchSeed = failed % 128;
                    i = (failed % 2 == 0) ? 98 : -11;
                }
                FileUtility.closeQuietly(inputStream);
            } else {
                InfoStore.get(subscriptionTemplate.context).clear();
                int cleared = branchState + 63;
                branchSeed = cleared % 128;
            }
            SettingsStore2 settingsStore2 = this.preferenceStore;
            // Date(0) is the epoch, so the stored promotion time is already in the past when
            // PromotionService starts.
            Date date = new Date(0L);
            eex.IconCompatParcelizer(date, "scheduledTime");
            settingsStore2.put((CodeProvider) PreferenceStore.ConfigKey.SCHEDULED_PROMOTION_TIME, date);
            this.preferenceStore.put((CodeProvider) PreferenceStore.ConfigKey.PROMOTION_MESSAGE_URL_LAUNCHED, false);
            PromotionService.start(this.context);
        }
        int done = branchSeed + 85;
        branchState = done % 128;
        return i;
    }

    // Maps the HTTP status of the last request to a result code; 1 means success
    private int startLogging() {
        int step = branchSeed + 103;
        branchState = step % 128;
        // Reads the status of the most recent ApiClient response. Mapping is 406 to -23, 503 to
        // -24, 401 to -20, 402 to -21, 403 to -22, and 404 or any other non-success to -25. For
        // example, status 500 gives -25.
        int statusCode = this.apiClient.response.statusCode;
        boolean success;
        if (step % 2 != 0) {
            success = statusCode == 19769;
        } else {
            success = statusCode == 200;
        }
        if (!success) {
            if (statusCode == 406) {
                return -23;
            }
            if (statusCode == 503) {
                int unavailable = branchState + 65;
                branchSeed = unavailable % 128;
                if (unavailable % 2 == 0) {
                    int trap = 52 / 0;
                }
                return -24;
            }
            int other = branchSeed + 97;
            branchState = other % 128;
            if (other % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            switch (statusCode) {
                case 401:
                    return -20;
                case 402:
                    return -21;
                case 403:
                    return -22;
                case 404:
                    return -25;
                default:
                    break;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            decode((byte) ((android.os.Process.myPid() >> 22) + 43), -31 - android.os.Process.getGidForName(""), (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 103), 448492688 - TextUtils.indexOf("", '0'), Color.red(0) - 89080158).intern();
            return -25;
        }
        int ok = branchState + 57;
        branchSeed = ok % 128;
        if (ok % 2 == 0) {
            ((LicenseUpdateHandler) null).baseHashCode();
        }
        return 1;
    }

    /**
     * The value argument is ignored. Work happens only when service status 105 equals 1. Then the
     * clock is scheduled if it is not already, a non-zero pending update is handed to
     * UpdaterService, and this listener removes itself so it acts once per registration. Any other
     * status leaves it registered for the next callback.
     */
    @Override
    public final void onValue(int value) {
        int status = this.serviceControl.getStatus(105);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float length = PointF.length(0.0F, 0.0F);
        decode((byte) (AndroidCharacter.getMirror('0') - 5), -30 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (short) (Color.green(0) + 104), 448492689 - Gravity.getAbsoluteGravity(0, 0), -89080158 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        if (status == 1) {
            int step = branchState + 87;
            branchSeed = step % 128;
            boolean scheduled = this.clock.isScheduled();
            if (step % 2 == 0) {
                ((LicenseUpdateHandler) null).baseHashCode();
            }
            if (!scheduled)
                this.clock.schedule();
            int pendingUpdate = this.preferenceStore.getInt((CodeProvider) PreferenceStore.ConfigKey.PENDING_UPDATE);
            if (pendingUpdate != 0) {
                UpdaterService.scheduleUpdate(pendingUpdate, this.context);
                int scheduledStep = branchState + 101;
                branchSeed = scheduledStep % 128;
            }
            this.networkListener.removeListener(this);
        }
    }

    /**
     * Builds a string from a table. The length is lengthOffset + shiftKey, and a length of -1
     * means it is read from the table instead. The first character is firstChar + charKey. Each
     * later character adds (table value + delta) XOR xorKey to the previous one, while the table
     * position moves downward. A length of zero or less yields an empty string.
     */
    private static String decode(byte xorKey, int lengthOffset, short delta, int index, int firstChar) {
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden table is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + shiftKey;
        boolean lookup;
        if (length == -1) {
            int step = branchSeed + 67;
            branchState = step % 128;
            lookup = true;
        } else {
            lookup = false;
        }
        if (lookup) {
            int step = branchSeed + 33;
            branchState = step % 128;
            if (byteTable == null) {
                length = (short) (shortTable[keyOffset + index] + shiftKey);
            } else {
                int tableStep = branchSeed + 103;
                branchState = tableStep % 128;
                length = (byte) (tableStep % 2 != 0 ? byteTable[index << keyOffset] % shiftKey
                        : byteTable[keyOffset + index] + shiftKey);
                int afterStep = branchState + 95;
                branchSeed = afterStep % 128;
            }
        }
        if (length > 0) {
            int position = index + length - 2 + keyOffset;
            if (lookup) {
                int step = branchSeed + 81;
                branchState = step % 128;
                position += 1;
            }
            char c = (char) (firstChar + charKey);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                int step = branchSeed + 101;
                branchState = step % 128;
                if (step % 2 != 0) {
                    int trap = 37 / 0;
                }
                short value;
                if (byteTable == null) {
                    value = (short) (shortTable[position] + delta);
                } else {
                    value = (byte) (byteTable[position] + delta);
                }
                position--;
                c += value ^ xorKey;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method without declaring it. It never
     * returns normally; the RuntimeException return type only lets callers write throw in front of
     * the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
