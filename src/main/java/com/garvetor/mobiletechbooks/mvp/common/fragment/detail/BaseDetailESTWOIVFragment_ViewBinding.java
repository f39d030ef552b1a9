/*
 * Wires the detail fragment's view fields to views found under a root view, and later clears them.
 * The constructor looks up each id in source and casts the view to the field's type. The tab
 * selector must exist, while the other four views may be missing and then stay null. unbind() may
 * run only once after the constructor: it drops the target reference before nulling the fields, so
 * a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;

public class BaseDetailESTWOIVFragment_ViewBinding implements Unbinder {

  private BaseDetailESTWOIVFragment target;

  @UiThread
  public BaseDetailESTWOIVFragment_ViewBinding(BaseDetailESTWOIVFragment target, View source) {
    this.target = target;
    // An optional lookup leaves the field null when the layout lacks the id, so layouts without a
    // collapsing header still bind; code using these four fields must allow null.
    target.mFlContainer = Utils.findOptionalViewAsType(source, R.id.flCollapseContainer, "field 'mFlContainer'", FrameLayout.class);
    target.mNtbToolbar = Utils.findOptionalViewAsType(source, R.id.topNaviBar, "field 'mNtbToolbar'", NormalTopNavigationBar.class);
    // A required lookup throws if estSelector is missing, and names the quoted field in the error.
    target.ehsvTab = Utils.findRequiredViewAsType(source, R.id.estSelector, "field 'ehsvTab'", EstimateHeaderSelectorView.class);
    target.mLlScale = Utils.findOptionalViewAsType(source, R.id.ll_scale, "field 'mLlScale'", LinearLayout.class);
    target.mClToolbar = Utils.findOptionalViewAsType(source, R.id.clToolbar, "field 'mClToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailESTWOIVFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a new binding may
    // already own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mNtbToolbar = null;
    target.ehsvTab = null;
    target.mLlScale = null;
    target.mClToolbar = null;
  }
}
