/*
 * Binds PaintBodyListFragment to its layout through ButterKnife. The constructor looks up the
 * RecyclerView and the labor view by id, failing when a view is missing or of the wrong type, and
 * routes clicks on tv_add_custom to onCustom. unbind nulls those fields and detaches the click
 * listener; a second call throws IllegalStateException. The fragment's null check on gLabor
 * depends on unbind clearing it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.PaintLaborPricingStatisticView;

public class PaintBodyListFragment_ViewBinding implements Unbinder {
  private PaintBodyListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0909e6;

  @UiThread
  public PaintBodyListFragment_ViewBinding(final PaintBodyListFragment target, View source) {
    this.target = target;

    View view;
    target.rvPanel = Utils.findRequiredViewAsType(source, R.id.rv_panel, "field 'rvPanel'", RecyclerView.class);
    target.gLabor = Utils.findRequiredViewAsType(source, R.id.group_labor, "field 'gLabor'", PaintLaborPricingStatisticView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "method 'onCustom'");
    view7f0909e6 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap adds
    // one custom row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind call fails at the check above.
    this.target = null;

    target.rvPanel = null;
    target.gLabor = null;

    view7f0909e6.setOnClickListener(null);
    view7f0909e6 = null;
  }
}
