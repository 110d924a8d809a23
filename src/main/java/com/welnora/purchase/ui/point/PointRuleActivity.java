/*
 * Shows the points-rule page as web content inside a WebView under a title bar. initView
 * configures the bound WebView through initWebView and installs a client that turns the
 * presenter's loading indicator on when a page starts. The client turns it off when a page
 * finishes or reports an error. initView then loads the fixed page address. initData does nothing,
 * since the page content comes from the web.
 */
package com.welnora.purchase.ui.point;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.mvp.contract.point.PointRuleContact;
import com.welnora.purchase.mvp.datasource.point.PointRuleDatasourceImpl;
import com.welnora.purchase.mvp.presenter.point.PointRulePresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.widiget.Titlebar;

/**
 * <p>Describe:积分规则界面</p> <br>
 */
public class PointRuleActivity extends BaseActivity implements PointRuleContact.ViewRenderer {

    private PointRuleContact.Presenter mPresenter;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * The page opened first; later navigations replace it in the same view.
     */
    private String mUrl = "https://www.shop.example/h5/pointrule";


    private void loadurl(final WebView view, final String url) {
        view.loadUrl(url);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new PointRulePresenterImpl(this, new PointRuleDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_rule;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("积分规则");
        mWebView = initWebView();
        // The client is installed before the first load at the end of initView, so that load's
        // start callback already reaches the presenter.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPresenter.showLoading(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPresenter.showLoading(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The indicator is cleared on an error as well as on finish.
                mPresenter.showLoading(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                loadurl(view, url);
                return true;
            }
        });
        loadurl(mWebView, mUrl);
    }

    @Override
    protected void initData() {

    }

    /**
     * Changes settings on the already bound mWebView and returns that same instance, so the
     * assignment in initView keeps the view that the layout bound.
     */
    public WebView initWebView() {
        WebSettings wSet = mWebView.getSettings();
        wSet.setSupportZoom(false);
        wSet.setUseWideViewPort(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setLightTouchEnabled(true);
        // NORMAL, set further down, is the layout algorithm that stays in effect.
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setLoadWithOverviewMode(false);
        wSet.setAllowFileAccess(false);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        wSet.setLoadWithOverviewMode(false);
        // LOAD_NO_CACHE makes each load of the rules page go to the network rather than to the
        // cache.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);//不用加载缓存
        return mWebView;
    }
}
