/*
 * Callback for a tap on a URLSpan, given the tapped view.
 */
package app.core;

import android.text.style.URLSpan;
import android.view.View;

public interface UrlClickListener {
    void onUrlClick(View view, URLSpan urlSpan);
}
