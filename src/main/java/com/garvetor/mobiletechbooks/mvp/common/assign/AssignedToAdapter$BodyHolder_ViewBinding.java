/*
 * Binds the check box and name text of an AssignedToAdapter.BodyHolder to its fields. unbind sets
 * them back to null and throws if it is called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AssignedToAdapter$BodyHolder_ViewBinding implements Unbinder {
  private AssignedToAdapter.BodyHolder target;

  @UiThread
  public AssignedToAdapter$BodyHolder_ViewBinding(AssignedToAdapter.BodyHolder target,
      View source) {
    this.target = target;

    // Both views are required; a layout without either id makes the lookup throw.
    target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tv_tech_name, "field 'tvTechName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignedToAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChecked = null;
    target.tvTechName = null;
  }
}
