/*
 * Binds the fragment's RecyclerView and statistic view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor throws if either view is missing or has
 * the wrong type.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.PaintLaborPricingStatisticView;

public class PaintBodyItemFragment_ViewBinding implements Unbinder {
  private PaintBodyItemFragment target;

  @UiThread
  public PaintBodyItemFragment_ViewBinding(PaintBodyItemFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'mLv'", RecyclerView.class);
    target.vStatisticView = Utils.findRequiredViewAsType(source, R.id.vStatisticView, "field 'vStatisticView'", PaintLaborPricingStatisticView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyItemFragment target = this.target;
    // A second unbind throws, since the first one nulls target. After unbind the fragment's view
    // fields are null, which updateTotalHour checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.vStatisticView = null;
  }
}
