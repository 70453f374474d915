package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * The web view of one browser tab. It can carry the tab's title bar, which is shown above the
 * page while the tab is in front.
 */
public class WebTab extends WebView {
    private final boolean isPrivate;
    private View titleBar;

    public WebTab(Context context, AttributeSet attrs, int defStyleAttr, boolean isPrivate) {
        super(context, attrs, defStyleAttr);
        this.isPrivate = isPrivate;
    }

    /** Sets the title bar shown above the page, or none for null. */
    public void setTitleBar(View titleBar) {
        if (this.titleBar == titleBar) {
            return;
        }
        this.titleBar = titleBar;
        setPadding(getPaddingLeft(), titleBar == null ? 0 : titleBar.getHeight(), getPaddingRight(), getPaddingBottom());
        requestLayout();
    }
}
