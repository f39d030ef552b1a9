/*
 * Connects PaintAndBodyFragment's grid and content RecyclerViews to views in the inflated layout
 * and clears those references again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintAndBodyFragment_ViewBinding implements Unbinder {
  private PaintAndBodyFragment target;

  @UiThread
  public PaintAndBodyFragment_ViewBinding(PaintAndBodyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or is not a
    // RecyclerView, so layout changes surface here right away.
    target.rcvPaintAndBody = Utils.findRequiredViewAsType(source, R.id.rcvPaintAndBody, "field 'rcvPaintAndBody'", RecyclerView.class);
    target.rcvPaintAndBodyContent = Utils.findRequiredViewAsType(source, R.id.rcvPaintAndBodyContent, "field 'rcvPaintAndBodyContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintAndBodyFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.rcvPaintAndBody = null;
    target.rcvPaintAndBodyContent = null;
  }
}
