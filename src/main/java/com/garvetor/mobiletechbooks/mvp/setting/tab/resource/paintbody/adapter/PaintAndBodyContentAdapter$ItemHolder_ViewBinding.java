/*
 * Connects a content row holder's text label and its print and email buttons to views in one
 * inflated item_paint_body_content row, and releases all three on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintAndBodyContentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaintAndBodyContentAdapter.ItemHolder target;

  @UiThread
  public PaintAndBodyContentAdapter$ItemHolder_ViewBinding(PaintAndBodyContentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvPaintAndBodyContent = Utils.findRequiredViewAsType(source, R.id.tvPaintAndBodyContent, "field 'tvPaintAndBodyContent'", TextView.class);
    // Despite their iv prefix, both ids must be AppCompatButton views, because the lookup checks
    // that type and fails at bind time otherwise.
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintAndBodyContentAdapter.ItemHolder target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the holder keeps no references to the released row's views.
    target.tvPaintAndBodyContent = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
  }
}
