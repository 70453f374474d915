/*
 * Keeps at most one background page load alive, keyed by its URL. start builds a task only when
 * none is held: a fresh WebView wrapped in a tab, with WebView timers marked active and resumed.
 * take hands the task to a caller and cancels its 30-second timeout. stop, also reached by that
 * timeout, takes the task, pauses timers unless the foreground flag is set, and destroys the tab.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.telteno.browser.R;

public final class PrerenderManager {
    public static PrerenderManager instance;

    /**
     * Each task is its own timeout runnable; when the handler runs it, the task stops the load for
     * its own URL.
     */
    public final class PrerenderTask implements Runnable {
        public final PrerenderManager manager;
        public final R.TabHelper tabHelper;
        final String url;
        public final Runnable timeoutRunnable;

        public PrerenderTask(String url) {
            this.manager = PrerenderManager.this;
            this.timeoutRunnable = this;

            this.url = url;

            R.BrowserClient client = new R.BrowserClient(PrerenderManager.this.context);
            WebView webView = PrerenderManager.this.factory.createWebView(false);

            BrowserTab browserTab = new BrowserTab(client, webView);
            this.tabHelper = new R.TabHelper(browserTab);
            // Removing before posting leaves at most one pending timeout for this runnable, so the
            // load is dropped after 30000 ms unless take cancels it first.
            this.manager.handler.removeCallbacks(this.timeoutRunnable);
            this.manager.handler.postDelayed(this.timeoutRunnable, 30000);
        }


        @Override
        public final void run() {
            manager.stop(url);
        }

    }

    final Context context;
    final R.WebViewFactory factory;
    public final Handler handler;
    private volatile PrerenderTask current;

    PrerenderManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.current = null;

        this.factory = new R.WebViewFactory(context);
    }

    /**
     * Returns the new task when idle and the held task when its URL equals url. It returns null
     * when a different URL is already held, so callers must check for null.
     */
    public final PrerenderTask start(String url) {
        if (this.current == null) {
            this.current = new PrerenderTask(url);
            WebViewTimers.TimersControl control = WebViewTimers.TimersControl.get();
            WebView webView = null;
            BrowserTab tab = current.tabHelper.tab;
            if (tab != null) {
                webView = tab.webView;
            }
            // resumeTimers acts on every WebView in the process, so the hidden page can run its
            // scripts.
            control.active = true;
            if (webView != null) {
                webView.resumeTimers();
            }
            return this.current;
        }
        if (this.current.url.equals(url)) {
            return this.current;
        }
        return null;
    }

    /**
     * Hands out the held task only on an exact URL match and empties the slot, so a later start
     * can build a new task.
     */
    final PrerenderTask take(String url) {
        PrerenderTask result = null;

        if (current != null && current.url.equals(url)) {
            result = current;
            current = null;
        }

        if (result != null) {
            // Remove timeout runnable
            result.manager.handler.removeCallbacks(result.timeoutRunnable);
        }


        return result;
    }

    public final void stop(String url) {
        PrerenderTask take = this.take(url);
        if (take != null) {
            WebViewTimers.TimersControl control = WebViewTimers.TimersControl.get();
            BrowserTab tab = null;
            WebView webView = null;
            if (take != null) {
                tab = take.tabHelper.tab;
            }
            if (tab != null) {
                webView = tab.webView;
            }

            control.active = false;
            // pauseTimers is process-wide too, so timers keep running while the foreground flag is
            // set.
            if (!control.foreground && !control.active && webView != null) {
                webView.pauseTimers();
            }
            take.tabHelper.tab.destroy();
        }
    }
}
