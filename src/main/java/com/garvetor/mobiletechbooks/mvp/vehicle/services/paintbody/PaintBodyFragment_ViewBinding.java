/*
 * Binds PaintBodyFragment's view fields from a view root and clears them again. swpTab is required
 * and its lookup fails when absent; ctAmount is optional and stays null in layouts without it.
 * unbind works once: a second call throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PaintBodyFragment_ViewBinding implements Unbinder {
  private PaintBodyFragment target;

  @UiThread
  public PaintBodyFragment_ViewBinding(PaintBodyFragment target, View source) {
    this.target = target;

    target.swpTab = Utils.findRequiredViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'mAmountForTablet'", CustomAmountLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpTab = null;
    target.mAmountForTablet = null;
  }
}
