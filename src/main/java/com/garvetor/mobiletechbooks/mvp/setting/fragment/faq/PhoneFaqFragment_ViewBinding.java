/*
 * Fills PhoneFaqFragment's two view fields by id from an inflated root and clears them on unbind.
 * The fragment reaches its WebView and refresh layout only through the fields this class sets.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.faq;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PhoneFaqFragment_ViewBinding implements Unbinder {
  private PhoneFaqFragment target;

  @UiThread
  public PhoneFaqFragment_ViewBinding(PhoneFaqFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.wvFaq = Utils.findRequiredViewAsType(source, R.id.wv_faq, "field 'wvFaq'", WebView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.faq_srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFaqFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFaq = null;
    target.srl_refresh = null;
  }
}
