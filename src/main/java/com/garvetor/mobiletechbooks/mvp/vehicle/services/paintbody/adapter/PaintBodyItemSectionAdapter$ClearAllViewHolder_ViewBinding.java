/*
 * Connects a ClearAllViewHolder to its layout. It finds the required clear-all view in the given
 * root and sends debounced clicks on it to the holder's onClearAllData. No holder fields are set.
 * unbind removes that listener and clears the stored reference, and throws if it is called again
 * after the target is gone.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintBodyItemSectionAdapter$ClearAllViewHolder_ViewBinding implements Unbinder {
  private PaintBodyItemSectionAdapter.ClearAllViewHolder target;

  /**
   * Kept only so that unbind can reach the view and remove its listener.
   */
  private View tvClearAllView;

  @UiThread
  public PaintBodyItemSectionAdapter$ClearAllViewHolder_ViewBinding(
      final PaintBodyItemSectionAdapter.ClearAllViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvClearAll, "method 'onClearAllData'");
    tvClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
