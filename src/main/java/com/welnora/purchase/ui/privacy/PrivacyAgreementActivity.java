/*
 * Shows a web page inside an activity, with the title and address read from the launching intent's
 * "title" and "url" extras. initView configures the WebView before calling loadUrl, so the first
 * page already uses these settings. The screen has no presenter work and loads no other data.
 */
package com.welnora.purchase.ui.privacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;

/**
 * 用户协议，隐私政策
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyAgreementActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.webview)
    WebView mWebView;
    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        initWebView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitlebar.setTitle(StringUtils.isEmptyInit(title));
        String url = intent.getStringExtra("url");
        // With no url extra the title is still set, but the web view is left blank.
        if (StringUtils.isEmpty(url)) return;
        mWebView.loadUrl(url);
    }

    public void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setSupportZoom(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLightTouchEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(false);
        webSetting.setAllowFileAccess(true);// 设置可以访问文件
        // This later call replaces the SINGLE_COLUMN setting above, so NORMAL is the layout
        // algorithm that takes effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);


        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadWithOverviewMode(false);
        // Every load fetches from the network rather than the cache, so reopening the screen shows
        // the current page content.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void initData() {

    }
}
