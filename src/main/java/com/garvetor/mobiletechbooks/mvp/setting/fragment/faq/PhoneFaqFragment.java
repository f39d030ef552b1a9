/*
 * Shows a FAQ web page in a WebView with pull-to-refresh. initData sets up the WebView, turns the
 * refresh spinner on and starts the load. The attached WebViewClient turns the spinner off when
 * the page finishes or a load error arrives. initListener ties the swipe gesture to reload, which
 * goes back through the same client callbacks to stop the spinner.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.faq;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;

public class PhoneFaqFragment extends BaseFragment {

    @BindView(R.id.wv_faq)
    WebView wvFaq;
    @BindView(R.id.faq_srl_refresh)
    SwipeRefreshLayout srl_refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.phone_fragment_faq;
    }

    @Override
    protected void initData() {
        // JavaScript is enabled so the loaded page's scripts can run.
        wvFaq.getSettings().setJavaScriptEnabled(true);
        wvFaq.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvFaq.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The null check covers callbacks that arrive after unbind has cleared the bound
                // views.
                if (srl_refresh != null && srl_refresh.isRefreshing()) {
                    srl_refresh.setRefreshing(false);
                }
                // The error is only logged; no error page or retry is shown.
                Log.e("WebView Load", error.toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (srl_refresh != null && srl_refresh.isRefreshing()) {
                    srl_refresh.setRefreshing(false);
                }

            }
        });
        // The spinner is switched on before loading so that onPageFinished or onReceivedError has
        // something to switch off.
        srl_refresh.setRefreshing(true);
        wvFaq.loadUrl("http://help-pages.example/faq/");

    }

    @Override
    protected void initListener() {
        // reload repeats the URL the WebView currently holds, which may differ from the first one
        // if the user followed a link.
        srl_refresh.setOnRefreshListener(() -> wvFaq.reload());
    }


}
