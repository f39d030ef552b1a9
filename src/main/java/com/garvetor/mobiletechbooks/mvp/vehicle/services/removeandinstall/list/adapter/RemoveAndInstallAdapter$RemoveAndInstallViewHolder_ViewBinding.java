/*
 * Connects the panel-name field and the delete icon of
 * RemoveAndInstallAdapter.RemoveAndInstallViewHolder to their views under the row. unbind() nulls
 * them and throws if it is called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter;

import android.view.View;
import android.widget.ImageView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the views of RemoveAndInstallAdapter.RemoveAndInstallViewHolder under its item view; unbind() clears them.
 */
public class RemoveAndInstallAdapter$RemoveAndInstallViewHolder_ViewBinding implements Unbinder {
  private RemoveAndInstallAdapter.RemoveAndInstallViewHolder target;

  @UiThread
  public RemoveAndInstallAdapter$RemoveAndInstallViewHolder_ViewBinding(RemoveAndInstallAdapter.RemoveAndInstallViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view of another class fails at
    // bind time instead of later when the field is used.
    target.edtPanelName = Utils.findRequiredViewAsType(source, R.id.edt_panel_name, "field 'edtPanelName'", EditTextWithClearIcon.class);
    // Shares the iv_delete id with the item holder's delete icon; lookups are limited to this row,
    // so they never collide.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAndInstallAdapter.RemoveAndInstallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the holder's fields are released.
    this.target = null;

    target.edtPanelName = null;
    target.ivDelete = null;
  }
}
