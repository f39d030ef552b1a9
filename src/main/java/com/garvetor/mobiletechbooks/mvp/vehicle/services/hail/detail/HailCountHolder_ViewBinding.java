/*
 * Binds each annotated view field of HailCountHolder by looking its id up in the holder's root
 * view, and clears those fields again on unbind. The constructor must run before the holder
 * touches any field. unbind may run once only, because a second call finds no target and throws.
 * Fields are assigned directly, so they cannot be private in HailCountHolder.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class HailCountHolder_ViewBinding implements Unbinder {
  private HailCountHolder target;

  /**
   * Every lookup goes through findRequiredViewAsType, which fails with an exception naming the
   * field if the id is missing from source or has a different view type. A layout without any one
   * of these twelve ids therefore cannot be bound.
   */
  @UiThread
  public HailCountHolder_ViewBinding(HailCountHolder target, View source) {
    this.target = target;

    target.rvDentCount = Utils.findRequiredViewAsType(source, R.id.rv_dent_count, "field 'rvDentCount'", RecyclerView.class);
    target.mEdtDentAmount = Utils.findRequiredViewAsType(source, R.id.edt_dent_amount, "field 'mEdtDentAmount'", PrefixEditText.class);
    target.mLayoutHailLaborRate = Utils.findRequiredViewAsType(source, R.id.layout_hail_labor_rate, "field 'mLayoutHailLaborRate'", LinearLayout.class);
    target.mTvRateUK = Utils.findRequiredViewAsType(source, R.id.tv_hail_labor_rate, "field 'mTvRateUK'", PrefixTextView.class);
    target.mLayoutSelectDentCount = Utils.findRequiredViewAsType(source, R.id.layout_select_dent_count, "field 'mLayoutSelectDentCount'", LinearLayout.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.mLayoutRepairHours = Utils.findRequiredViewAsType(source, R.id.layout_repair_hours, "field 'mLayoutRepairHours'", RelativeLayout.class);
    target.mEdtHourUK = Utils.findRequiredViewAsType(source, R.id.ed_repair_hours_total, "field 'mEdtHourUK'", EditTextWithClearIcon.class);
    target.mEdtDentsUK = Utils.findRequiredViewAsType(source, R.id.edt_dent, "field 'mEdtDentsUK'", EditTextWithClearIcon.class);
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.turn_up, "field 'ivIncrease'", ImageView.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.turn_down, "field 'ivDecrease'", ImageView.class);
    target.llSizeScroll = Utils.findRequiredViewAsType(source, R.id.ll_size_scroll, "field 'llSizeScroll'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HailCountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call reaches the
    // exception above instead of clearing a second time.
    this.target = null;

    target.rvDentCount = null;
    target.mEdtDentAmount = null;
    target.mLayoutHailLaborRate = null;
    target.mTvRateUK = null;
    target.mLayoutSelectDentCount = null;
    target.llSize = null;
    target.mLayoutRepairHours = null;
    target.mEdtHourUK = null;
    target.mEdtDentsUK = null;
    target.ivIncrease = null;
    target.ivDecrease = null;
    target.llSizeScroll = null;
  }
}
