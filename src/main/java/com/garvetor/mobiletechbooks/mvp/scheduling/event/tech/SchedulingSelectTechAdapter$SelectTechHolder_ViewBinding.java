/*
 * Binds the checkbox field of the select-tech row holder by id and sets it back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingSelectTechAdapter$SelectTechHolder_ViewBinding implements Unbinder {
  private SchedulingSelectTechAdapter.SelectTechHolder target;

  @UiThread
  public SchedulingSelectTechAdapter$SelectTechHolder_ViewBinding(SchedulingSelectTechAdapter.SelectTechHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks a checkbox of this type with this id.
    target.cbTech = Utils.findRequiredViewAsType(source, R.id.cb_tech, "field 'cbTech'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingSelectTechAdapter.SelectTechHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTech = null;
  }
}
