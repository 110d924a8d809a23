package com.welnora.purchase.ui.html5;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.Titlebar;

/**
 * 微信H5支付：加载支付网关给出的 redirectUrl，页面跳往 weixin:// 时交给微信客户端处理
 */
@SuppressLint("SetJavaScriptEnabled")
public class WxH5Activity extends BaseActivity {

    /**
     * Both views are filled by ButterKnife binding and stay null until that binding has run.
     */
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
        return R.layout.activity_wx_h5;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("微信支付");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Without an app for the scheme, startActivity throws and the user is told
                        // to install WeChat. The page stays where it was.
                        ToastUtils.shortToast(WxH5Activity.this, "请先安装微信");
                    }
                    return true;
                }
                // Returning false lets the WebView load http(s) pages itself, including the
                // gateway's own redirects.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        String redirectUrl = getIntent().getStringExtra("redirectUrl");
        // A missing or empty redirectUrl leaves the page blank.
        if (!StringUtils.isEmpty(redirectUrl)) {
            mWebView.loadUrl(redirectUrl);
        }
    }
}
