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

    /** execute under the name the web page screens use for a tapped link. */
    public final void setUrl(String url) {
        execute(url);
    }

    /** execute under the name the about screen uses for a PDF link. */
    public final void post(String url) {
        execute(url);
    }
}
