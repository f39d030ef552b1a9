/*
 * Binds the seven views of a ReportHeaderFragment from a given source view into the fragment's
 * fields, failing fast if any id is missing or has the wrong type, and clears all seven on unbind.
 * Only the two-argument constructor exists, so the caller must supply the inflated root view.
 * unbind may run once, and a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.report.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReportHeaderFragment_ViewBinding implements Unbinder {
  private ReportHeaderFragment target;

  @UiThread
  public ReportHeaderFragment_ViewBinding(ReportHeaderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view can't be cast to the field's type, so a
    // layout mismatch fails at binding time rather than at the first update call.
    target.mTotalAmountView = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'mTotalAmountView'", AppCompatTextView.class);
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'mTvUnpaid'", AppCompatTextView.class);
    target.mTvDateRange = Utils.findRequiredViewAsType(source, R.id.tvDateRange, "field 'mTvDateRange'", AppCompatTextView.class);
    target.mDisplayReport = Utils.findRequiredViewAsType(source, R.id.layout_display_report, "field 'mDisplayReport'", ConstraintLayout.class);
    target.mEmptyReport = Utils.findRequiredViewAsType(source, R.id.layout_report_empty, "field 'mEmptyReport'", ConstraintLayout.class);
    target.tvTotalAmountUnpaid = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountUnpaid, "field 'tvTotalAmountUnpaid'", AppCompatTextView.class);
    // llUnpaid is only toggled for visibility, so it is fetched as a plain View with no type cast.
    target.mViewUnpaidOwed = Utils.findRequiredView(source, R.id.llUnpaid, "field 'mViewUnpaidOwed'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHeaderFragment target = this.target;
    // Clearing target first makes unbind one-shot, and the nulling below drops the fragment's
    // references to all bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalAmountView = null;
    target.mTvUnpaid = null;
    target.mTvDateRange = null;
    target.mDisplayReport = null;
    target.mEmptyReport = null;
    target.tvTotalAmountUnpaid = null;
    target.mViewUnpaidOwed = null;
  }
}
