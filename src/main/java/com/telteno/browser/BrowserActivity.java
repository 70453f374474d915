package com.telteno.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import app.core.BrowserTab;
import app.core.ReputationWebViewClient;
import app.core.TabController;
import app.core.TabList;

/**
 * The secure browser's window: it shows one tab and loads the URL that it was started with
 * (ACTION_VIEW data). A new intent loads its URL in the same tab; Back goes back in the tab's
 * history before it leaves. Each page is checked with the web reputation service first
 * (ReputationWebViewClient).
 */
public class BrowserActivity extends Activity {
    private TabList tabList;
    private TabController tabController;
    private BrowserTab tab;
    private ReputationWebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabList = new TabList();
        tabController = new TabController(this, tabList);
        WebView webView = new R.WebViewFactory(this).createWebView(false);
        webViewClient = new ReputationWebViewClient(this, webView);
        webView.setWebViewClient(webViewClient);
        tab = new BrowserTab(new R.BrowserClient(this), webView);
        tabList.tabs.add(tab);
        tabList.selectedIndex = 0;
        setContentView(webView);
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            open(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        open(intent);
    }

    private void open(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            tab.webView.loadUrl(data.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tab.webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        if (tab.webView.canGoBack()) {
            tab.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        tabList.tabs.remove(tab);
        tabList.selectedIndex = -1;
        tab.destroy();
        webViewClient.release();
        super.onDestroy();
    }
}
