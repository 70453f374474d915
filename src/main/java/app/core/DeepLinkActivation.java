package app.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.R;

/**
 * The corporate activation deep link: a link under the deep link path leaves its activation info
 * pending in the activation use case, which dispatches it as a Referrer action once the app is
 * ready (onReady true); an error or a not-ready answer resets the activation result.
 */
public final class DeepLinkActivation {
    final ActionDispatcher dispatcher;
    private final String deepLinkPath;

    public DeepLinkActivation(ActionDispatcher dispatcher, String deepLinkPath) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(deepLinkPath, "deepLinkPath");
        this.dispatcher = dispatcher;
        this.deepLinkPath = deepLinkPath;
    }

    /** Keeps the link's activation info pending; false when the link is not an activation link. */
    public final boolean handle(Uri link) {
        if (link == null || link.getPath() == null || !link.getPath().startsWith(this.deepLinkPath)) {
            return false;
        }
        String info = link.getQueryParameter(ActionDispatcher.KEY_ACTIVATION_INFO);
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        ActionDispatcher.getPendingInfo(this.dispatcher).setValue(info);
        return true;
    }

    /** Dispatches the pending info when the app is ready. */
    public final void onReady(AsyncResult<Boolean> ready) {
        R.if_.IconCompatParcelizer(ready, new DeepLinkActivationAction(this), new DeepLinkErrorAction(this),
                new DeepLinkDismissAction(this));
    }
}
