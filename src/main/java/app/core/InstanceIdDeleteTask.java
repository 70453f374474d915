package app.core;

import android.os.Bundle;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import java.io.IOException;

public final class InstanceIdDeleteTask implements Runnable {
    private Controller controller;
    private TaskCompletionSource completer;

    @Override // java.lang.Runnable
    public final void run() {
        Controller controller2 = this.controller;
        TaskCompletionSource taskCompletionSource = this.completer;
        try {
            FirebaseInstanceId firebaseInstanceId = controller2.instanceId;
            String senderId = SettingsEntry.SenderIds.getSenderId(controller2.senderId);
            FirebaseInstanceId.write(firebaseInstanceId.read);
            if (Looper.getMainLooper() != Looper.myLooper()) {
                String write = FirebaseInstanceId.write("");
                String token = firebaseInstanceId.MediaBrowserCompat$CustomActionResultReceiver();
                FirebaseRequestBuilder firebaseRequestBuilder = firebaseInstanceId.MediaBrowserCompat$ItemReceiver;
                Bundle bundle2 = new Bundle();
                bundle2.putString("delete", "1");
                firebaseInstanceId.RemoteActionCompatParcelizer(firebaseRequestBuilder.read(token, senderId, write, bundle2).write(ExecutorSource.read(), new VpnProtectionSubscriber.TokenFetcher(firebaseRequestBuilder)));
                FirebaseApp app = firebaseInstanceId.read;
                if (app.MediaBrowserCompat$CustomActionResultReceiver.get()) {
                    throw new IllegalStateException("FirebaseApp was deleted");
                }
                FirebaseInstanceId.write.clear("[DEFAULT]".equals(app.MediaBrowserCompat$ItemReceiver) ? "" : firebaseInstanceId.read.write(), senderId, write);
                taskCompletionSource.MediaBrowserCompat$CustomActionResultReceiver.setResult(null);
                return;
            }
            throw new IOException("MAIN_THREAD");
        } catch (Exception e) {
            taskCompletionSource.MediaBrowserCompat$CustomActionResultReceiver.trySetException(e);
            return;
        }
    }

    private InstanceIdDeleteTask() {
    }

    public InstanceIdDeleteTask(Controller controller2, TaskCompletionSource taskCompletionSource) {
        this.controller = controller2;
        this.completer = taskCompletionSource;
    }
}
