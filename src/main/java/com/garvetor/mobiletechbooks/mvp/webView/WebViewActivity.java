package com.garvetor.mobiletechbooks.mvp.webView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;

/**
 * Opens the URL given under "DATA_KEY" (the WEB activity type). Leaving it hands the last page
 * loaded back to the caller under "LAST_URL" with RESULT_OK, so a checkout page can tell how it
 * ended.
 */
public class WebViewActivity extends BaseActivity {
    public static final String DATA_KEY = "DATA_KEY";
    public static final String LAST_URL = "LAST_URL";

    private WebView mWebView;
    private String mLastUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.wvContent);
        // Close leaves at once with the page shown (back steps through the pages first).
        findViewById(R.id.btnClose).setOnClickListener(v -> close());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLastUrl = url;
            }
        });
        mLastUrl = getIntent().getStringExtra(DATA_KEY);
        if (mLastUrl != null) {
            mWebView.loadUrl(mLastUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        close();
    }

    private void close() {
        Intent result = new Intent();
        result.putExtra(LAST_URL, mLastUrl);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
