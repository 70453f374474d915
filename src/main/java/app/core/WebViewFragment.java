package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

import app.core.WebLinkViewModel.LoadState;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment to show web page.
 */
public final class WebViewFragment extends BaseWebFragment {

    public WebViewFragment() {

    }

    private static char[] cipherTable;
    private static int branchSeed;
    private static char cipherKey;
    public static final Companion Companion;
    private static int branchState;
    private String trackingId;
    private String title;
    private WebLinkViewModel viewModel;
    private HashMap cache;

    private LoadState loadState = LoadState.WAIT_INIT;

    static {
        branchState = 1;
        initCipherTable();
        Companion = new Companion((byte) 0);
        int i = branchSeed + 33;
        branchState = i % 128;
        if (i % 2 == 0) {
            int i1 = 84 / 0;
        }
    }

    public static final LoadState getLoadState(WebViewFragment fragment) {
        int i = branchState + 71;
        branchSeed = i % 128;
        LoadState state = fragment.loadState;
        int i2 = branchSeed + 21;
        branchState = i2 % 128;
        return state;
    }

    public static final WebView getWebView(WebViewFragment fragment) {
        int i = branchSeed + 59;
        branchState = i % 128;
        WebView view = fragment.getWebView();
        int i2 = branchSeed + 35;
        branchState = i2 % 128;
        return view;
    }

    public static final WebLinkViewModel getViewModel(WebViewFragment fragment) {
        WebLinkViewModel webLinkViewModel = fragment.viewModel;
        if (webLinkViewModel == null) {
            int i = branchSeed + 69;
            branchState = i % 128;
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            if (i % 2 == 0) {
                int i1 = 16 / 0;
            }
        }
        int i = branchState + 5;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            ((WebViewFragment) null).superHashCode();
        }
        return webLinkViewModel;
    }

    @Override
    public final String getTrackingId() {
        int i = branchState + 15;
        branchSeed = i % 128;
        String str = this.trackingId;
        if (str == null) {
            str = "about_view";
            int i2 = branchState + 79;
            branchSeed = i2 % 128;
        }
        return str;
    }

    @Override
    public final CharSequence getTitle() {
        int i = branchState + 107;
        branchSeed = i % 128;
        String str = this.title;
        CharSequence text = str == null ? "" : str;
        int i2 = branchState + 105;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 84 / 0;
        }
        return text;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131492957, container, false);
        final Handler handler = new Handler((Handler.Callback) this);
        View findViewById = inflate.findViewById(2131296618);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.error_button)");
        setErrorButton((Button) findViewById);
        View findViewById2 = inflate.findViewById(2131297389);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.web_view_holder)");
        setWebViewHolder((FrameLayout) findViewById2);
        View findViewById3 = inflate.findViewById(2131297022);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.progress_layout)");
        setProgressLayout(findViewById3);
        View findViewById4 = inflate.findViewById(2131296845);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.loading_progress_view)");
        setLoadingProgressView(findViewById4);
        View findViewById5 = inflate.findViewById(2131296645);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.failed_label)");
        setFailedLabel((TextView) findViewById5);

        WebLinkViewModel webLinkViewModel = (WebLinkViewModel) R.if_.RemoteActionCompatParcelizer(
                this,
                Reflection.getOrCreateKotlinClass(WebLinkViewModel.class),
                null,
                null
        );
        this.viewModel = webLinkViewModel;

        if (webLinkViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final WebViewFragment fragment = this;
        webLinkViewModel.state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                LoadState loadState = (LoadState) obj;
                if (loadState == LoadState.INIT_READY) {
                    WebViewFragment.setupClients(fragment);
                }
                WebViewFragment webViewFragment = fragment;
                Intrinsics.checkNotNullExpressionValue(loadState, "");
                WebViewFragment.updateState(webViewFragment, loadState);
            }
        });
        setHandler(handler);
        getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewFragment.updateState(fragment, LoadState.LOADING);
                handler.sendEmptyMessageDelayed(100, 1000L);
            }
        });
        Bundle arguments = getArguments();
        int length = TextUtils.indexOf("", "", 0, 0) + 22;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode(length, new char[]{},
                (byte) (3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
        if (arguments != null) {
            String url = arguments.getString("url_key");
            if (url != null) {
                WebLinkViewModel webLinkViewModel2 = this.viewModel;
                if (webLinkViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                webLinkViewModel2.setUrl(url);
                int i2 = branchState + 31;
                branchSeed = i2 % 128;
            }
            this.title = arguments.getString("title_key");
            this.trackingId = arguments.getString("tracking_id_key");
            int i3 = branchState + 33;
            branchSeed = i3 % 128;
        }
        return inflate;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = branchSeed + 7;
        branchState = i % 128;
        Intrinsics.checkNotNullParameter(message, "msg");
        decode((KeyEvent.getMaxKeyCode() >> 16) + 22, new char[]{},
                (byte) (2 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern();
        if (message.what == 100) {
            setupWebView(false, new WebClientSetup(this), new LoadUrlAction(this));
            return true;
        }
        int i2 = branchState + 49;
        branchSeed = i2 % 128;
        int i4 = branchState + 51;
        branchSeed = i4 % 128;
        if (i4 % 2 != 0) {
            ((WebViewFragment) null).superHashCode();
        }
        return false;
    }

    public static final void updateState(WebViewFragment fragment, LoadState state) {
        int i = branchState + 77;
        branchSeed = i % 128;
        fragment.loadState = state;
        decode(21 - TextUtils.indexOf("", '0', 0, 0), new char[]{},
                (byte) (1 - android.os.Process.getGidForName(""))).intern();
        int ordinal = fragment.loadState.ordinal();
        switch (ordinal) {
            case 0:
                break;
            case 1:
            case 2:
                fragment.getWebViewHolder().setVisibility(8);
                fragment.getProgressLayout().setVisibility(0);
                fragment.getLoadingProgressView().setVisibility(0);
                fragment.getFailedLabel().setVisibility(8);
                fragment.getErrorButton().setVisibility(8);
                break;
            default: {
                int i4 = branchState + 49;
                branchSeed = i4 % 128;
                if (ordinal == 3) {
                    fragment.getWebViewHolder().setVisibility(0);
                    fragment.getProgressLayout().setVisibility(8);
                    int i7 = branchSeed + 123;
                    branchState = i7 % 128;
                    break;
                }
                int i7 = branchState + 77;
                branchSeed = i7 % 128;
                if (ordinal == 4) {
                    fragment.getWebViewHolder().setVisibility(8);
                    fragment.getProgressLayout().setVisibility(0);
                    fragment.getLoadingProgressView().setVisibility(8);
                    fragment.getFailedLabel().setVisibility(0);
                    fragment.getErrorButton().setVisibility(0);
                    WebView webView = fragment.getWebView();
                    if (webView != null) {
                        int i9 = branchState + 97;
                        branchSeed = i9 % 128;
                        webView.stopLoading();
                        if (i9 % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                } else {
                    decode(22 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{},
                            (byte) (2 - View.MeasureSpec.getSize(0))).intern();
                }
                break;
            }
        }
        Context context = fragment.getContext();
        if (context instanceof NavigationCallbacks) {
            int i4 = branchState + 33;
            branchSeed = i4 % 128;
            ((NavigationCallbacks) context).onFragmentChanged(fragment);
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    public static final void setupClients(WebViewFragment fragment) {
        fragment.setupWebView(false, new WebClientSetup(fragment), new LoadUrlAction(fragment));
        int i = branchState + 123;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            ((WebViewFragment) null).superHashCode();
        }
    }

    @Override
    public final void onDestroyView() {
        int i = branchState + 103;
        branchSeed = i % 128;
        super.onDestroyView();
        HashMap hashMap = this.cache;
        if (i % 2 != 0) {
            int i2 = 30 / 0;
        }
        if (hashMap != null) {
            int i3 = branchState + 73;
            branchSeed = i3 % 128;
            hashMap.clear();
        }
        int i4 = branchSeed + 3;
        branchState = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string from the cipher table, two characters at a time
    private static String decode(int length, char[] data, byte offset) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i1 = branchState + 51;
        branchSeed = i1 % 128;
        char[] table = cipherTable;
        char key = cipherKey;
        char[] result = new char[length];
        int index = 0;
        if (length % 2 != 0) {
            int i5 = branchState + 83;
            branchSeed = i5 % 128;
            length--;
            result[length] = (char) (data[length] - offset);
        }
        if (length > 1) {
            int i5 = branchSeed + 111;
            branchState = i5 % 128;
            if (i5 % 2 == 0) {
                index = 1;
            }
            for (; index < length; index += 2) {
                char first = data[index];
                int next = index + 1;
                char second = data[next];
                if (first == second) {
                    result[index] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                } else {
                    int firstRow = CharCipher.rowOf(first, key);
                    int firstColumn = CharCipher.columnOf(first, key);
                    int secondRow = CharCipher.rowOf(second, key);
                    int secondColumn = CharCipher.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharCipher.shift(firstRow, key);
                        int shiftedSecond = CharCipher.shift(secondRow, key);
                        int firstIndex = CharCipher.indexAt(shiftedFirst, firstColumn, key);
                        int secondIndex = CharCipher.indexAt(shiftedSecond, secondColumn, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharCipher.shift(firstColumn, key);
                        int shiftedSecond = CharCipher.shift(secondColumn, key);
                        int firstIndex = CharCipher.indexAt(firstRow, shiftedFirst, key);
                        int secondIndex = CharCipher.indexAt(secondRow, shiftedSecond, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else {
                        int firstIndex = CharCipher.indexAt(firstRow, secondColumn, key);
                        int secondIndex = CharCipher.indexAt(secondRow, firstColumn, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(result);
    }

    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherKey = '\u0004';
    }

    @Override
    public final boolean isWebContent() {
        int i = branchSeed + 7;
        branchState = i % 128;
        int i2 = branchState + 49;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
        return true;
    }

    @Override
    public final void clearFindViewByIdCache() {
        int i = branchState + 9;
        branchSeed = i % 128;
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
            int i2 = branchState + 57;
            branchSeed = i2 % 128;
        }
        int i3 = branchState + 79;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            ((WebViewFragment) null).superHashCode();
        }
    }

    /** Companion.createArguments under the name the EULA screen calls. */
    public static Bundle newArguments(String url, String title, String trackingId) {
        return Companion.createArguments(url, title, trackingId);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }

        public static Bundle createArguments(String url, String title, String trackingId) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(trackingId, "trackingId");
            Bundle bundle = new Bundle();
            bundle.putString("url_key", url);
            bundle.putString("title_key", title);
            bundle.putString("tracking_id_key", trackingId);
            return bundle;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
