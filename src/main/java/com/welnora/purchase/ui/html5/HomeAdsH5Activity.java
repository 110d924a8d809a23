/*
 * Shows a web page passed in the "url" intent extra in a WebView and keeps the title bar in step
 * with that page's own title. initView finds the views and sets up the WebView, and initData then
 * loads the address into it. initData therefore relies on initView having run first, or mWebView
 * is still null.
 */
package com.welnora.purchase.ui.html5;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;

/**
 * 首页广告H5页面：加载 extra "url"，标题取网页标题
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeAdsH5Activity extends BaseActivity {

    private Titlebar mTitlebar;
    private WebView mWebView;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The screen has no presenter work of its own, so it returns the shared EMPTY presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_ads_h5;
    }

    @Override
    protected void initView() {
        mTitlebar = findViewById(R.id.titlebar);
        mWebView = findViewById(R.id.webview);
        // Pages that need scripts or localStorage would not run without these two settings.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links stay inside this screen instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the WebView reports replaces the bar's title, after it passes through
                // StringUtils.isEmptyInit.
                mTitlebar.setTitle(StringUtils.isEmptyInit(title));
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the WebView blank, with no message.
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
