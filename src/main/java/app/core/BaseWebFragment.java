/*
 * Hosts one WebView inside a placeholder layout, building it on demand, configuring it and tearing
 * it down with the fragment's view. Subclasses bind the placeholder, progress, error and retry
 * views and a Handler through the setters or their aliases, then call loadWebView directly or
 * through setupWebView, openPage, loadWithFallback or loadContent. Only a call made while no
 * WebView exists builds one, attaches it and runs initWebView; every call ends by running
 * finished, after all cookies are removed when asked. Back presses walk the WebView history, pause
 * and resume toggle its timers, and onDestroyView removes and destroys it so the next load builds
 * a fresh one.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import app.core.j;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The class is abstract and declares no handleMessage, so a concrete subclass must supply the
 * Handler.Callback method itself.
 */
public abstract class BaseWebFragment extends BaseFragment implements Handler.Callback {
   // Property reference of the "userAgentUtil" delegate.
   static {
      efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(BaseWebFragment.class), "userAgentUtil", "getUserAgentUtil()Lcom/telteno/ucf/utils/UserAgentUtil;"));
   }

   /**
    * Resolved through Koin by UserAgentInitializer on the first getValue, which happens when
    * loadWebView first builds a WebView, not when the fragment is constructed.
    */
   private final Lazy userAgentUtil$delegate;
   private FrameLayout webViewPlaceholder;
   private View progressLayout;
   private View loadingProgressView;
   private TextView errorTextView;
   private Button retryButton;
   /**
    * Null until loadWebView builds it and again after destroyWebView; each method here checks it
    * for null, so back, pause and resume calls made before loading or after destruction do
    * nothing.
    */
   private WebView webView;
   private Handler handler;
   /**
    * Emptied by clearCache, which onDestroyView runs after the WebView is destroyed.
    */
   private HashMap savedViews;

   @Override
   public boolean canGoBack() {
      WebView view = this.webView;
      return view != null ? view.canGoBack() : false;
   }

   /**
    * Each view getter returns the bound field; when that field was never set, it first passes the
    * field's name to eex.read.
    */
   public final FrameLayout getWebViewPlaceholder() {
      FrameLayout placeholder = this.webViewPlaceholder;
      if (placeholder == null) {
         eex.read("webViewPlaceholder");
      }

      return placeholder;
   }

   /**
    * Each setter passes the value with the name "<set-?>" to eex.IconCompatParcelizer before
    * storing it; the placeholder must be set before loadWebView or destroyWebView runs, since both
    * add to it or remove from it.
    */
   protected final void setWebViewPlaceholder(FrameLayout layout) {
      eex.IconCompatParcelizer(layout, "<set-?>");
      this.webViewPlaceholder = layout;
   }

   public final WebView getWebView() {
      return this.webView;
   }

   public final View getProgressLayout() {
      View layout = this.progressLayout;
      if (layout == null) {
         eex.read("progressLayout");
      }

      return layout;
   }

   protected final void setProgressLayout(View view) {
      eex.IconCompatParcelizer(view, "<set-?>");
      this.progressLayout = view;
   }

   public final View getLoadingProgressView() {
      View view = this.loadingProgressView;
      if (view == null) {
         eex.read("loadingProgressView");
      }

      return view;
   }

   protected final void setLoadingProgressView(View view) {
      eex.IconCompatParcelizer(view, "<set-?>");
      this.loadingProgressView = view;
   }

   public final TextView getErrorTextView() {
      TextView view = this.errorTextView;
      if (view == null) {
         eex.read("errorTextView");
      }

      return view;
   }

   protected final void setErrorTextView(TextView view) {
      eex.IconCompatParcelizer(view, "<set-?>");
      this.errorTextView = view;
   }

   public final Button getRetryButton() {
      Button button = this.retryButton;
      if (button == null) {
         eex.read("retryButton");
      }

      return button;
   }

   protected final void setRetryButton(Button button) {
      eex.IconCompatParcelizer(button, "<set-?>");
      this.retryButton = button;
   }

   // The views and the loader under the names the web view screens use.
   protected final void setErrorButton(Button button) {
      setRetryButton(button);
   }

   public final Button getErrorButton() {
      return getRetryButton();
   }

   protected final void setWebViewHolder(FrameLayout layout) {
      setWebViewPlaceholder(layout);
   }

   public final FrameLayout getWebViewHolder() {
      return getWebViewPlaceholder();
   }

   protected final void setFailedLabel(TextView view) {
      setErrorTextView(view);
   }

   public final TextView getFailedLabel() {
      return getErrorTextView();
   }

   // The views, the handler and the loader under the names the Avenue web screen uses.
   protected final void bindErrorButton(Button button) {
      setRetryButton(button);
   }

   public final Button errorButton() {
      return getRetryButton();
   }

   protected final void bindWebViewHolder(FrameLayout layout) {
      setWebViewPlaceholder(layout);
   }

   public final FrameLayout webViewHolder() {
      return getWebViewPlaceholder();
   }

   protected final void bindProgressLayout(View view) {
      setProgressLayout(view);
   }

   protected final void bindLoadingProgressView(View view) {
      setLoadingProgressView(view);
   }

   public final View loadingProgressView() {
      return getLoadingProgressView();
   }

   protected final void bindFailedLabel(TextView view) {
      setErrorTextView(view);
   }

   public final TextView failedLabel() {
      return getErrorTextView();
   }

   protected final void bindHandler(Handler handler) {
      setHandler(handler);
   }

   public final void openPage(boolean clearCookies, Function0<Unit> initWebView, Function0<Unit> finished) {
      setupWebView(clearCookies, initWebView, finished);
   }

   /**
    * Wraps each Function0 in an edt that just forwards invoke, so the rules of loadWebView hold
    * unchanged: initWebView runs only when a new WebView is built, finished on every call.
    */
   public final void setupWebView(boolean clearCookies, final Function0<Unit> initWebView, final Function0<Unit> finished) {
      loadWebView(clearCookies, new edt<Unit>() {
         @Override
         public Unit invoke() {
            return initWebView.invoke();
         }
      }, new edt<Unit>() {
         @Override
         public Unit invoke() {
            return finished.invoke();
         }
      });
   }

   // The views, the handler and the loader under the names the safe login screen uses.
   protected final void setWebContainer(FrameLayout layout) {
      setWebViewPlaceholder(layout);
   }

   public final FrameLayout webContainer() {
      return getWebViewPlaceholder();
   }

   protected final void setLoadingView(View view) {
      setLoadingProgressView(view);
   }

   public final View loadingView() {
      return getLoadingProgressView();
   }

   protected final void setFailedText(TextView view) {
      setErrorTextView(view);
   }

   public final TextView failedText() {
      return getErrorTextView();
   }

   public final View progressLayout() {
      return getProgressLayout();
   }

   public final Button retryButton() {
      return getRetryButton();
   }

   public final WebView webView() {
      return getWebView();
   }

   public final Handler handler() {
      return getHandler();
   }

   public final void loadWithFallback(boolean clearCookies, Function0<Unit> initWebView, Function0<Unit> finished) {
      setupWebView(clearCookies, initWebView, finished);
   }

   /** Takes the loading view away from over the page once the page is shown. */
   public final void showWebLogin() {
      getLoadingProgressView().setVisibility(View.GONE);
      getWebViewPlaceholder().setVisibility(View.VISIBLE);
   }

   /** setHandler under the name the third-party licences screen calls. */
   protected final void attachHandler(Handler handler) {
      setHandler(handler);
   }

   /** setupWebView under the name the third-party licences screen calls. */
   public final void loadContent(boolean clearCookies, Function0<Unit> initWebView, Function0<Unit> finished) {
      setupWebView(clearCookies, initWebView, finished);
   }

   /** The screen's name, as the page's viewId placeholder takes it. */
   public final String getViewId() {
      return getScreenName();
   }

   protected final void setHandler(Handler handler) {
      eex.IconCompatParcelizer(handler, "<set-?>");
      this.handler = handler;
   }

   protected final Handler getHandler() {
      Handler current = this.handler;
      if (current == null) {
         eex.read("handler");
      }

      return current;
   }

   @Override
   public boolean onBackPressed() {
      WebView view = this.webView;
      if (view != null && view.canGoBack()) {
         view = this.webView;
         if (view != null) {
            view.goBack();
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      WebView view = this.webView;
      if (view != null) {
         // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
         view.resumeTimers();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      WebView view = this.webView;
      if (view != null) {
         view.pauseTimers();
      }

   }

   @Override
   public void onDestroyView() {
      // The WebView is detached and destroyed before super.onDestroyView while the placeholder
      // field still refers to this view's layout; nulling webView lets a later loadWebView build a
      // new one for a recreated view.
      this.destroyWebView();
      super.onDestroyView();
      this.clearCache();
   }

   /**
    * Builds the WebView at most once per view lifetime: while webView is non-null, later calls
    * skip all setup and initWebView and only handle cookies and finished. Both callbacks are
    * passed to eex.IconCompatParcelizer by name before any work is done.
    */
   public final void loadWebView(boolean clearCookies, final edt<Unit> initWebView, final edt<Unit> finished) {
      eex.IconCompatParcelizer(initWebView, "initWebView");
      eex.IconCompatParcelizer(finished, "finished");
      if (this.webView == null) {
         // Built from getContext(), so the fragment must be attached to a context when this runs.
         WebView view = new WebView(this.getContext(), (AttributeSet)null);
         this.webView = view;
         // Timers are resumed at once because they are process-wide and an earlier onPause may
         // have left them paused.
         view.resumeTimers();
         Context context = this.getContext();
         // Re-applies the default locale to the resources.
         if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = Locale.getDefault();
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
         }

         view = this.webView;
         if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         }

         view = this.webView;
         if (view != null) {
            view.setScrollBarStyle(33554432);
         }

         view = this.webView;
         if (view != null) {
            view.setScrollbarFadingEnabled(true);
         }

         WebView current = this.webView;
         // settings stays null only when the WebView field is null, and then every setting below
         // is skipped.
         WebSettings settings = null;
         if (current != null) {
            settings = current.getSettings();
         }

         if (settings != null) {
            settings.setCacheMode(2);
         }

         // JavaScript and DOM storage are switched on, while script-opened windows, zoom controls,
         // saved form data and passwords, file-URL access and content access are switched off.
         if (settings != null) {
            settings.setJavaScriptEnabled(true);
         }

         if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
         }

         if (settings != null) {
            settings.setBuiltInZoomControls(false);
         }

         if (settings != null) {
            settings.setSaveFormData(false);
         }

         if (settings != null) {
            settings.setSavePassword(false);
         }

         if (settings != null) {
            settings.setLoadsImagesAutomatically(true);
         }

         if (settings != null) {
            settings.setDomStorageEnabled(true);
         }

         if (settings != null) {
            settings.setAllowFileAccessFromFileURLs(false);
         }

         if (settings != null) {
            settings.setAllowContentAccess(false);
         }

         // Cookie acceptance is a process-wide CookieManager setting, while third-party cookies
         // are allowed for this WebView alone.
         CookieManager.getInstance().setAcceptCookie(true);
         CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
         // The first read of the user-agent delegate happens here, which triggers the Koin lookup
         // of the builder.
         current = this.webView;
         if (current != null) {
            settings = current.getSettings();
            if (settings != null) {
               // Mask 3 leaves both optional arguments at their defaults.
               settings.setUserAgentString(((UserAgentBuilder)this.userAgentUtil$delegate.getValue()).build(null, null));
            }
         }

         current = this.webView;
         if (current != null) {
            settings = current.getSettings();
            if (settings != null) {
               // onCreateWindow below is only called by WebView when multiple windows are
               // supported.
               settings.setSupportMultipleWindows(true);
            }
         }

         current = this.webView;
         if (current != null) {
            current.setWebChromeClient((WebChromeClient)(new WebChromeClient() {
               // Opens links that request a new window in an external viewer.
               @Override
               public final boolean onCreateWindow(WebView pView, boolean isDialog, boolean isUserGesture, Message pResultMsg) {
                  eex.IconCompatParcelizer(pView, "pView");
                  eex.IconCompatParcelizer(pResultMsg, "pResultMsg");
                  // The hit test describes the last touched element; only a type 7 result with a
                  // non-empty extra string is opened, as an ACTION_VIEW intent for that string,
                  // and true is returned.
                  WebView.HitTestResult result = pView.getHitTestResult();
                  eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
                  if (result.getType() == 7) {
                     String href = result.getExtra();
                     if (!TextUtils.isEmpty((CharSequence)href)) {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(href));
                        BaseWebFragment fragment = BaseWebFragment.this;
                        fragment.startActivity(browserIntent);
                        return true;
                     }
                  }

                  // In every other case pResultMsg is never sent and false is returned, so no new
                  // window is made.
                  return false;
               }
            }));
         }

         // The placeholder must already be bound; the new WebView becomes its child.
         ViewGroup placeholder = this.webViewPlaceholder;
         if (placeholder == null) {
            eex.read("webViewPlaceholder");
         }

         placeholder.addView((View)this.webView);
         // initWebView runs only on this first-build path, after the WebView is attached to the
         // placeholder, so it can work with a view already in the layout.
         initWebView.invoke();
      }

      // With clearCookies, finished waits until removeAllCookies reports back through its
      // callback, so work done in finished sees the cookies gone; without it, finished runs at
      // once.
      if (clearCookies) {
         CookieManager.getInstance().removeAllCookies((ValueCallback)(new ValueCallback() {
            @Override
            public final void onReceiveValue(Object value) {
               BaseWebFragment.this.getScreenName();
               finished.invoke();
            }
         }));
      } else {
         finished.invoke();
      }

   }

   /**
    * Does nothing when no WebView exists, so a second call has no effect; otherwise the view is
    * detached before destroy and the field is nulled.
    */
   protected final void destroyWebView() {
      WebView view = this.webView;
      if (view != null) {
         ViewGroup placeholder = this.webViewPlaceholder;
         if (placeholder == null) {
            eex.read("webViewPlaceholder");
         }

         placeholder.removeView((View)view);
         view.destroy();
         this.webView = (WebView)null;
      }

   }

   @Override
   public void clearCache() {
      AbstractMap views = this.savedViews;
      if (views != null) {
         views.clear();
      }

   }

   /**
    * Only wraps the initializer in a Lazy; no Koin lookup happens until the delegate's value is
    * first read. The fragment itself is the ComponentCallbacks Koin is reached through, with null
    * extras and factory.
    */
   public BaseWebFragment() {
      j.aux extras = (j.aux)null;
      edt factory = (edt)null;
      edt initializer = new UserAgentInitializer(this, extras, factory);
      eex.write(initializer, "initializer");
      this.userAgentUtil$delegate = (Lazy)(LazyKt.lazy(initializer));
   }
}
