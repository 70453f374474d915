/*
 * Routes uninstall requests through the OS uninstall screen and reports the outcome to the caller.
 * uninstall records an analytics event, keeps a weak listener keyed by package name, and starts
 * UninstallHelperActivity with ACTION_DELETE. That activity launches ACTION_UNINSTALL_PACKAGE for
 * a result and, in its final onDestroy, passes the stored result code to the listener.
 * uninstallWithResult instead starts the activity with an empty action, which opens the
 * document-tree picker and answers through the static resultLiveData. The static flags
 * requestInProgress and uninstallingSelf are set during a request and cleared in onDestroy, so
 * they describe one request at a time.
 */
package com.telteno.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.telteno.ms.elisa.yritystietoturva.R;
import app.core.ActivityRegistry;
import app.core.AnalyticsTracker;
import app.core.AsyncResult;
import app.core.BlockCipher;
import app.core.EmptyResult;
import kotlin.jvm.internal.Intrinsics;
import app.core.LifecycleController;
import androidx.lifecycle.MutableLiveData;
import app.core.ParameterSupplier;
import app.core.ServiceLocator2;
import app.core.ServiceLookup;

import org.json.JSONObject;
import kotlin.Unit;

public final class PackageUninstallUtility {

    /**
     * Set once by initKey from the static initializer and read by decode as an XOR mask; the
     * initializer runs before any static method, so it is set before the first decode.
     */
    private static long stringKey;

    /**
     * Callback for one uninstall; it is held only through a WeakReference, so a listener that is
     * no longer strongly referenced elsewhere is dropped without notice.
     */
    public interface UninstallListener {
        /**
         * Called when the uninstall screen returns.
         *
         * @param packageName The package that was uninstalled.
         * @param returnCode  The result code of the uninstall screen.
         */
        void onUninstalled(String packageName, int returnCode);
    }

    public static class UninstallHelperActivity extends FragmentActivity {
        private static int flowStep;
        private static int flowState = 1;
        private static int[] decodeKey = new int[]{};
        /**
         * Package whose listener onDestroy notifies; it stays null for self-uninstall and for the
         * tree-picker path, which sends onDestroy into its resultLiveData branch instead.
         */
        private String mInstallingPackage;
        /**
         * Recorded in onActivityResult only for UNINSTALL_REQUEST_CODE; if the screen never
         * answers it stays 0, which equals RESULT_CANCELED, and that is what the listener
         * receives.
         */
        private int mInstallReturnCode;
        /**
         * Whether requestAdmin must be called once the self-uninstall screen returns; it is kept
         * in the saved state so a recreated activity still knows.
         */
        private volatile boolean mPermissionPending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            mInstallingPackage = null;
            super.onCreate(savedInstanceState);
            final Intent intent = getIntent();
            ActivityRegistry.attach(this);
            if (savedInstanceState != null) {
                // Recreated while the screen it started shows: that screen's result comes here.
                mInstallingPackage = savedInstanceState.getString("package.name");
                mPermissionPending = savedInstanceState.getBoolean("permission.pending");
                return;
            }
            boolean pending = false;
            if (intent != null) {
                int step = flowStep + 105;
                flowState = step % 128;
                int parity = step % 2;
                // Only ACTION_DELETE, as set by uninstall, leads to the uninstall screen; the
                // package extra becomes a package URI, e.g. com.example.app gives
                // package:com.example.app.
                if (intent.getAction().equals(Intent.ACTION_DELETE)) {
                    final Uri packageUri = Uri.fromParts("package", intent.getStringExtra("package.name"), null);

                    final Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                    uninstallIntent.setData(packageUri);
                    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    // EXTRA_RETURN_RESULT asks the system uninstaller to send its result code back
                    // to onActivityResult.
                    uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

                    // Other packages use UNINSTALL_REQUEST_CODE and record mInstallingPackage for
                    // the listener; uninstalling this app uses
                    // UNINSTALL_REQUEST_FROM_PERMISSION_CODE and leaves mInstallingPackage null.
                    if (!uninstallingSelf) {
                        decode(getPackageName().length() - 23, new int[]{}).intern();
                        requestInProgress = true;
                        mInstallingPackage = intent.getStringExtra("package.name");
                        startActivityForResult(uninstallIntent, UNINSTALL_REQUEST_CODE);
                    } else {
                        final LifecycleController controller = ServiceLocator2.get(LifecycleController.class, (ServiceLookup.Key) null, (ParameterSupplier) null);
                        // The controller's active state is read as a Boolean; a null value leaves
                        // pending false, so removeAdmin is called before the screen opens and
                        // requestAdmin after it returns only when the state is true.
                        final Object state = controller.activeState().getValue();
                        if (state != null) {
                            int stateStep = flowState + 81;
                            flowStep = stateStep % 128;
                            if (stateStep % 2 != 0) {
                                ((UninstallHelperActivity) null).superHashCode();
                            }
                            pending = (Boolean) controller.activeState().getValue();
                        }
                        mPermissionPending = pending;
                        if (mPermissionPending) {
                            controller.removeAdmin();
                        }
                        startActivityForResult(uninstallIntent, UNINSTALL_REQUEST_FROM_PERMISSION_CODE);
                    }
                    // getIntent returns null from now on, so nothing later in this activity
                    // re-reads the delete request.
                    setIntent(null);
                    return;
                }
            }
            // The empty action comes from uninstallWithResult; it opens the document-tree picker
            // for a result, with the extra that shows advanced storage locations.
            if (intent != null && intent.getAction().equals("")) {
                decode(TextUtils.indexOf("", '0', 0, 0) + 15, new int[]{}).intern();
                Intent treeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                treeIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                treeIntent.putExtra("android.intent.extra.client_intent", false);
                startActivityForResult(treeIntent, ASK_FOR_CUSTOM_PATH_REQUEST_CODE);
                return;
            }
            // Any other action, or a null intent, finishes at once; onDestroy then posts an error
            // to resultLiveData if one is waiting.
            decode(getPackageName().length() - 23, new int[]{}).intern();
            finish();
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saved so that a recreated activity, restored in onCreate, still knows which listener
            // to notify and whether requestAdmin is still due.
            outState.putString("package.name", mInstallingPackage);
            outState.putBoolean("permission.pending", mPermissionPending);
        }

        @Override
        public void onDestroy() {
            // A configuration change destroys and recreates this activity; skipping the cleanup
            // here keeps the flags, the listener entry and resultLiveData for the new instance.
            if (isChangingConfigurations()) {
                super.onDestroy();
                return;
            }
            requestInProgress = false;
            uninstallingSelf = false;
            // Removing under the map's own lock hands each listener out at most once; if its
            // WeakReference has been cleared, the result is dropped.
            if (!TextUtils.isEmpty(mInstallingPackage)) {
                synchronized (getPendingListeners()) {
                    final WeakReference<UninstallListener> listenerRef = getPendingListeners().remove(mInstallingPackage);
                    if (listenerRef != null) {
                        final UninstallListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onUninstalled(mInstallingPackage, mInstallReturnCode);
                        }
                    }
                }
            } else {
                // With no package recorded, a waiting LiveData gets an error; on a successful
                // tree-picker result onActivityResult has already set this field to null before
                // finish, so the error is posted only when no success was.
                if (resultLiveData != null) {
                    Exception error = new Exception("permission_request_failed");
                    Intrinsics.checkNotNullParameter(error, "exception");
                    resultLiveData.setValue(new AsyncResult.ErrorResult(error));
                    resultLiveData = null;
                }
            }
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            int step = flowStep + 73;
            flowState = step % 128;
            int parity = step % 2;
            decode(getResources().getString(R.string.os_str).substring(0, 7).length() + 7, new int[]{}).intern();
            Integer.valueOf(requestCode);
            Integer.valueOf(resultCode);
            super.onActivityResult(requestCode, resultCode, data);
            // The request code tells which launch is answering: the plain uninstall, the
            // self-uninstall, or the tree picker.
            if (requestCode == UNINSTALL_REQUEST_CODE) {
                mInstallReturnCode = resultCode;
            } else if (requestCode == UNINSTALL_REQUEST_FROM_PERMISSION_CODE) {
                int branchStep = flowStep + 59;
                flowState = branchStep % 128;
                if (branchStep % 2 == 0) {
                    boolean pending = mPermissionPending;
                    int unreachable = 86 / 0;
                    if (pending) {
                        mPermissionPending = false;
                        final LifecycleController controller = ServiceLocator2.get(LifecycleController.class, (ServiceLookup.Key) null, (ParameterSupplier) null);
                        controller.requestAdmin(this, PERMISSION_REQUEST_CODE);
                    }
                } else {
                    // The flag is cleared before requestAdmin so a later result for this activity
                    // cannot trigger it a second time.
                    if (mPermissionPending) {
                        mPermissionPending = false;
                        final LifecycleController controller = ServiceLocator2.get(LifecycleController.class, (ServiceLookup.Key) null, (ParameterSupplier) null);
                        controller.requestAdmin(this, PERMISSION_REQUEST_CODE);
                    }
                }
            } else if (requestCode == ASK_FOR_CUSTOM_PATH_REQUEST_CODE && resultCode == RESULT_OK) {
                Uri treeUri = data.getData();
                decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14, new int[]{}).intern();
                int flags = data.getFlags();
                // Only the read and write grant bits of the returned flags are passed on;
                // takePersistableUriPermission keeps access to the chosen tree across device
                // restarts.
                getContentResolver().takePersistableUriPermission(treeUri, flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                resultLiveData.setValue(new AsyncResult.SuccessResult<>(EmptyResult.INSTANCE));
                resultLiveData = null;
            }
            // Every result ends this activity; the listener callback and the flag cleanup happen
            // in onDestroy.
            finish();
        }

        /**
         * Splits each int into a high and a low 16-bit char, runs four chars per pair of ints
         * through BlockCipher.decrypt with a copy of decodeKey, and keeps the first length chars;
         * two ints yield four chars. An empty array returns at once.
         */
        private static String decode(int length, int[] encoded) {
            if (encoded.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            final char[] cipherBlocks = new char[4];
            char[] chars = new char[encoded.length << 1];
            // The cipher works on a copy, so decodeKey stays unchanged whatever decrypt does to
            // its key argument.
            int[] key = decodeKey.clone();
            int step = flowStep + 123;
            flowState = step % 128;
            int parity = step % 2;
            for (int i = 0; (encoded.length > i ? 31 : 89) == 31; i += 2) {
                cipherBlocks[0] = (char) (encoded[i] >> 16);
                cipherBlocks[1] = (char) encoded[i];
                cipherBlocks[2] = (char) (encoded[i + 1] >> 16);
                cipherBlocks[3] = (char) encoded[i + 1];
                BlockCipher.decrypt(cipherBlocks, key, false);
                int offset = i << 1;
                chars[offset] = cipherBlocks[0];
                chars[offset + 1] = cipherBlocks[1];
                chars[offset + 2] = cipherBlocks[2];
                chars[offset + 3] = cipherBlocks[3];
            }
            final String result = new String(chars, 0, length);
            int endStep = flowState + 65;
            flowStep = endStep % 128;
            int endParity = endStep % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static int flowStep;
    private static int flowState = 1;

    /**
     * Returns the shared synchronized map; callers that look up and remove in separate steps lock
     * on it, as onDestroy does.
     */
    static Map<String, WeakReference<UninstallListener>> getPendingListeners() {
        int step = flowState + 121;
        flowStep = step % 128;
        int parity = step % 2;
        final Map<String, WeakReference<UninstallListener>> listeners = pendingListeners;
        int endStep = flowStep + 123;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return listeners;
    }

    private static volatile boolean requestInProgress;

    /**
     * True from the helper's onCreate launch of a non-self uninstall until its onDestroy;
     * configuration changes do not clear it.
     */
    public static boolean isRequestInProgress() {
        int step = flowStep + 71;
        flowState = step % 128;
        int parity = step % 2;
        boolean inProgress;
        try {
            inProgress = requestInProgress;
        } catch (Exception e) {
            throw e;
        }
        int endStep = flowStep + 49;
        flowState = endStep % 128;
        if (endStep % 2 == 0) {
            try {
                int unreachable = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inProgress;
    }

    /**
     * Set by uninstallSelf and read both for the analytics payload and in the helper's onCreate to
     * choose the self path; cleared in onDestroy.
     */
    private static volatile boolean uninstallingSelf;

    /**
     * Separate request codes let onActivityResult tell the launches apart; a result for
     * PERMISSION_REQUEST_CODE matches no branch and only leads to finish.
     */
    private static final int UNINSTALL_REQUEST_CODE = 34002;
    private static final int PERMISSION_REQUEST_CODE = 34001;
    private static final int UNINSTALL_REQUEST_FROM_PERMISSION_CODE = 34003;
    private static final int ASK_FOR_CUSTOM_PATH_REQUEST_CODE = 11;
    /**
     * Keyed by package name, so a second uninstall of the same package replaces the earlier
     * listener before the first is notified.
     */
    private static Map<String, WeakReference<UninstallListener>> pendingListeners;
    /**
     * Caller's LiveData for one tree-picker request; it is set to null once success or error is
     * posted, and a second uninstallWithResult before then replaces the first.
     */
    private static MutableLiveData<AsyncResult<Unit>> resultLiveData;

    static {
        initKey();
        // The synchronized wrapper covers single put and remove calls; multi-step work still locks
        // the map explicitly.
        pendingListeners = Collections.synchronizedMap(new HashMap<>(3));
        resultLiveData = null;
        int step = flowStep + 43;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Starts uninstallation of this app itself.
     *
     * @param context Context used to start the uninstall.
     */
    public static void uninstallSelf(Context context) {
        int step = flowState + 97;
        flowStep = step % 128;
        int parity = step % 2;
        // Set before uninstall runs so both the analytics payload and the helper's onCreate see
        // the self case.
        uninstallingSelf = true;
        uninstall(context, context.getPackageName(), null);
        int endStep = flowStep + 69;
        flowState = endStep % 128;
        if (endStep % 2 == 0) {
            try {
                int unreachable = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Uninstall the specified application package using the uninstall screen provided by the OS.
     *
     * @param context     The context instance
     * @param packageName The package name to uninstall
     * @param listener    Leave null to ignore return value.
     */
    public static void uninstall(Context context, String packageName, UninstallListener listener) {
        decode(new char[]{}).intern();

        final JSONObject payload;
        // With a null package name the payload carries only the self flag.
        if (packageName != null) {
            payload = ServiceLocator2.get(AnalyticsTracker.class, (ServiceLookup.Key) null, (ParameterSupplier) null).buildPayload(
                    "package_name_field", packageName,
                    "uninstalling_self", uninstallingSelf
            );
        } else {
            payload = ServiceLocator2.get(AnalyticsTracker.class, (ServiceLookup.Key) null, (ParameterSupplier) null).buildPayload(
                    "uninstalling_self", uninstallingSelf
            );
        }
        ServiceLocator2.get(AnalyticsTracker.class, (ServiceLookup.Key) null, (ParameterSupplier) null).track("uninstall_action", payload, null, false);

        // Stored before the activity starts so onDestroy can find it; with a null listener nothing
        // is stored and the result code is not reported.
        if (listener != null) {
            synchronized (pendingListeners) {
                final WeakReference<UninstallListener> listenerRef = new WeakReference<>(listener);
                pendingListeners.put(packageName, listenerRef);
            }
        }

        final Intent intent = new Intent(context, UninstallHelperActivity.class);
        intent.setAction(Intent.ACTION_DELETE);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("package.name", packageName);
        context.startActivity(intent);
    }


    /**
     * startActivity returns before the helper runs, and the helper's onCreate later runs on the
     * main thread, so LoadingResult is set before any success or error replaces it.
     */
    public static void uninstallWithResult(Context context, MutableLiveData<AsyncResult<Unit>> resultLiveData_) {
        resultLiveData = resultLiveData_;
        final Intent intent = new Intent(context, UninstallHelperActivity.class);
        intent.setAction("");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);

        resultLiveData.setValue(AsyncResult.LoadingResult.INSTANCE);
        int step = flowState + 57;
        flowStep = step % 128;
        int parity = step % 2;
    }

    /**
     * XORs each char after the first with its index times the first char and with stringKey, then
     * narrows to char; at index 2 with a first char of 10 the index term is 20. An empty array
     * returns at once.
     */
    private static String decode(char[] encoded) {
        int step = flowState + 61;
        flowStep = step % 128;
        int parity = step % 2;
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final char base = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int index = 1; encoded.length > index; index++) {
            int loopStep = flowStep + 37;
            flowState = loopStep % 128;
            int loopParity = loopStep % 2;
            decoded[index - 1] = (char) (encoded[index] ^ index * base ^ stringKey);
        }
        return new String(decoded);
    }

    /**
     * Sets the key used to decode obfuscated strings.
     */
    static void initKey() {
        // Called from the static initializer, so the key is in place before any decode call.
        stringKey = -361232302991577482L;
    }
}
