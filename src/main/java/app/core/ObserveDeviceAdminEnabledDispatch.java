package app.core;

import androidx.lifecycle.MutableLiveData;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Moved out of ObserveDeviceAdminEnabled unchanged: a copy of Firebase's event bus dispatch task, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ObserveDeviceAdminEnabledDispatch {
    public static final class EntryRunnable implements Runnable {

        private Map.Entry entry;
        private Callback2 callback;

        private EntryRunnable() {}

        public EntryRunnable(Map.Entry entry, Callback2 callback) {
            this.entry = entry;
            this.callback = callback;
        }

        @Override
        public final void run() {
            EventDispatcher.dispatch(entry, callback);
        }

    }
}
