/*
 * Looks up the add-custom row's views by id in the row's root view and stores them on the holder,
 * then clears those fields on unbind. Unbind can run only once, because a second call finds the
 * target already null and throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TintListAdapter$TintViewCustom_ViewBinding implements Unbinder {
  private TintListAdapter.TintViewCustom target;

  @UiThread
  public TintListAdapter$TintViewCustom_ViewBinding(TintListAdapter.TintViewCustom target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomTitle, "field 'tvTitle'", TextView.class);
    target.lnCustom = Utils.findRequiredViewAsType(source, R.id.lnCustomItem, "field 'lnCustom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TintListAdapter.TintViewCustom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lnCustom = null;
  }
}
