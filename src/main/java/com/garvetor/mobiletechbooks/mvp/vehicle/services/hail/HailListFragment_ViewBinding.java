/*
 * Connects five view fields of HailListFragment to views in a layout. The constructor finds each
 * view by id under the given root, and unbind clears the same fields, so the fragment holds no
 * view references afterwards.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;

public class HailListFragment_ViewBinding implements Unbinder {
  private HailListFragment target;

  @UiThread
  public HailListFragment_ViewBinding(HailListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing; the typed lookups also throw when the view has
    // another class, while the UK labor rate layout is fetched as a plain View.
    target.rvPanel = Utils.findRequiredViewAsType(source, R.id.rv_panel, "field 'rvPanel'", RecyclerView.class);
    target.mTvLaborRate = Utils.findRequiredViewAsType(source, R.id.tv_labor_rate, "field 'mTvLaborRate'", TextView.class);
    target.mTvTotalHour = Utils.findRequiredViewAsType(source, R.id.tv_total_hour, "field 'mTvTotalHour'", TextView.class);
    target.mEdtHailLaborRate = Utils.findRequiredViewAsType(source, R.id.ed_hail_labor_rate, "field 'mEdtHailLaborRate'", CustomEditText.class);
    target.mLayoutLaborRateUk = Utils.findRequiredView(source, R.id.layout_labor_rate_uk, "field 'mLayoutLaborRateUk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HailListFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPanel = null;
    target.mTvLaborRate = null;
    target.mTvTotalHour = null;
    target.mEdtHailLaborRate = null;
    target.mLayoutLaborRateUk = null;
  }
}
