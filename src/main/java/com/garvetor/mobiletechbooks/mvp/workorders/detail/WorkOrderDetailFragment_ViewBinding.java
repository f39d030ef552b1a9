/*
 * Binds the fragment's view fields to views looked up by id under the given root view, using
 * ButterKnife's optional lookup, so an id absent from the layout leaves its field null instead of
 * failing. unbind nulls every bound field and drops the target, and calling it a second time
 * throws.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;

public class WorkOrderDetailFragment_ViewBinding implements Unbinder {
  private WorkOrderDetailFragment target;

  @UiThread
  public WorkOrderDetailFragment_ViewBinding(WorkOrderDetailFragment target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is not found, but a view found with a different
    // type raises an error whose message uses the quoted field description.
    target.mEstSelectorView = Utils.findOptionalViewAsType(source, R.id.estSelector, "field 'mEstSelectorView'", EstimateHeaderSelectorView.class);
    target.mFlContainer = Utils.findOptionalViewAsType(source, R.id.flCollapseContainer, "field 'mFlContainer'", FrameLayout.class);
    target.mFlFooter = Utils.findOptionalViewAsType(source, R.id.flFooter, "field 'mFlFooter'", FrameLayout.class);
    target.clCustomFooter = Utils.findOptionalViewAsType(source, R.id.cl_custom_footer, "field 'clCustomFooter'", CustomESTIVActionFooter.class);
    target.mClToolbar = Utils.findOptionalViewAsType(source, R.id.clToolbar, "field 'mClToolbar'", CollapsingToolbarLayout.class);
    target.mNtbToolbar = Utils.findOptionalViewAsType(source, R.id.topNaviBar, "field 'mNtbToolbar'", NormalTopNavigationBar.class);
    target.mEstimateFooterView = Utils.findOptionalViewAsType(source, R.id.estfView, "field 'mEstimateFooterView'", EstimateFooterView.class);
    target.mCustomViewEstimateDetailFooter = Utils.findOptionalViewAsType(source, R.id.cwedf_content, "field 'mCustomViewEstimateDetailFooter'", CustomViewEstimateDetailFooter.class);
    target.mAddToInvoiceBtn = Utils.findOptionalViewAsType(source, R.id.add_to_invoice_btn, "field 'mAddToInvoiceBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here rather than silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that has been torn
    // down.
    target.mEstSelectorView = null;
    target.mFlContainer = null;
    target.mFlFooter = null;
    target.clCustomFooter = null;
    target.mClToolbar = null;
    target.mNtbToolbar = null;
    target.mEstimateFooterView = null;
    target.mCustomViewEstimateDetailFooter = null;
    target.mAddToInvoiceBtn = null;
  }
}
