/*
 * Holds the state behind a web page that talks to the app through a JavaScript bridge. The page
 * posts JSON messages to JsBridge.postMessage, which dispatches on the message's "name" field.
 * Outgoing messages are appended to pendingReplies, and their reply id is published through
 * lastReplyId. viewState starts at WAIT_INIT and moves to INIT_READY or ERROR, while loading and
 * canGoBack feed the page chrome. The package-level static accessors give the helper callbacks,
 * the coroutine and ReloadTask access to the fields they need.
 */
package app.core;
import androidx.lifecycle.ViewModel;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.cardview.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AuthWebViewModel extends ViewModel {

    /**
     * In this file WAIT_INIT is posted at construction, INIT_READY by notifyInitReady and ERROR by
     * setErrorState; LOADING and ACTIVE are never posted here.
     */
    public enum ViewState {
        WAIT_INIT,
        INIT_READY,
        LOADING,
        ACTIVE,
        ERROR
    }

    final String homeUrl;
    final CcrSessionReader getCcrAccessTokenUseCase;
    final NavigateAction navigateManuallyUseCase;
    private final AppDataResetter resetUseCase;
    private final FreaViewModel getGroupUseCase;
    private final CcrTokenRenewer renewCcrAccessTokenUseCase;

    /**
     * A MediatorLiveData rather than a plain MutableLiveData, so that PostMessageCoroutine can
     * attach the token renewal LiveData as a source with addSource.
     */
    final MediatorLiveData<ViewState> viewState;

    final MutableLiveData<String> resultMessage;

    final JsBridge jsBridge;
    /**
     * Posted after every queued outgoing message. Because LiveData postValue coalesces posts that
     * land before the main thread runs, an observer may see only the latest id, while
     * pendingReplies still holds every message.
     */
    final MutableLiveData<String> lastReplyId;
    final MutableLiveData<Boolean> loading;
    final MutableLiveData<Boolean> canGoBack;

    /**
     * Synchronized because JavascriptInterface calls arrive on a WebView background thread. An id
     * is removed when the page answers with a "_reply" carrying it, and ReloadTask checks whether
     * its target is still present.
     */
    final List<String> replyIds;
    /**
     * Outgoing JSON objects, both "_reply" and "setNewCcrToken" messages, in the order they were
     * created; nothing in this file removes entries.
     */
    final ArrayList<JSONObject> pendingReplies = new ArrayList<>();
    /**
     * The no-argument constructor binds to the looper of the thread that constructs the view
     * model.
     */
    final Handler handler = new Handler();

    /**
     * Set by the first "onPage" message and never cleared here; ReloadTask reads it.
     */
    boolean pageNavigated;
    String lastMessage;
    /**
     * Set by MessageDecoder just before notifyInitReady, so INIT_READY can only follow a received
     * result.
     */
    private boolean initRequested;
    /**
     * Shared by the empty-name message and ReloadTask, so at most one ACTION_BACK navigation is
     * issued over the view model's lifetime; it is never reset.
     */
    boolean backNavigated;

    public AuthWebViewModel(String avenueClientHomeUrl,
                            CcrSessionReader getCcrAccessTokenUseCase,
                            NavigateAction navigateManuallyUseCase,
                            AppDataResetter resetUseCase,
                            FreaViewModel getGroupUseCase,
                            CcrTokenRenewer renewCcrAccessTokenUseCase) {

        homeUrl = avenueClientHomeUrl;
        this.getCcrAccessTokenUseCase = getCcrAccessTokenUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.resetUseCase = resetUseCase;
        this.getGroupUseCase = getGroupUseCase;
        this.renewCcrAccessTokenUseCase = renewCcrAccessTokenUseCase;

        viewState = new MediatorLiveData<>();

        resultMessage = new MutableLiveData<>();

        jsBridge = new JsBridge();

        lastReplyId = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        // Starting values make observers see false rather than null before any message arrives.
        loading.setValue(Boolean.FALSE);
        canGoBack = new MutableLiveData<>();
        canGoBack.setValue(Boolean.FALSE);
        new MutableLiveData<>();

        replyIds = Collections.synchronizedList(new ArrayList<>());
        // postValue applies the value on the main thread later, so this works whichever thread
        // constructs the view model.
        viewState.postValue(ViewState.WAIT_INIT);

    }

    /**
     * Each static accessor below reads or writes exactly one field or calls exactly one method,
     * for helper classes in the package.
     */
    public static final List getReplyIds(AuthWebViewModel viewModel) {
        return viewModel.replyIds;
    }

    public static final void triggerError(AuthWebViewModel viewModel) {
        viewModel.setErrorState();
    }

    public static final NavigateAction getNavigateUseCase(AuthWebViewModel viewModel) {
        return viewModel.navigateManuallyUseCase;
    }

    public static final void markPageNavigated(AuthWebViewModel viewModel) {
        viewModel.pageNavigated = true;
    }

    public static final void markInitRequested(AuthWebViewModel viewModel) {
        viewModel.initRequested = true;
    }

    public static final AppDataResetter getResetUseCase(AuthWebViewModel viewModel) {
        return viewModel.resetUseCase;
    }

    public static final CcrTokenRenewer getRenewUseCase(AuthWebViewModel viewModel) {
        return viewModel.renewCcrAccessTokenUseCase;
    }

    public static final ArrayList getPendingReplies(AuthWebViewModel viewModel) {
        return viewModel.pendingReplies;
    }

    public static final boolean isPageNavigated(AuthWebViewModel viewModel) {
        return viewModel.pageNavigated;
    }

    public static final FreaViewModel getGroupUseCaseOf(AuthWebViewModel viewModel) {
        return viewModel.getGroupUseCase;
    }

    // Moves to INIT_READY only after the init result has been received
    public static final void notifyInitReady(AuthWebViewModel viewModel) {
        // Without a prior markInitRequested the call does nothing, and viewState keeps its current
        // value.
        if (viewModel.initRequested) {
            viewModel.viewState.postValue(ViewState.INIT_READY);
        }
    }

    /**
     * An inner, non-static class, so its handlers reach the outer view model's fields directly;
     * the constructor creates exactly one instance.
     */
    public final class JsBridge {

        /**
         * The source characters that decode slices by offset and length.
         */
        private static char[] decodeTable = {};

        @JavascriptInterface
        public final void postMessage(String message) {
            decode(new byte[]{}, new int[]{}, false).intern();

            // Any JSONException aborts the whole message. For example, a message without a "data"
            // object is dropped before any reply, so its reply id is never answered.
            try {
                JSONObject jsonObject = new JSONObject(message);
                String name = jsonObject.getString("name");
                // replyId is optional; when it is null, sendReply queues nothing.
                String replyId = jsonObject.has("replyId") ? jsonObject.getString("replyId") : null;
                JSONObject data = jsonObject.getJSONObject("data");

                // The checks are separate ifs, but the names all differ, so a message matches at
                // most one branch.
                if ("ready".equals(name)) {
                    sendReply(data, replyId);
                }

                if ("_reply".equals(name)) {
                    replyIds.remove(replyId);
                }

                if ("rootPageRenderComplete".equals(name)) {
                    sendReply(data, replyId);
                    canGoBack.postValue(false);
                    loading.postValue(true);
                }
                // The reply body is {"navigation": ""}, not the incoming data. Any pageType other
                // than "root" enables back, so "detail" gives true. A missing pageType throws
                // before the reply is sent.
                if ("onPage".equals(name)) {

                    JSONObject reply = new JSONObject();

                    final String pageType = data.getString("pageType");

                    canGoBack.postValue(!"root".equals(pageType));

                    reply.put("navigation", "");
                    sendReply(reply, replyId);
                    AuthWebViewModel.markPageNavigated(AuthWebViewModel.this);

                }

                // Echoes the data, then issues a back navigation only if neither this branch nor
                // ReloadTask has done so already.
                if ("".equals(name)) {
                    sendReply(data, replyId);
                    // Navigate back only once
                    if (!AuthWebViewModel.this.backNavigated) {
                        AuthWebViewModel.this.backNavigated = true;
                        navigateManuallyUseCase.execute(new NavigationParams(Screen.ACTION_BACK, null));
                    }
                }

                if ("logOutUser".equals(name)) {
                    sendReply(data, replyId);
                    // App data is reset before navigating to the login screen.
                    resetUseCase.execute(Unit.INSTANCE);
                    getNavigateUseCase(AuthWebViewModel.this).execute(new NavigationParams(Screen.LOGIN_VIEW, null));
                }
                if ("clientApiError".equals(name)) {
                    sendReply(data, replyId);
                    setErrorState();
                }
                if ("initialized".equals(name)) {
                    sendReply(data, replyId);
                }

                // The group is refreshed only when members, children or devices carries a
                // non-empty created, updated or deleted array. For example
                // {"members":{"updated":[1]}} triggers a refresh, {"members":{"updated":[]}} does
                // not, and non-object values count as absent.
                if ("dataUpdated".equals(name)) {
                    sendReply(data, replyId);
                    final Object _members = data.has("members") ? data.get("members") : null;
                    final JSONObject members = (JSONObject) (_members instanceof JSONObject ? _members : null);
                    final Object _children = data.has("children") ? data.get("children") : null;
                    final JSONObject children = (JSONObject) (_children instanceof JSONObject ? _children : null);
                    final Object _devices = data.has("devices") ? data.get("devices") : null;
                    final JSONObject devices = (JSONObject) (_devices instanceof JSONObject ? _devices : null);
                    if (hasChanges(members) || hasChanges(children) || hasChanges(devices))
                        AuthWebViewModel.getGroupUseCaseOf(AuthWebViewModel.this).execute(new GetGroupParams(true, false, null));
                }
                if ("showSubscriptionView".equals(name)) {
                    sendReply(data, replyId);
                    AuthWebViewModel.getNavigateUseCase(AuthWebViewModel.this).execute(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
                }

                // The reply echoing the data is queued at once; the renewal itself then runs in a
                // coroutine in viewModelScope.
                if ("getNewCcrToken".equals(name)) {
                    sendReply(data, replyId);
                    // Scope tied to the view model, created on first use
                    CoroutineScope scope = ViewModelKt.getViewModelScope(AuthWebViewModel.this);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PostMessageCoroutine(this, replyId, null));
                }
            } catch (JSONException e) {
                // Malformed messages are ignored
            }

        }

        /**
         * A null model returns false. A key that exists but holds a non-array makes getJSONArray
         * throw, and that drops the whole message in postMessage.
         */
        private boolean hasChanges(JSONObject model) throws JSONException {
            if (model == null) return false;
            final JSONArray created = model.has("created") ? model.getJSONArray("created") : null;
            final JSONArray updated = model.has("updated") ? model.getJSONArray("updated") : null;
            final JSONArray deleted = model.has("deleted") ? model.getJSONArray("deleted") : null;
            return (created != null && created.length() > 0) ||
                    (updated != null && updated.length() > 0) ||
                    (deleted != null && deleted.length() > 0);
        }

        /**
         * Does nothing on a null replyId; the "data" key is left out when data is null. The
         * message is appended before the id is posted.
         */
        private final void sendReply(JSONObject data, String replyId) throws JSONException {
            if (replyId != null) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "_reply");
                jsonObject.put("replyId", replyId);
                if (data != null) {
                    jsonObject.put("data", data);
                }

                getPendingReplies(AuthWebViewModel.this).add(jsonObject);
                AuthWebViewModel.this.lastReplyId.postValue(replyId);
            }
        }

        /**
         * Gives the static sendCcrToken access to the outer instance.
         */
        AuthWebViewModel viewModel() {return AuthWebViewModel.this;}

        /**
         * Does nothing if the reply id or token is null or empty. Otherwise it queues a
         * "setNewCcrToken" message (not a "_reply") carrying the token under data.ccrToken, using
         * the same path as sendReply.
         */
        public static final void sendCcrToken(JsBridge bridge, String replyId, String token) {
            if (replyId != null && replyId.length() != 0 && token != null && token.length() != 0) {
                decode(new byte[]{}, new int[]{}, false).intern();
                try {
                    final JSONObject jsonObject = new JSONObject();
                    final JSONObject data = new JSONObject();
                    jsonObject.put("name", "setNewCcrToken");
                    data.put("ccrToken", token);
                    jsonObject.put("data", data);
                    jsonObject.put("replyId", replyId);
                    getPendingReplies(bridge.viewModel()).add(jsonObject);
                    bridge.viewModel().lastReplyId.postValue(replyId);
                } catch (JSONException e) {
                    // Rethrows the checked JSONException without declaring it; the throw inside
                    // sneakyThrow means the return value is never produced.
                    throw sneakyThrow(e);
                }

            }

        }

        // Decodes an obfuscated string constant
        private static String decode(byte[] flags, int[] params, boolean reverse) {
            // With no parameters the method returns before reading the table or flags.
            if (params.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            // params[0] is the start index in decodeTable and params[1] the length; flags, when
            // given, must hold at least length entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(decodeTable, start, chars, 0, length);
            // Each output char is twice the stored char, plus one where the flag is 1, minus the
            // previous output char. For example, flags [1,0] and chars [3,4] give 3*2+1-0=7 and
            // then 4*2-7=1.
            if (flags != null) {
                char[] unfolded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        unfolded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        unfolded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = unfolded[i];
                }
                chars = unfolded;
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab": copy[0..1] lands at positions 3..4 and copy[2..4] at positions 0..2.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // Subtracts params[2], the same value as shift, from every char.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    final void setErrorState() {
       // getValue sees only a value already applied on the main thread, so a post still in flight
       // is not seen by this check. loading and canGoBack are cleared on every call.
       if (viewState.getValue() != ViewState.ERROR) {
           viewState.postValue(ViewState.ERROR);
       }
        loading.postValue(false);
        canGoBack.postValue(false);
    }

    /**
     * Filled by the static initializer before decodeString can run; each call works on a clone, so
     * changes made through the copy never reach the shared array.
     */
    private static int[] decodeKey;

    static {
        initDecodeKey();
    }

    // Decodes an obfuscated string constant
    static String decodeString(int length, int[] data) {
        final char[] block = new char[4];
        final char[] buffer = new char[data.length << 1];
        final int[] key = decodeKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            CharBlockCipher.transform(block, key, false);
            int offset = i << 1;
            buffer[offset] = block[0];
            buffer[offset + 1] = block[1];
            buffer[offset + 2] = block[2];
            buffer[offset + 3] = block[3];
        }
        return new String(buffer, 0, length);
    }

    static void initDecodeKey() {
        decodeKey = new int[]{};
    }

}
