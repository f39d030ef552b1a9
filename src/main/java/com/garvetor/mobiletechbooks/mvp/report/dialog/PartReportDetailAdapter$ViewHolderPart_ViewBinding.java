/*
 * Finds the four value texts of one part row inside the row view and stores them in the view
 * holder, clearing them on unbind. All four lookups are required, so a row layout that lacks any
 * of these ids, or uses another view type for one, fails during construction. unbind may run once;
 * a second call throws because the target is already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

import me.grantland.widget.AutofitTextView;

public class PartReportDetailAdapter$ViewHolderPart_ViewBinding implements Unbinder {
  private PartReportDetailAdapter.ViewHolderPart target;

  @UiThread
  public PartReportDetailAdapter$ViewHolderPart_ViewBinding(PartReportDetailAdapter.ViewHolderPart target,
      View source) {
    this.target = target;

    target.tvPartType = Utils.findRequiredViewAsType(source, R.id.tv_part_type, "field 'tvPartType'", AutofitTextView.class);
    target.tvListPart = Utils.findRequiredViewAsType(source, R.id.tv_list_part, "field 'tvListPart'", AutofitTextView.class);
    target.tvCostPart = Utils.findRequiredViewAsType(source, R.id.tv_cost_part, "field 'tvCostPart'", AutofitTextView.class);
    target.tvProfitPart = Utils.findRequiredViewAsType(source, R.id.tv_profit_part, "field 'tvProfitPart'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartReportDetailAdapter.ViewHolderPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartType = null;
    target.tvListPart = null;
    target.tvCostPart = null;
    target.tvProfitPart = null;
  }
}
