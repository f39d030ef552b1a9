/*
 * Connects a grid cell holder's label and image fields to views inside one inflated
 * item_paint_and_body row, and releases them on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintAndBodyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaintAndBodyAdapter.ItemHolder target;

  @UiThread
  public PaintAndBodyAdapter$ItemHolder_ViewBinding(PaintAndBodyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the given row view. It fails straight away if the id is absent or
    // has the wrong widget type.
    target.tvPaintAndBody = Utils.findRequiredViewAsType(source, R.id.tvPaintAndBody, "field 'tvPaintAndBody'", TextView.class);
    target.imgPaintAndBody = Utils.findRequiredViewAsType(source, R.id.imgPaintAndBody, "field 'imgPaintAndBody'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintAndBodyAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, any bind on this holder will fail until it is bound again.
    target.tvPaintAndBody = null;
    target.imgPaintAndBody = null;
  }
}
