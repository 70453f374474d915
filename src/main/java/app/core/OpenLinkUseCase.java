package app.core;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link for a screen: the link goes to the screen's view as a VIEW intent.
 */
public final class OpenLinkUseCase {
    private final AuthFlowView view;
    private final TimerSource contentBlocking;

    public OpenLinkUseCase(AuthFlowView view, TimerSource contentBlocking) {
        this.view = view;
        this.contentBlocking = contentBlocking;
    }

    public final void execute(String url) {
        view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** execute under the name the screens call. */
    public final void openLink(String url) {
        execute(url);
    }
}
