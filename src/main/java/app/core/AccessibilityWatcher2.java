package app.core;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ms.accessibility.FsAccessibilityService;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public final class AccessibilityWatcher2 implements FsAccessibilityService.ServiceListener {
    // Control-flow counters updated along the branches below.
    private static int flowIndex = 0;
    private static long cipherKey = -1043917041607668184L;
    private static int flowCounter = 1;
    final ArrayList<AccessibilityEventHandler> handlers = new ArrayList<>();
    final Context context;
    private final MutableLiveData<Boolean> enabledState;
    private final PublishSubject<AsyncResult<TaskInfo>> results;

    public AccessibilityWatcher2(Context context, PublishSubject<AsyncResult<TaskInfo>> results, MutableLiveData<Boolean> enabledState) {
        try {
            this.context = context;
            this.results = results;
            this.enabledState = enabledState;
            FsAccessibilityService.registerListener(this);
            this.enabledState.setValue(AccessibilityHelper.isAccessibilityEnabled(this.context));
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent, AccessibilityNodeInfo accessibilityNodeInfo) {
        synchronized (this) {
            TaskInfo taskInfo = new TaskInfo();
            for (AccessibilityEventHandler accessibilityEventHandler : this.handlers) {
                accessibilityEventHandler.handleEvent(accessibilityEvent, accessibilityNodeInfo, taskInfo);
            }
            if (taskInfo.topActivity != null) {
                taskInfo.topActivity.getPackageName();
                decrypt(new char[0]).intern();
                Observer observer = this.results;
                Intrinsics.checkNotNullParameter(observer, "$this$onNextSuccess");
                observer.onNext(new AsyncResult.SuccessResult<>(taskInfo));
            }
        }
    }

    @Override
    public final void onServiceConnected() {
        int i = flowCounter + 21;
        flowIndex = i % 128;
        int i2 = i % 2;
        decrypt(new char[0]).intern();
        this.enabledState.setValue(AccessibilityHelper.isAccessibilityEnabled(this.context));
        int i3 = flowCounter + 7;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        // Throws NullPointerException on this branch.
        ((AccessibilityWatcher2) null).superHashCode();
    }

    @Override
    public final void onServiceDisconnected() {
        int i = flowCounter + 11;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            decrypt(new char[0]).intern();
            this.enabledState.setValue(AccessibilityHelper.isAccessibilityEnabled(this.context));
        } else {
            decrypt(new char[0]).intern();
            this.enabledState.setValue(AccessibilityHelper.isAccessibilityEnabled(this.context));
            // Throws NullPointerException on this branch.
            ((AccessibilityWatcher2) null).superHashCode();
        }
        int i2 = flowIndex + 11;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        // Throws NullPointerException on this branch.
        ((AccessibilityWatcher2) null).superHashCode();
    }

    // Decodes an obfuscated string.
    static String decrypt(char[] data) {
        int i = flowCounter + 89;
        flowIndex = i % 128;
        int i2 = 4;
        if (i % 2 != 0) {
            i2 = 5;
        }
        char[] chars = Cipher2.transform(cipherKey, data);
        int length = chars.length;
        while (true) {
            if (i2 < length) {
                int i3 = flowIndex + 99;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                chars[i2] = (char) ((chars[i2] ^ chars[i2 % 4]) ^ ((i2 - 4) * cipherKey));
                i2++;
            } else {
                return new String(chars, 4, chars.length - 4);
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
