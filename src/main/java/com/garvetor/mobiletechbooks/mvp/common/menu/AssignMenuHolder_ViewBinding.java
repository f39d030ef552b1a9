/*
 * Looks up the checkbox with id nameTv in the row view and stores it in the holder's field. unbind
 * clears that field and the target, and a second unbind throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AssignMenuHolder_ViewBinding implements Unbinder {
  private AssignMenuHolder target;

  @UiThread
  public AssignMenuHolder_ViewBinding(AssignMenuHolder target, View source) {
    this.target = target;

    // Fails when no view with this id exists or the view is not an AppCompatCheckBox.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
