/*
 * Clickable span that hands the clicked view and the original URLSpan to a UrlClickListener.
 */
package app.core

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class LinkSpan(
    private val callback: UrlClickListener,
    private val span: URLSpan
) :
    ClickableSpan() {
    override fun onClick(view: View) {
        callback.onUrlClick(view, span)
    }
}
