/*
 * Connects EducationTrainingFragment's RecyclerView field to the view with id rcvEducationTraining
 * in the given layout, and clears that field again in unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EducationTrainingFragment_ViewBinding implements Unbinder {
  private EducationTrainingFragment target;

  @UiThread
  public EducationTrainingFragment_ViewBinding(EducationTrainingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, and names
    // the field in the message.
    target.rcvEducationTraining = Utils.findRequiredViewAsType(source, R.id.rcvEducationTraining, "field 'rcvEducationTraining'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationTrainingFragment target = this.target;
    // Unbinding works only once: target is nulled on the first call, so a second call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEducationTraining = null;
  }
}
