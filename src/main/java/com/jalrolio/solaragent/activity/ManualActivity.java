/*
 * Shows the user manual in a WebView under a toolbar titled "用户手册"; initData enables JavaScript
 * and loads the "/manual" page under the API host.
 */
package com.jalrolio.solaragent.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.net.NetConfig;
import com.jalrolio.solaragent.R;

/**
 * 用户手册页面：加载 API 主机上的用户手册网页
 */
public class ManualActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.web_view) WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual;
    }

    @Override
    public Object newP() {
        // No presenter; the page only loads a URL.
        return null;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "用户手册", true);
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // 与 XApi 相同：设置了 api.host 时用它代替 NetConfig.API_HOST
        webView.loadUrl(System.getProperty("api.host", NetConfig.API_HOST).concat("/manual"));
    }
}
