/*
 * Takes a SetTrackingProtectionParams through handle and passes its active and userEnabled flags
 * to ProvisioningViewModel.apply, returning ebh.read. RequestCallback links a RegistrationListener
 * to a TaskCompletionSource: an error fails the task, and a qualifying event completes it with a
 * RegistrationResult built from the event. decode XORs table entries with a position-scaled key
 * and a mask. initTable assigns table and key in the static initializer, before decode can read
 * them.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class PrivacyRequestHandler extends BaseHandler {
    private final ProvisioningViewModel provisioning;

    private static int counter;
    private static int index = 1;
    private static char[] table;
    private static long key;

    static {
        initTable();
        int next = counter + 31;
        index = next % 128;
    }

    public PrivacyRequestHandler(ProvisioningViewModel privacy) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        this.provisioning = privacy;
    }

    @Override // app.core.BaseHandler
    public final Object handle(Object obj) {
        int next = counter + 73;
        index = next % 128;
        // Input of any other type throws ClassCastException before provisioning is touched.
        SetTrackingProtectionParams parameters = (SetTrackingProtectionParams) obj;
        eex.IconCompatParcelizer(parameters, "parameters");
        // The mask, start and length come from platform calls on zero or empty input. Because
        // table is empty, decode returns at its first check.
        decode((char) KeyEvent.normalizeMetaState(0), View.getDefaultSize(0, 0), 28 - TextUtils.getCapsMode("", 0, 0)).intern();
        this.provisioning.apply(parameters.active, parameters.userEnabled);
        Unit unit = ebh.read;
        int after = counter + 39;
        index = after % 128;
        return unit;
    }

    /**
     * Completes the wrapped task at most once through this listener: onError fails it, and onEvent
     * resolves it when a registered event passes the filter.
     */
    public static final class RequestCallback implements RegistrationListener {
        private RequestFilter filter;
        private TaskCompletionSource<RegistrationResult> completion;

        private RequestCallback() {
        }

        public RequestCallback(RequestFilter filter, TaskCompletionSource<RegistrationResult> completion) {
            super();
            this.filter = filter;
            this.completion = completion;
        }

        @Override
        public final boolean onError(Exception error) {
            // Returns true after failing the task, the same value onEvent returns once it has
            // completed the task.
            this.completion.setException(error);
            return true;
        }

        @Override
        public final boolean onEvent(RegistrationEvent event) {
            boolean registered = (event.getStatus() == RegistrationStatus.Kind.REGISTERED);
            // The char comparison is true exactly when the status is not REGISTERED. Such events,
            // and events the filter matches, return false and leave the task pending.
            if ((registered ? ',' : 'V') == 'V' || this.filter.matches(event)) {
                return false;
            }
            TaskCompletionSource<RegistrationResult> taskCompletionSource = this.completion;
            // The result is built from the event's name, value and extra.
            RegistrationResult request = new RequestBuilder.Builder().setField(event.getName()).setValue(event.getValue()).setField(event.getExtra()).build();
            // TaskCompletionSource accepts only one result, so a second completing event would
            // throw IllegalStateException here.
            taskCompletionSource.setResult(request);
            return true;
        }
    }

    /**
     * Each output char is table[start+pos] XOR pos*key XOR mask, cut to 16 bits. At pos 0 the key
     * term is zero, so the first char is just table[start] XOR mask. start plus length must stay
     * within table.
     */
    private static String decode(char mask, int start, int length) {
        if (table.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = index + 125;
        counter = next % 128;
        int pos = 0;
        char[] chars = new char[length];
        while (pos < length) {
            int step = counter + 109;
            index = step % 128;
            chars[pos] = (char) (int) (table[start + pos] ^ pos * key ^ mask);
            pos++;
            int after = index + 91;
            counter = after % 128;
        }
        return new String(chars);
    }

    static void initTable() {
        table = new char[]{};
        key = 636923032607398410L;
    }
}
