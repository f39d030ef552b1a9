/*
 * Binds the two price inputs and the Done button of NonOEMPartInputPriceFragment's view, and
 * routes Done taps to onDone. The constructor does all the binding; unbind clears the fields and
 * the click listener, and it may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class NonOEMPartInputPriceFragment_ViewBinding implements Unbinder {
  private NonOEMPartInputPriceFragment target;

  private View btnDoneView;

  @UiThread
  public NonOEMPartInputPriceFragment_ViewBinding(NonOEMPartInputPriceFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type.
    target.edtListPrice = Utils.findRequiredViewAsType(source, R.id.edt_list_price, "field 'edtListPrice'", PrefixEditText.class);
    target.edtCost = Utils.findRequiredViewAsType(source, R.id.edt_cost, "field 'edtCost'", PrefixEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    btnDoneView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps triggers onDone
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NonOEMPartInputPriceFragment target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtListPrice = null;
    target.edtCost = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after the
    // view is released.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
