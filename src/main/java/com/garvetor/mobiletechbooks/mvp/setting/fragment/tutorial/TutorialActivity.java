/*
 * Shows a web tutorial page in a WebView inside a pull-to-refresh layout, with a close button and
 * support for full-screen custom views such as video. onCreate binds the views, then initData
 * configures the WebView and starts the first load with the spinner on, and initListener turns a
 * swipe into a reload. The nested web client stops the spinner when a page finishes or fails. The
 * nested chrome client swaps the refresh layout for customViewContainer while a custom view is
 * shown and swaps back when it is hidden. Back presses unwind the custom view, then web history,
 * before closing.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;

public class TutorialActivity extends BaseActivity {
    /**
     * Kept so hideCustomView and the back button use the same hide path the WebView itself
     * triggers.
     */
    private MyWebChromeClient mWebChromeClient;
    /**
     * Handed over by the WebView in onShowCustomView and told when the custom view goes away, so
     * the WebView can return to its normal content.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.wv_tutorial)
    WebView wvTutorial;
    @BindView(R.id.tul_srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.customViewContainer)
    FrameLayout customViewContainer;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tutorial);
        // Binding has to come before initData and initListener, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    protected void initData() {
        MyWebViewClient mWebViewClient = new MyWebViewClient();
        wvTutorial.setWebViewClient(mWebViewClient);
        mWebChromeClient = new MyWebChromeClient();
        wvTutorial.setWebChromeClient(mWebChromeClient);
        WebSettings webSettings = wvTutorial.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport plus overview mode let the page's viewport settings decide its width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The spinner is switched on by hand for the first load, because no swipe started it;
        // MyWebViewClient clears it on finish or error.
        srl_refresh.setRefreshing(true);
        wvTutorial.loadUrl("https://www.tutorials.example/tuts/");
    }

    protected void initListener() {
        // A swipe reloads the current page, and the spinner stays on until onPageFinished or
        // onReceivedError clears it.
        srl_refresh.setOnRefreshListener(() -> {
            wvTutorial.reload();
        });
    }

    /**
     * Goes through the chrome client, so the WebView callback is notified before the views are
     * swapped back.
     */
    public void hideCustomView() {
        if (mWebChromeClient != null) {
            mWebChromeClient.onHideCustomView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        wvTutorial.onResume();
    }

    /**
     * Hides the refresh layout so that only the custom view shows; removeCustomView undoes these
     * steps in reverse order.
     */
    private void addCustomView(View view) {
        srl_refresh.setVisibility(View.GONE);
        customViewContainer.addView(view);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    private void removeCustomView() {
        customViewContainer.setVisibility(View.GONE);
        customViewContainer.removeAllViews();
        srl_refresh.setVisibility(View.VISIBLE);
    }
    @Override
    public void onBackPressed() {
        // Leave full-screen video or web history first, close only when nothing is left
        if (customViewContainer.getChildCount() > 0) {
            hideCustomView();
        } else if (wvTutorial.canGoBack()) {
            wvTutorial.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btnExit})
    void onExit() {
        finish();
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The null check covers a callback that arrives after the bound field was cleared.
            // This overload also fires for failed sub-resources, so one broken image stops the
            // spinner.
            if (srl_refresh != null && srl_refresh.isRefreshing()) {
                srl_refresh.setRefreshing(false);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (srl_refresh != null && srl_refresh.isRefreshing()) {
                srl_refresh.setRefreshing(false);
            }
            // Only a finished load dismisses the loading dialog; the error path leaves it alone.
            dismissLoadingDialog();
        }
    }

    /**
     * Bridges WebView full-screen, title, progress and geolocation events to this activity's views
     * and window.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The callback is stored before the view is added, so a later onHideCustomView can
            // notify the WebView.
            customViewCallback = callback;
            addCustomView(view);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated the first time it is needed and reused for every later video.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(TutorialActivity.this);
                mVideoProgressView = inflater.inflate(R.layout.phone_video_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The WebView is told first, then the container is emptied and the refresh layout
            // restored.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            removeCustomView();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The WebView reports 0 to 100, while the window progress feature expects 0 to 10000,
            // so 50 percent becomes 5000.
            getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress * 100);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // OK grants and Cancel or dismissing denies, both for this origin. The last argument,
            // false, means the answer is not retained, so the prompt comes back on the next
            // request.
            new AlertDialog.Builder(TutorialActivity.this)
                    .setMessage(origin + " wants to use your location.")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }
    }
}
