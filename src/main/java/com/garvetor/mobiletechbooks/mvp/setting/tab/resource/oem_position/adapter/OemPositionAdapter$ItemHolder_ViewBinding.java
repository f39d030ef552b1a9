/*
 * Fills the single text field of an OEM-position row from the row view and clears it on unbind.
 * unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OemPositionAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OemPositionAdapter.ItemHolder target;

  @UiThread
  public OemPositionAdapter$ItemHolder_ViewBinding(OemPositionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws instead of leaving a null if tvOemPosition is missing from the row layout or is not a
    // TextView.
    target.tvOemPosition = Utils.findRequiredViewAsType(source, R.id.tvOemPosition, "field 'tvOemPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OemPositionAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOemPosition = null;
  }
}
