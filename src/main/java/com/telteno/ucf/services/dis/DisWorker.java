/*
 * Runs one background job taken from WorkManager input data. The string under key_action_name
 * picks the job: report an installed package, report an uninstalled package, or forward a status
 * message. doWork reads the action and hands off to installPackage, the uninstall branch or
 * sendPsbStatus, and both package paths end in sendAppList, which builds a JSON body and posts it.
 * The endpoint comes from key_dis_url and the user agent from key_user_agent, and an empty or
 * absent URL ends the job as Failure before any request. Paused channels and I/O errors become
 * Retry, so WorkManager schedules the job again.
 */
package com.telteno.ucf.services.dis;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.telteno.vpn.core.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.ControlStatusProvider;
import app.core.FileLogger;
import app.core.HttpConnections;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;
import app.core.JsonPostClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import app.core.AuthProvider;
import app.core.LiveDataTransformationsKt;
import app.core.PackageDetails;
import app.core.StringUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;

/**
 * WorkManager builds this worker with its input Data, and KoinComponent supplies getKoin, which
 * sendAppList uses to look up AuthProvider.
 */
public final class DisWorker extends Worker implements KoinComponent {
    // Opaque branch counters that steer the dummy and trap branches below.
    private static int branchIndex;
    /**
     * decrypt mixes this into each decoded character, and only initEncryptedChars sets it.
     */
    private static long xorKey;
    /**
     * decrypt reads this table starting at its offset argument, so an offset plus length larger
     * than the table throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encryptedChars;
    private static int branchState;

    static {
        branchState = 1;
        // This call must come before any call to decrypt, because encryptedChars is still null
        // until it runs.
        initEncryptedChars();
        // branchIndex still holds its default 0 here, so branchState becomes 69 % 128 = 69. Every
        // counter update in this class reduces modulo 128, which keeps the values in 0..127.
        int next = branchIndex + 69;
        branchState = next % 128;
    }

    /**
     * The constructor only delegates to Worker, and all job parameters arrive later through
     * getInputData().
     */
    public DisWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * doWork returns Failure for an action that is missing, not a string, empty or not recognised,
     * because each of those paths falls through to one of the two Failure returns at the end.
     */
    @Override
    public final Result doWork() {
        char key = (char) KeyEvent.keyCodeFromString("");
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The log tag is built through decrypt, and its length argument is 8 plus the sign of the
        // maximum track volume.
        String tag = decrypt(key, offset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8).intern();
        FileLogger.log("I", tag, "doWork()", true);
        // A value stored under this key with any type other than String is treated the same as a
        // missing action.
        Object actionValue = getInputData().getKeyValueMap().get("key_action_name");
        String action;
        if (actionValue instanceof String) {
            action = (String) actionValue;
        } else {
            action = null;
        }
        emptyAction:
        {
            if (action != null) {
                // The code switches on the hash first and then confirms with equals, because
                // different strings can share a hash. The empty string hashes to 0, which is why
                // the zero case compares against an empty literal.
                int hashCode = action.hashCode();
                if (hashCode != 0) {
                    if (hashCode != 41858194) {
                        if (hashCode == 834224314) {
                            if (action.equals("action_send_psb_status_upstream")) {
                                int next = branchState + 59;
                                branchIndex = next % 128;
                                return sendPsbStatus();
                            }
                        } else {
                            int next = branchIndex + 81;
                            branchState = next % 128;
                            // The hash test alone is not enough, so equals confirms the action
                            // before the uninstall path runs.
                            if (hashCode == 916379161 && action.equals("action_uninstall")) {
                                next = branchState + 19;
                                branchIndex = next % 128;
                                // The uninstall path needs only the package name. The name is
                                // hashed, so the report carries the hash rather than the raw name,
                                // and it goes into the second list of ListsHolder, which
                                // sendAppList sends as uninstalled_apps.
                                Object packageValue = getInputData().getKeyValueMap().get("key_packagename");
                                String packageName;
                                if (packageValue instanceof String) {
                                    next = branchIndex + 15;
                                    branchState = next % 128;
                                    packageName = (String) packageValue;
                                    if (next % 2 == 0) {
                                        int length = ((Object[]) null).length;
                                    }
                                } else {
                                    packageName = null;
                                }
                                if (packageName != null) {
                                    next = branchIndex + 57;
                                    branchState = next % 128;
                                    // The name is checked only when it is present, so a null name
                                    // still reaches hashPackageName below.
                                    StringUtils.requireText(packageName);
                                    if (next % 2 == 0) {
                                        ((DisWorker) null).superHashCode();
                                    }
                                }
                                ArrayList<String> uninstalled = new ArrayList<>();
                                uninstalled.add(PackageDetails.hashPackageName(packageName));
                                return sendAppList(new R.ListsHolder(null, uninstalled, null));
                            }
                        }
                    } else if (action.equals("action_install")) {
                        // installPackage reads its own inputs, so no arguments are passed.
                        Result result = installPackage();
                        int next = branchState + 9;
                        branchIndex = next % 128;
                        if (next % 2 != 0) {
                            int trap = 40 / 0;
                            return result;
                        }
                        return result;
                    }
                } else if (action.equals("")) {
                    // The break leaves the labelled block, which skips the Failure below and
                    // reaches the one after it; both give the same result.
                    break emptyAction;
                }
                // Control reaches here when the hash matched a known action but equals did not, or
                // when no hash matched at all. The decoded string is interned and then discarded.
                float complexToFloat = TypedValue.complexToFloat(0);
                decrypt((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        TextUtils.getTrimmedLength(""), Drawable.resolveOpacity(0, 0) + 9).intern();
                return new Result.Failure();
            }
        }
        // Control reaches here only when the action is null.
        decrypt((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                ViewConfiguration.getKeyRepeatDelay() >> 16, 9 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        return new Result.Failure();
    }

    /**
     * installPackage reads key_packagename and key_auto_block and wraps the package in an install
     * list of one element. Auto-block defaults to false when the value is absent or is not a
     * Boolean.
     */
    private Result installPackage() {
        int next = branchState + 63;
        branchIndex = next % 128;
        Object packageValue = getInputData().getKeyValueMap().get("key_packagename");
        String packageName;
        if (packageValue instanceof String) {
            packageName = (String) packageValue;
        } else {
            packageName = null;
        }
        Object autoBlockValue = getInputData().getKeyValueMap().get("key_auto_block");
        boolean autoBlock;
        if (autoBlockValue instanceof Boolean) {
            next = branchIndex + 1;
            branchState = next % 128;
            autoBlock = (Boolean) autoBlockValue;
        } else {
            autoBlock = false;
        }
        if (packageName != null) {
            StringUtils.requireText(packageName);
        }
        // The second constructor argument is null, so PackageDetails gets only the name, and its
        // packageHash later becomes the key under installed_apps in sendAppList.
        PackageDetails packageDetails = new PackageDetails(packageName, (String) null);
        ArrayList<PackageDetails> packages = new ArrayList<>();
        packages.add(packageDetails);
        ArrayList<String> autoBlocked = new ArrayList<>();
        // An auto-blocked package appears twice: once in the install list and once, by its hash,
        // in the third list, which becomes auto_blocked_apps.
        if (autoBlock) {
            autoBlocked.add(packageDetails.packageHash);
        }
        return sendAppList(new R.ListsHolder(packages, null, autoBlocked));
    }

    /**
     * sendPsbStatus forwards a ready-made status message to the server. Unlike sendAppList, it
     * passes the raw headers and params strings to JsonPostClient and no control status, and a
     * non-200 reply ends the job as Failure instead of Retry.
     */
    private Result sendPsbStatus() {
        Object urlValue = getInputData().getKeyValueMap().get("key_dis_url");
        String disUrl;
        if (urlValue instanceof String) {
            disUrl = (String) urlValue;
        } else {
            disUrl = null;
        }
        Object headersValue = getInputData().getKeyValueMap().get("key_headers");
        String headers;
        if (headersValue instanceof String) {
            int next = branchState + 71;
            branchIndex = next % 128;
            headers = (String) headersValue;
        } else {
            headers = null;
        }
        Object paramsValue = getInputData().getKeyValueMap().get("key_params");
        String params;
        if (paramsValue instanceof String) {
            params = (String) paramsValue;
            int next = branchState + 73;
            branchIndex = next % 128;
        } else {
            params = null;
        }
        Object messageValue = getInputData().getKeyValueMap().get("key_psb_status_message");
        String statusMessage;
        if (messageValue instanceof String) {
            statusMessage = (String) messageValue;
        } else {
            int next = branchIndex + 69;
            branchState = next % 128;
            statusMessage = null;
        }
        Object userAgentValue = getInputData().getKeyValueMap().get("key_user_agent");
        String userAgent;
        if (userAgentValue instanceof String) {
            int next = branchState + 37;
            branchIndex = next % 128;
            userAgent = (String) userAgentValue;
        } else {
            userAgent = null;
        }
        // A null URL and an empty URL both count as missing.
        boolean missingUrl;
        if (disUrl != null) {
            int next = branchState + 97;
            branchIndex = next % 128;
            if (next % 2 == 0) {
                missingUrl = disUrl.length() == 0;
            } else {
                int length = disUrl.length();
                ((DisWorker) null).superHashCode();
                missingUrl = length == 0;
            }
        } else {
            missingUrl = true;
        }
        // No request is made without a URL, and Failure tells WorkManager not to run the job
        // again.
        if (missingUrl) {
            return new Result.Failure();
        }
        JsonPostClient jsonPostClient = new JsonPostClient(disUrl, null, headers, params, HttpConnections.create(),
                userAgent, new LiveDataTransformationsKt());
        // A missing message stops the job with a NullPointerException from the Kotlin intrinsic
        // rather than posting a null body.
        if (statusMessage == null) {
            Intrinsics.throwNpe();
        }
        Result result;
        try {
            int httpResult = jsonPostClient.post("/topic/status/contentformat/psb-mobile-status-message-v1",
                    statusMessage);
            // The HTTP status is attached to the output either way. For example, a 500 reply gives
            // Failure with key_http_result 500, while 200 gives Success with 200.
            Data output = new Data.Builder().putInt("key_http_result", httpResult).build();
            if (200 == httpResult) {
                result = new Result.Success(output);
            } else {
                result = new Result.Failure(output);
            }
        } catch (CcrPausedException e) {
            // A paused channel is logged as a warning and retried later rather than failed.
            char key = (char) (-1 - MotionEvent.axisFromString(""));
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            FileLogger.log("W", decrypt(key, capsMode,
                    9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), "Ccr is paused", true);
            result = new Result.Retry();
        } catch (IOException e) {
            // I/O errors are retried without a log entry, and the decoded string here is computed
            // and discarded.
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decrypt(key, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern();
            result = new Result.Retry();
        }
        return result;
    }

    /**
     * sendAppList serialises the three lists of ListsHolder into one JSON body and posts it along
     * with the control status from AuthProvider. A 200 reply gives Success, while any other
     * status, a pause or an I/O error gives Retry.
     */
    private Result sendAppList(R.ListsHolder listsHolder) {
        Object urlValue = getInputData().getKeyValueMap().get("key_dis_url");
        String safeOperator = null;
        String disUrl;
        if (urlValue instanceof String) {
            disUrl = (String) urlValue;
        } else {
            disUrl = null;
        }
        Object userAgentValue = getInputData().getKeyValueMap().get("key_user_agent");
        String userAgent = userAgentValue instanceof String ? (String) userAgentValue : null;
        boolean missingUrl;
        // The URL rule matches sendPsbStatus: a null or empty URL ends the job as Failure.
        if (disUrl != null && disUrl.length() != 0) {
            int next = branchIndex + 3;
            branchState = next % 128;
            missingUrl = false;
        } else {
            missingUrl = true;
        }
        if (missingUrl) {
            return new Result.Failure();
        }
        // AuthProvider is resolved through getKoin, so Koin must be started before this path runs,
        // or an IllegalStateException is thrown.
        ControlStatusProvider controlStatus = ((AuthProvider) getKoin().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AuthProvider.class), (Qualifier) null, (Function0) null))
                .controlStatus();
        JsonPostClient jsonPostClient = new JsonPostClient(disUrl, controlStatus, null, null,
                HttpConnections.create(), userAgent, new LiveDataTransformationsKt());
        // key_safe_operator becomes tenant_name. A missing or non-string value throws
        // NullPointerException before any request is made.
        Object safeOperatorValue = getInputData().getKeyValueMap().get("key_safe_operator");
        if (safeOperatorValue instanceof String) {
            safeOperator = (String) safeOperatorValue;
        }
        if (safeOperator == null) {
            int next = branchState + 43;
            branchIndex = next % 128;
            if (next % 2 != 0) {
                Intrinsics.throwNpe();
                int trap = 73 / 0;
            } else {
                Intrinsics.throwNpe();
            }
        }
        try {
            // installed_apps maps each package hash to its data object, so when two entries share
            // a hash, only the later one is kept.
            JsonObject installedApps = new JsonObject();
            Iterator<PackageDetails> iterator = listsHolder.packages.iterator();
            while (iterator.hasNext()) {
                int next = branchState + 33;
                branchIndex = next % 128;
                PackageDetails packageDetails = iterator.next();
                installedApps.add(packageDetails.packageHash, packageDetails.toDataObject());
                next = branchIndex + 13;
                branchState = next % 128;
            }
            // uninstalled_apps and auto_blocked_apps are plain arrays of hashes that keep the
            // input order.
            JsonArray uninstalledApps = new JsonArray();
            Iterator<String> uninstalledIterator = listsHolder.strings.iterator();
            while (uninstalledIterator.hasNext()) {
                uninstalledApps.add(uninstalledIterator.next());
            }
            JsonArray autoBlockedApps = new JsonArray();
            for (String packageName : listsHolder.extras) {
                autoBlockedApps.add(packageName);
            }
            // For an auto-blocked install, installed_apps and auto_blocked_apps carry the same
            // package hash.
            JsonObject body = new JsonObject();
            body.add("installed_apps", installedApps);
            body.add("uninstalled_apps", uninstalledApps);
            body.add("auto_blocked_apps", autoBlockedApps);
            JsonElement tenant = new JsonPrimitive(safeOperator);
            JsonElement tenantName = tenant == null ? JsonNull.INSTANCE : tenant;
            body.add("tenant_name", tenantName);
            // Any status other than 200 is retried here, unlike sendPsbStatus, which returns
            // Failure for a non-200 reply.
            if (200 == jsonPostClient.post("/dis/v1/topic/app-list-update/contentformat/client-v1",
                    body.toString())) {
                return new Result.Success();
            }
            Result retry = new Result.Retry();
            int next = branchState + 109;
            branchIndex = next % 128;
            return retry;
        } catch (CcrPausedException e) {
            // A pause is handled the same way as in sendPsbStatus: log a warning and retry.
            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            FileLogger.log("W", decrypt(key, capsMode,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9).intern(), "Ccr is paused", true);
            return new Result.Retry();
        } catch (IOException e) {
            // I/O errors are retried without a log entry.
            float minVolume = AudioTrack.getMinVolume();
            decrypt((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    TextUtils.getCapsMode("", 0, 0), 8 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
            return new Result.Retry();
        }
    }

    /**
     * getKoin looks up the global Koin application on every call instead of caching it. If Koin
     * has not been started, it throws rather than returning null.
     */
    @Override
    public final Koin getKoin() {
        int next = branchState + 79;
        branchIndex = next % 128;
        KoinApplication koinApplication = GlobalContext.getOrNull();
        if (koinApplication != null) {
            next = branchIndex + 81;
            branchState = next % 128;
            next = branchIndex + 61;
            branchState = next % 128;
            Koin koin = koinApplication.getKoin();
            if (next % 2 == 0) {
                int trap = 29 / 0;
                return koin;
            }
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    // Decodes a string from the encoded character table.
    private static String decrypt(char key, int offset, int length) {
        // A length of zero returns an empty string without reading the table, and a negative
        // length throws NegativeArraySizeException.
        char[] chars = new char[length];
        int index = 0;
        int next = branchIndex + 17;
        branchState = next % 128;
        while (true) {
            if (index >= length) {
                return new String(chars);
            }
            int step = branchIndex + 89;
            branchState = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) ((encryptedChars[offset >> index] - index / xorKey) * key);
                index += 5;
            } else {
                // Character i is encryptedChars[offset + i] XORed with i * xorKey and with key,
                // and the long result is narrowed to its low 16 bits.
                chars[index] = (char) (int) (encryptedChars[offset + index] ^ index * xorKey ^ key);
                index++;
            }
            next = branchIndex + 37;
            branchState = next % 128;
        }
    }

    /**
     * initEncryptedChars fills the table and the key that decrypt reads. The static initializer
     * calls it, and calling it again only reassigns the same values.
     */
    static void initEncryptedChars() {
        encryptedChars = new char[]{'D', '\ub0a8', '\u61f1', '\u1214', '\uc36b', '\u73b7', '\u24ed', '\ud522',
                '\u867a'};
        xorKey = -7310684880230436671L;
    }

    /**
     * superHashCode returns the hash code inherited from the superclass, bypassing any override in
     * this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
