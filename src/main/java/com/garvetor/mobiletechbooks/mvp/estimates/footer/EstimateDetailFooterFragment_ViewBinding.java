/*
 * Connects the footer fragment's three view fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.footer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;

public class EstimateDetailFooterFragment_ViewBinding implements Unbinder {
  private EstimateDetailFooterFragment target;

  @UiThread
  public EstimateDetailFooterFragment_ViewBinding(EstimateDetailFooterFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all three views.
    target.mAibClose = Utils.findRequiredViewAsType(source, R.id.aib_close_footer, "field 'mAibClose'", AppCompatImageButton.class);
    target.mCvedfFooter = Utils.findRequiredViewAsType(source, R.id.cedf_footer, "field 'mCvedfFooter'", CustomViewEstimateDetailFooter.class);
    target.mRlBackground = Utils.findRequiredViewAsType(source, R.id.rl_footer_background, "field 'mRlBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateDetailFooterFragment target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mAibClose = null;
    target.mCvedfFooter = null;
    target.mRlBackground = null;
  }
}
