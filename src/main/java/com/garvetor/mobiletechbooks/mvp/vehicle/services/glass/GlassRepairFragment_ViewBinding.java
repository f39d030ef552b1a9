/*
 * Connects a GlassRepairFragment to its layout: the constructor finds the amount layout, grand
 * total view and repair list in the given root view and stores them in the fragment, then wires
 * the optional save button to onButtonDoneClick. unbind clears these fields and the click
 * listener, and throws if called twice.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;

public class GlassRepairFragment_ViewBinding implements Unbinder {
  private GlassRepairFragment target;

  private View view2131296507;

  @UiThread
  public GlassRepairFragment_ViewBinding(final GlassRepairFragment target, View source) {
    this.target = target;

    View view;
    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.ctAmount, "field 'mAmountLayout'", CustomAmountLayout.class);
    target.mGrandTotalView = Utils.findRequiredView(source, R.id.tvGrandTotal, "field 'mGrandTotalView'");
    target.mRepairList = Utils.findRequiredViewAsType(source, R.id.rcvRepairList, "field 'mRepairList'", RecyclerView.class);
    // The save button may be absent from the layout, so it is looked up without the required check
    // and wired only when found; the debouncing listener drops rapid repeat clicks.
    view = source.findViewById(R.id.btnSave);
    if (view != null) {
      view2131296507 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonDoneClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassRepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountLayout = null;
    target.mGrandTotalView = null;
    target.mRepairList = null;

    // The listener is detached only if the button was found at bind time.
    if (view2131296507 != null) {
      view2131296507.setOnClickListener(null);
      view2131296507 = null;
    }
  }
}
