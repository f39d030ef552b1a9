/*
 * Binds a HeaderViewHolder's title text view from the given root view, and fails at construction
 * if that view is absent or of the wrong type. unbind sets the field back to null. A second unbind
 * call throws because the target reference is already null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintBodyItemSectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PaintBodyItemSectionAdapter.HeaderViewHolder target;

  @UiThread
  public PaintBodyItemSectionAdapter$HeaderViewHolder_ViewBinding(
      PaintBodyItemSectionAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyItemSectionAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderName = null;
  }
}
