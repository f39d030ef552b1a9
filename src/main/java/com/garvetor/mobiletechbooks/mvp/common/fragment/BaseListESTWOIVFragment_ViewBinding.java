package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;

/**
 * ButterKnife Unbinder for the fragment's three optional views. The constructor looks each id up
 * inside the given root view and assigns the result to the field, which is null when the id is not
 * found. unbind clears those fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
public class BaseListESTWOIVFragment_ViewBinding implements Unbinder {
  private BaseListESTWOIVFragment target;

  @UiThread
  public BaseListESTWOIVFragment_ViewBinding(BaseListESTWOIVFragment target, View source) {
    this.target = target;

    target.mEstimateFooterView = Utils.findOptionalViewAsType(source, R.id.estfView, "field 'mEstimateFooterView'", EstimateFooterView.class);
    target.mEstSelectorView = Utils.findOptionalViewAsType(source, R.id.estSelector, "field 'mEstSelectorView'", EstimateHeaderSelectorView.class);
    target.mFlFooter = Utils.findOptionalViewAsType(source, R.id.flFooter, "field 'mFlFooter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListESTWOIVFragment target = this.target;
    // Clearing target on the first call is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEstimateFooterView = null;
    target.mEstSelectorView = null;
    target.mFlFooter = null;
  }
}
