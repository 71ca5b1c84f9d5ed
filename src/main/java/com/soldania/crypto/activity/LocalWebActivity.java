/*
 * Displays a web page or a bundled HTML asset with a progress bar and a title. initView reads the
 * url and title extras. setWebViewSettings then installs a progress callback and an error handler
 * and loads the page. A url containing "http" is loaded as given; otherwise a few keys pick one
 * asset file.
 */
package com.soldania.crypto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;

/**
 * 网页及本地html展示
 */
public class LocalWebActivity extends BaseActivity {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private String url;
    private String title;

    @Override
    protected void initView() {
        setBarTextColorIsDark(true);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        // A missing or empty title leaves the header blank.
        if (TextUtils.isEmpty(title)) {
            tvHeadTitle.setText("");
        } else {
            tvHeadTitle.setText(title);
        }
        setWebViewSettings();
    }

    public void setWebViewSettings() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The field may already be unbound when a late progress callback arrives, hence
                // the null check.
                if (null != progressbar) {
                    // Progress runs from 0 to 100; the bar hides only at 100, so any later load
                    // shows it again.
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showToast("出错啦");
                // On a load error the page is hidden and the empty hint is shown in its place.
                webView.setVisibility(View.GONE);
                tvNull.setVisibility(View.VISIBLE);
            }
        });
        // The url extra must be present, since contains is called on it; any https address also
        // matches here.
        if (url.contains("http")) {
            webView.loadUrl(url);
        } else {
            // "banner" and "local1" map to their own assets and every other value to privacy.html,
            // so LoginActivity's "local2" lands there.
            if("banner".equals(url)){
                webView.loadUrl("file:///android_asset/banner.html");
            }else if("local1".equals(url)){
                webView.loadUrl("file:///android_asset/agreement.html");
            }else{
                webView.loadUrl("file:///android_asset/privacy.html");
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_local_web;
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
